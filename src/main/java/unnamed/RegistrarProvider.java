/*
 * Provider holding a single ComponentRegistrar; each get call passes it to ComponentRuntime.e
 * before returning that same registrar.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

public final class RegistrarProvider implements Provider {
    public final ComponentRegistrar registrar;

    public RegistrarProvider(ComponentRegistrar componentRegistrar) {
        this.registrar = componentRegistrar;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        ComponentRegistrar componentRegistrar = this.registrar;
        ComponentRuntime.e(componentRegistrar);
        return componentRegistrar;
    }
}
