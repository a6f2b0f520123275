package app.di;

import android.content.Context;

import app.api2.ThrottledTask;
import app.scheduling.SchedulerModule;

import n4.u0_2;

import wc.s_2;

/**
 * The type of source depends on index: AppModule for 0, SchedulerModule for any other value. A
 * mismatch throws ClassCastException.
 */
public final class MiscFactory implements k8.c_2 {
    public final int index;
    public final Object source;

    public MiscFactory(int index, Object source) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                AppModule module = (AppModule) this.source;
                Context context = module.context;
                u0_2.v(context);
                return context;
            default:
                // The cast still runs, so source must be a SchedulerModule even though module2
                // goes unread.
                SchedulerModule module2 = (SchedulerModule) this.source;
                s_2 computation = td.a_2.b;
                le.i_2.e(computation, "computation(...)");
                return new ThrottledTask(1, computation, 4);
        }
    }
}
