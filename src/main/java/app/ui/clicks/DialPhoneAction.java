/*
 * Opens the phone dialer from the feedback screen with a stored number already filled in. invoke
 * builds a tel: URI from phone and starts ACTION_DIAL, which shows the number without placing the
 * call.
 */
package app.ui.clicks;

import android.content.Intent;
import android.net.Uri;

import de.mimetro.active.gui.feedback.FeedbackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialPhoneAction extends Lambda implements Function0 {
    public final FeedbackActivity activity;
    public final String phone;

    public DialPhoneAction(FeedbackActivity feedbackActivity, String phone) {
        super(0);
        this.activity = feedbackActivity;
        this.phone = phone;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + this.phone));
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
