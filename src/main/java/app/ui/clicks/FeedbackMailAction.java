/*
 * Opens an email composer addressed to a stored address, through a chooser titled Mail. The body
 * is prefilled with the device's Android release and a fixed app version line.
 */
package app.ui.clicks;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import de.mimetro.active.gui.feedback.FeedbackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedbackMailAction extends Lambda implements Function0 {
    public final String email;
    public final FeedbackActivity activity;

    public FeedbackMailAction(FeedbackActivity feedbackActivity, String email) {
        super(0);
        this.email = email;
        this.activity = feedbackActivity;
    }

    @Override
    public final Object invoke() {
        // The body opens with blank lines, then the OS and app details.
        StringBuilder sb2 = new StringBuilder("\n \n OS: Android (");
        sb2.append(Build.VERSION.RELEASE);
        sb2.append(")\n App-Version: 2.2.10-6fb786646");
        String text = sb2.toString();
        Intent intent = new Intent("android.intent.action.SENDTO");
        // A bare mailto: URI with ACTION_SENDTO limits the matches to email apps. The recipient
        // comes from the EXTRA_EMAIL array, not from the URI.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{this.email});
        intent.putExtra("android.intent.extra.TEXT", text);
        this.activity.startActivity(Intent.createChooser(intent, "Mail"));
        return Unit.INSTANCE;
    }
}
