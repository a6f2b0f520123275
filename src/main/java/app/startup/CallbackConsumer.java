package app.startup;

import ad.e_2;

import app.beacon.ui.ResourceListFragment;
import app.settings.AppInformationSettingFragment;

import de.mimetro.active.ActiveApp;
import de.mimetro.active.gui.feedback.FeedbackActivity;

import ke.l;

import le.i_2;

import app.tasks.c_2;

/**
 * Serves as both callback types for one handler. The kind is fixed at construction, and the
 * handler is never replaced.
 */
public final class CallbackConsumer implements e_2, c_2 {
    public final int kind;
    public final l handler;

    public CallbackConsumer(l handler, int i) {
        this.kind = i;
        this.handler = handler;
    }

    @Override // ad.e_2
    public final void accept(Object obj) {
        int i = this.kind;
        l handler = this.handler;
        // Every branch passes obj unchanged to handler.m and ignores its result. This includes
        // kinds with no case of their own. The kind changes only which static member is read
        // first, never what reaches the handler.
        switch (i) {
            case 0:
                ActiveApp.InstanceHolder instanceHolder = ActiveApp.Companion;
                i_2.f(handler, "$tmp0");
                handler.m(obj);
                return;
            case 2:
                int i2 = ResourceListFragment.DEFAULT_POSITION;
                i_2.f(handler, "$tmp0");
                handler.m(obj);
                return;
            case 3:
                AppInformationSettingFragment.Companion companion = AppInformationSettingFragment.Companion;
                i_2.f(handler, "$tmp0");
                handler.m(obj);
                return;
            case 4:
                i_2.f(handler, "$tmp0");
                handler.m(obj);
                return;
            case 5:
                i_2.f(handler, "$tmp0");
                handler.m(obj);
                return;
            case 6:
                i_2.f(handler, "$tmp0");
                handler.m(obj);
                return;
            case 7:
                i_2.f(handler, "$tmp0");
                handler.m(obj);
                return;
            default:
                i_2.f(handler, "$tmp0");
                handler.m(obj);
                return;
        }
    }

    @Override // u4.c_2
    public final void b(Object obj) {
        FeedbackActivity.Companion companion = FeedbackActivity.Companion;
        l handler = this.handler;
        i_2.f(handler, "$tmp0");
        handler.m(obj);
    }
}
