package app.ui.clicks;

import app.callbacks.CallbackAdapter;
import app.callbacks.SwitchCallback;

import com.google.android.gms.internal.firebase_auth_api.kb_2;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;

import g5.g0_2;

import g6.c0_2;

import h3.s_2;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import ke.l;

import le.i_2;
import le.k_2;

import listeners.ViewModelListener;

import m6.m_2;

import n4.u0_2;

import xd.h_2;
import xd.o_2;

import y1.u_2;

import yd.d0_2;

/**
 * Runs with the signed-in state and writes one feedback document for the current user. It does
 * nothing when no user is present.
 */
public final class SubmitFeedbackAction extends k_2 implements l {
    public final FeedbackViewModel viewModel;
    public final String message;
    public final boolean positive;

    public SubmitFeedbackAction(FeedbackViewModel feedbackViewModel, String message, boolean positive) {
        super(1);
        this.viewModel = feedbackViewModel;
        this.message = message;
        this.positive = positive;
    }

    @Override
    public final Object m(Object obj) {
        // With a null user, nothing is written and no listener is attached, so the view model
        // never hears back for that click.
        g0_2 user = ((e5.d_2) obj).F();
        if (user != null) {
            FeedbackViewModel feedbackViewModel = this.viewModel;
            String message = this.message;
            boolean positive = this.positive;
            String uid = user.u.t;
            i_2.e(uid, "getUid(...)");
            feedbackViewModel.getClass();
            // The document has three fields: the message text, the positive flag and the device
            // clock time at the moment the action runs.
            HashMap data = d0_2.P0(new h_2[]{new h_2("message", message), new h_2("positive", Boolean.valueOf(positive)), new h_2("timestamp", new a5.j_2(new Date()))});
            e6.f_2 component = a5.d_2.d().b(e6.f_2.class);
            u0_2.t(component, "Firestore component is not present.");
            FirebaseFirestore firestore;
            // Locking on the component lets concurrent first calls share one "(default)" instance
            // instead of each creating its own.
            synchronized (component) {
                firestore = (FirebaseFirestore) component.a.get("(default)");
                if (firestore == null) {
                    firestore = FirebaseFirestore.a(component.c, component.b, component.d, component.e);
                    component.a.put("(default)", firestore);
                }
            }
            // The unlocked test skips the lock once the client exists. The second test, inside the
            // lock, stops two threads from both building it.
            if (firestore.h == null) {
                synchronized (firestore.b) {
                    if (firestore.h == null) {
                        i6.b_2 database = firestore.b;
                        String persistenceKey = firestore.c;
                        FirebaseFirestoreSettings settings = firestore.g;
                        firestore.h = new g6.l(firestore.a, new g6.e_2(database, persistenceKey, settings.a, settings.b), settings, firestore.d, firestore.e, firestore.i);
                    }
                }
            }
            // The document path is users/{uid}/feedback/{id}, so each entry sits under the
            // submitting user's document.
            DocumentReference userDocument = new e6.b_2(i6.j_2.w("users"), firestore).a(uid);
            e6.b_2 feedbackCollection = new e6.b_2((i6.j_2) userDocument.a.t.i(i6.j_2.w("feedback")), userDocument.b);
            // random 20-character document id
            SecureRandom random = m_2.a;
            StringBuilder builder = new StringBuilder();
            // There are 62 symbols at 20 positions, which gives 62^20 (about 7 × 10^35) possible
            // ids.
            for (int i = 0; i < 20; i++) {
                builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(62)));
            }
            DocumentReference document = feedbackCollection.a(builder.toString());
            e6.k_2 options = e6.k_2.c;
            u0_2.t(options, "Provided options must not be null.");
            u_2 parsed;
            // Merge only: every path in the mask must match a parsed field or a transform,
            // otherwise an IllegalArgumentException is thrown.
            if (options.a) {
                e6.m_2 reader = document.b.f;
                j6.c_2 fieldMask = options.b;
                reader.getClass();
                kb_2 accumulator = new kb_2(g6.d0_2.MergeSet);
                i6.i_2 value = reader.a(data, new c0_2(accumulator, i6.g_2.v, false));
                Object maskedFields = accumulator.v;
                Object transforms = accumulator.w;
                if (fieldMask != null) {
                    Set<i6.g_2> maskPaths = fieldMask.a;
                    for (i6.g_2 path : maskPaths) {
                        boolean covered = false;
                        for (Object field : (Set) maskedFields) {
                            if (path.s((i6.g_2) field)) {
                                covered = true;
                                break;
                            }
                        }
                        if (!covered) {
                            for (Object transform : (ArrayList) transforms) {
                                if (path.s(((j6.d_2) transform).a)) {
                                    covered = true;
                                    break;
                                }
                            }
                        }
                        if (!covered) {
                            throw new IllegalArgumentException("Field '" + path.m() + "' is specified in your field mask but not in your input data.");
                        }
                    }
                    // Transforms whose path lies outside the mask are dropped, so only masked
                    // paths are written.
                    ArrayList coveredTransforms = new ArrayList<>();
                    for (j6.d_2 transform : (ArrayList<j6.d_2>) transforms) {
                        i6.g_2 transformPath = transform.a;
                        for (i6.g_2 path : maskPaths) {
                            if (path.s(transformPath)) {
                                coveredTransforms.add(transform);
                                break;
                            }
                        }
                    }
                    parsed = new u_2(value, fieldMask, Collections.unmodifiableList(coveredTransforms), 6);
                } else {
                    // A merge without an explicit mask uses every field found in the data as the
                    // mask.
                    parsed = new u_2(value, new j6.c_2((Set) maskedFields), Collections.unmodifiableList((ArrayList) transforms), 6);
                }
            } else {
                e6.m_2 reader = document.b.f;
                reader.getClass();
                kb_2 accumulator = new kb_2(g6.d0_2.Set);
                i6.i_2 value = reader.a(data, new c0_2(accumulator, i6.g_2.v, false));
                parsed = new u_2(value, null, Collections.unmodifiableList((ArrayList) accumulator.w), 6);
            }
            g6.l client = document.b.h;
            i6.e_2 key = document.a;
            j6.j_2 precondition = j6.j_2.c;
            j6.c_2 mask = (j6.c_2) parsed.v;
            j6.e_2 mutation;
            // A non-null mask comes only from the merge branch; the plain set branch always leaves
            // it null.
            if (mask != null) {
                mutation = new j6.i_2(key, (i6.i_2) parsed.u, mask, precondition, (List) parsed.w);
            } else {
                mutation = new j6.l(key, (i6.i_2) parsed.u, precondition, (List) parsed.w);
            }
            List mutations = Collections.singletonList(mutation);
            // acquires and releases the queue lock before scheduling the write
            synchronized (client.c.a) {}
            h3.j_2 completion = new h3.j_2<>();
            client.c.b(new g6.k_2(client, mutations, completion));
            s_2 task = completion.a;
            m6.g_2 executor = m6.h_2.a;
            // The last stage hands the outcome to the view model through its listener.
            task.f(executor, m_2.c).f(executor, new CallbackAdapter(5, document)).c(new SwitchCallback(8)).p(new ViewModelListener(feedbackViewModel));
        }
        // Returns the same value whether or not a write was started.
        return o_2.a;
    }
}
