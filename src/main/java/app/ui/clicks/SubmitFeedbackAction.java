/*
 * Stores one feedback entry in Firestore once sign-in completes. invoke receives the AuthResult,
 * and for a signed-in user it writes the message, the positive flag and the current time as a new
 * document under users/{uid}/feedback. FeedbackSentListener receives the view model and is
 * registered for a successful write, while a failed write is only logged. With no user, nothing is
 * written and Unit is returned.
 */
package app.ui.clicks;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.CollectionReference;

import com.google.firebase.Timestamp;

import kotlin.Pair;

import kotlin.Unit;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class SubmitFeedbackAction extends Lambda implements Function1 {
    public final FeedbackViewModel viewModel;
    public final String message;
    public final boolean positive;

    /** Source of the random document ids. */
    private static final SecureRandom DOCUMENT_ID_RANDOM = new SecureRandom();

    public SubmitFeedbackAction(FeedbackViewModel feedbackViewModel, String message, boolean positive) {
        super(1);
        this.viewModel = feedbackViewModel;
        this.message = message;
        this.positive = positive;
    }

    @Override
    public final Object invoke(Object obj) {
        FirebaseUser user = ((AuthResult) obj).getUser();
        // A null user skips the whole write, but the action still returns Unit, so the caller sees
        // no error.
        if (user != null) {
            FeedbackViewModel feedbackViewModel = this.viewModel;
            String message = this.message;
            boolean positive = this.positive;
            String uid = user.getUid();
            Intrinsics.checkNotNullExpressionValue(uid, "getUid(...)");
            feedbackViewModel.getClass();
            // The timestamp comes from the device clock at call time, not from the server.
            HashMap data = MapsKt.hashMapOf(new Pair[]{new Pair("message", message), new Pair("positive", Boolean.valueOf(positive)), new Pair("timestamp", new Timestamp(new Date()))});
            FirebaseFirestore firestore = FirebaseFirestore.getInstance();
            DocumentReference userDocument = firestore.collection("users").document(uid);
            CollectionReference feedbackCollection = userDocument.collection("feedback");
            // random 20-character document id
            SecureRandom random = DOCUMENT_ID_RANDOM;
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 20; i++) {
                // nextInt(62) yields 0 to 61, which are exactly the alphabet's indices: 0 to 25
                // are capitals, 26 to 51 lowercase and 52 to 61 digits, so index 26 gives 'a'.
                builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(62)));
            }
            DocumentReference document = feedbackCollection.document(builder.toString());
            Task<Void> task = document.set(data);
            // The write is asynchronous, so both listeners run later, and only a successful set
            // reaches the view model.
            task.addOnFailureListener(exc -> timber.log.Timber.e(exc)).addOnSuccessListener(new FeedbackSentListener(feedbackViewModel));
        }
        return Unit.INSTANCE;
    }
}
