/*
 * Provider that returns the ComponentRegistrar it was built with; each get call first passes that
 * registrar to ComponentRuntime.Builder.a and then returns the same instance.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

public final class BuilderRegistrarProvider implements Provider {
    public final ComponentRegistrar registrar;

    public BuilderRegistrarProvider(ComponentRegistrar componentRegistrar) {
        this.registrar = componentRegistrar;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        ComponentRegistrar componentRegistrar = this.registrar;
        ComponentRuntime.Builder.a(componentRegistrar);
        return componentRegistrar;
    }
}
