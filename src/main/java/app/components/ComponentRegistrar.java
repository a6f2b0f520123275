/*
 * Builds objects for a container that calls f; the type fixed at construction picks what is built.
 * Type 0 builds a RateLimitedChecker from the container's Context. Any other type builds a b_2
 * from a set of d_2 values and a c_2 kept in a static field, which all later calls share.
 */
package app.components;

import android.content.Context;

import h5.f_2;
import h5.v_2;

import y6.b_2;
import y6.c_2;
import y6.d_2;

import java.util.Set;

public final class ComponentRegistrar implements f_2 {

    public final int type;

    public ComponentRegistrar(final int type) {
        this.type = type;
    }

    @Override
    public final Object f(final v_2 container) {
        switch (this.type) {
            case 0: {
                final Context context = container.d(Context.class);
                container.u(ContextComponent.class);
                return new RateLimitedChecker(context);
            }
            default: {
                final Set set = container.u(d_2.class);
                // lazily created shared instance, double-checked under the class lock
                c_2 shared = c_2.b;
                if (shared == null) {
                    synchronized (c_2.class) {
                        shared = c_2.b;
                        // The second read under the lock stops two threads that both saw null from
                        // each creating an instance.
                        if (shared == null) {
                            shared = new c_2();
                            c_2.b = shared;
                        }
                    }
                }
                return new b_2(set, shared);
            }
        }
    }
}
