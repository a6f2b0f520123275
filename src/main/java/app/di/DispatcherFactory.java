package app.di;

import kotlinx.coroutines.l0_2;

import n4.u0_2;

import wc.s_2;

/**
 * The result type differs by index. Index 0 returns the value in l0_2.a, and any other index
 * returns the one in td.a_2.c.
 */
public final class DispatcherFactory implements k8.c_2 {
    public final int index;
    public final AppModule module;


    public DispatcherFactory(AppModule module, int index) {
        this.index = index;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                kotlinx.coroutines.scheduling.c_2 dispatcher = l0_2.a;
                u0_2.v(dispatcher);
                return dispatcher;
            default:
                s_2 io = td.a_2.c;
                le.i_2.e(io, "io(...)");
                return io;
        }
    }
}
