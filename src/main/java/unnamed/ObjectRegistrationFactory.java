/*
 * ComponentFactory that holds one object; each create call gives it and the container to
 * Component.a, then returns that same reference unchanged.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ObjectRegistrationFactory implements ComponentFactory {
    public final Object value;

    public ObjectRegistrationFactory(Object obj) {
        this.value = obj;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        Object obj = this.value;
        Component.a(obj, componentContainer);
        return obj;
    }
}
