/*
 * Adapts a Kotlin Function1 so it can be passed where an RxJava Consumer or an OnSuccessListener
 * is expected. Both entry points check that the handler is present and then invoke it with the
 * incoming value, discarding what it returns. The kind chosen at construction does not change that
 * outcome.
 */
package app.startup;

import io.reactivex.functions.Consumer;

import app.beacon.ui.ResourceListFragment;
import app.information.AppInformationSettingFragment;

import de.mimetro.active.ActiveApp;
import de.mimetro.active.gui.feedback.FeedbackActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.tasks.OnSuccessListener;

public final class CallbackConsumer implements Consumer, OnSuccessListener {
    /**
     * Selects a branch in accept; onSuccess ignores it.
     */
    public final int kind;
    public final Function1 handler;

    /**
     * The handler comes first and the kind second, the reverse of the field order.
     */
    public CallbackConsumer(Function1 handler, int i) {
        this.kind = i;
        this.handler = handler;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 handler = this.handler;
        // Kinds 0, 2 and 3 first read a static member of another class, which initializes that
        // class if it has not been initialized yet. Kind 1 and every unlisted value fall to the
        // default branch.
        switch (i) {
            case 0:
                ActiveApp.InstanceHolder instanceHolder = ActiveApp.Companion;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            case 2:
                int i2 = ResourceListFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            case 3:
                AppInformationSettingFragment.Companion companion = AppInformationSettingFragment.Companion;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
        }
    }

    @Override // OnSuccessListener
    public final void onSuccess(Object obj) {
        // Reads FeedbackActivity.Companion before calling the handler, whatever the kind.
        FeedbackActivity.Companion companion = FeedbackActivity.Companion;
        Function1 handler = this.handler;
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(obj);
    }
}
