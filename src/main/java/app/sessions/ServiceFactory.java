/*
 * Produces a new object on each get(), choosing by kind. Kind 0 casts the dependency's a field to
 * platform.App and wraps it in an AppComponent. Any other kind casts the same field to Context and
 * builds a ContextService.
 */
package app.sessions;

import android.content.Context;

import com.google.android.gms.internal.measurement.S1_2;

import inject.InstanceFactory;

public final class ServiceFactory implements InstanceFactory {
    public final S1_2 dependency;
    public final int kind;

    public ServiceFactory(S1_2 s1, int kind) {
        this.kind = kind;
        this.dependency = s1;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                platform.App app = (platform.App) this.dependency.a;
                return new AppComponent(app);
            default:
                // The cast throws ClassCastException if a holds a value of another type.
                Context context = (Context) this.dependency.a;
                return new services.ContextService(context);
        }
    }
}
