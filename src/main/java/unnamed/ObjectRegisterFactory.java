/*
 * ComponentFactory wrapping a single object; create passes it along with the container to
 * Component.b and returns that very object on each call.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ObjectRegisterFactory implements ComponentFactory {
    public final Object value;

    public ObjectRegisterFactory(Object obj) {
        this.value = obj;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        Object obj = this.value;
        Component.b(obj, componentContainer);
        return obj;
    }
}
