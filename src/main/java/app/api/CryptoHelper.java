/*
 * Packs several unrelated helper and callback behaviours into one class; the constructor used sets
 * type and fills holder and data, two untyped slots whose meaning changes with the behaviour. The
 * type-5 constructor wraps a keyset manager for a key alias, which getInstance caches in a static
 * field and which decrypt and getPublicKey use. Other instances create marker files, look up a
 * cached content-provider value, register a value under a key in a scope, handle task completion
 * by dropping a tracked request or sending a broadcast again, run two stages of callbacks over
 * TreeMaps, or remove a pending callback. Each instance method casts holder and data without
 * checks, so it must only be called on an instance built with matching contents.
 */
package app.api;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.internal.firebase_auth_api.j3_2;
import com.google.android.gms.internal.firebase_auth_api.m1_2;
import com.google.android.gms.internal.firebase_auth_api.mb_2;
import com.google.android.gms.internal.firebase_auth_api.n3_2;
import com.google.android.gms.internal.firebase_auth_api.p3_2;
import com.google.android.gms.internal.firebase_auth_api.q3_2;
import com.google.android.gms.internal.measurement.b_2;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.w6_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.y3_2;

import dispatch.MainThreadCallback;
import keys.KeyHandle;
import messaging.BroadcastProcessor;
import messaging.RequestTracker;
import numbers.NumberUtils;
import storage.FileStore;
import support.ScopeKt;
import tasks.Task;
import tasks.TaskCompleteListener;
import tasks.TaskContinuation;
import tasks.TaskSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class CryptoHelper implements TaskContinuation, com.google.android.gms.internal.measurement.y_2, TaskCompleteListener {
    /**
     * Most recently built type-5 helper; getInstance returns it only while its alias in holder
     * equals the requested alias, and otherwise replaces it.
     */
    public static CryptoHelper instance;
    // Selects which of the combined behaviours this instance performs.
    public final int type;
    /**
     * Untyped slots whose contents depend on the constructor, for example the alias and keyset
     * manager for type 5, or the context and intent that type 7 uses in onTaskComplete.
     */
    public final Object holder;
    public final Object data;

    /**
     * General constructor: the caller picks type and must pass holder and data of the types the
     * intended method casts to. In onTaskComplete, type 7 needs a Context and an Intent, and any
     * other type needs a RequestTracker and a String key.
     */
    public CryptoHelper(int i, Object holder, Object data) {
        this.type = i;
        this.holder = holder;
        this.data = data;
    }

    /**
     * Type 3 starts with two empty TreeMaps, the first and second callback stages that applyAll
     * runs; TreeMap keeps the Integer keys sorted, so callbacks run in ascending key order.
     */
    public CryptoHelper() {
        this.type = 3;
        this.holder = new TreeMap();
        this.data = new TreeMap();
    }

    /**
     * Type 4 keeps the callback in holder and, in data, a Handler bound to the main looper, so
     * work can be posted to the main thread.
     */
    public CryptoHelper(MainThreadCallback callback) {
        this.type = 4;
        this.data = new Handler(Looper.getMainLooper());
        this.holder = callback;
    }

    /**
     * Type 10 records the given lock object together with the thread that built this instance.
     */
    public CryptoHelper(Object lock) {
        this.type = 10;
        this.holder = lock;
        this.data = Thread.currentThread();
    }

    /**
     * Type 5: if building the keyset manager throws an IO or security exception, data stays null,
     * and decrypt and getPublicKey then log and return null instead of throwing.
     */
    public CryptoHelper(Context context, String str) {
        this.type = 5;
        q3_2 keysetManager;
        try {
            j3_2.a();
            p3_2 managerBuilder = new p3_2();
            // The alias goes into this name and into the key URI below, so different aliases never
            // share a name or a key URI.
            managerBuilder.b(context, String.format("com.google.firebase.auth.api.crypto.%s", str));
            managerBuilder.a(n3_2.a);
            String format = String.format("android-keystore://firebear_master_key_id.%s", str);
            if (!format.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            managerBuilder.u = format;
            keysetManager = managerBuilder.c();
        } catch (IOException | GeneralSecurityException e) {
            String valueOf = String.valueOf(e.getMessage());
            // An empty exception message still logs the header text, so the log line is never
            // blank.
            Log.e("FirebearCryptoHelper", valueOf.length() != 0 ? "Exception encountered during crypto setup:\n".concat(valueOf) : new String("Exception encountered during crypto setup:\n"));
            keysetManager = null;
        }
        this.holder = str;
        this.data = keysetManager;
    }

    /**
     * Type 0 holds the registry and the task source that unregister later removes.
     */
    public CryptoHelper(PendingRequestRegistry pendingRequestRegistry, TaskSource taskSource) {
        this.type = 0;
        this.data = pendingRequestRegistry;
        this.holder = taskSource;
    }

    /**
     * For example, calls with aliases a, a, b build two helpers: the second call reuses the first
     * helper, and the third replaces it. Two null aliases also count as a match. On a cache hit
     * the context is not used.
     */
    public static CryptoHelper getInstance(Context context, String str) {
        CryptoHelper defaultInstance = CryptoHelper.instance;
        if (defaultInstance != null) {
            Object obj = defaultInstance.holder;
            if (obj == str || (obj != null && obj.equals(str))) {
                return CryptoHelper.instance;
            }
        }
        CryptoHelper.instance = new CryptoHelper(context, str);
        return CryptoHelper.instance;
    }

    /**
     * Failure is logged, not thrown; if the file already exists, createNewFile leaves it as it is.
     */
    public final void createMarkerFile() {
        try {
            getMarkerFile().createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + ((String) this.holder), e);
        }
    }

    @Override
    public final com.google.android.gms.internal.measurement.j3_2 b(o_2 partMetaData) {
        // Works on the object returned by holder's a() rather than on holder itself, stores the
        // given value under the key from data, and sets that key to TRUE in the object's d map
        // before returning it.
        com.google.android.gms.internal.measurement.j3_2 call = ((com.google.android.gms.internal.measurement.j3_2) this.holder).a();
        String key = (String) this.data;
        call.e(key, partMetaData);
        ((Map) call.d).put(key, Boolean.TRUE);
        return call;
    }

    /**
     * Only builds the path, the FileStore root in data joined with the name in holder; nothing is
     * created on disk here.
     */
    public final File getMarkerFile() {
        return new File(((FileStore) this.data).getRootDir(), (String) this.holder);
    }

    /**
     * Looks up the value for the key in data, first in a static cache and then by querying the
     * content provider, and caches both hits and misses; it returns null when there is no value.
     */
    public final Object queryValue() {
        e4_2 provider = (e4_2) this.holder;
        String str = (String) this.data;
        ContentResolver contentResolver = provider.a.getContentResolver();
        Uri uri = y3_2.a;
        String k = null;
        Object obj;
        // Setup and reset run under the class lock. The first call creates the map and registers a
        // content observer; on later calls, if the d flag is set, every map is cleared and a fresh
        // token object replaces j.
        synchronized (y3_2.class) {
            if (y3_2.e == null) {
                y3_2.d.set(false);
                y3_2.e = new HashMap();
                y3_2.j = new Object();
                contentResolver.registerContentObserver(y3_2.a, true, new x3_2());
            } else if (y3_2.d.getAndSet(false)) {
                y3_2.e.clear();
                y3_2.f.clear();
                y3_2.g.clear();
                y3_2.h.clear();
                y3_2.i.clear();
                y3_2.j = new Object();
            }
            // The token captured here lets the writes below notice a reset that happened during
            // the query: a result is stored only while the token is still current, so a result
            // read before a reset is not put into the cleared maps.
            obj = y3_2.j;
            // A cached key returns at once, and a key cached as null returns null without a new
            // query.
            if (y3_2.e.containsKey(str)) {
                String str2 = (String) y3_2.e.get(str);
                if (str2 != null) {
                    k = str2;
                }
                return k;
            }
            for (String str3 : y3_2.k) {
            }
        }
        // The query runs outside the lock, passes the key as the selection argument, and reads the
        // value from column 1 of the first row.
        Cursor query = contentResolver.query(y3_2.a, null, null, new String[]{str}, null);
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    String string = query.getString(1);
                    if (string != null && string.equals(null)) {
                        string = null;
                    }
                    String str4 = string;
                    synchronized (y3_2.class) {
                        if (obj == y3_2.j) {
                            y3_2.e.put(str, string);
                        }
                    }
                    k = str4;
                } else {
                    // Cache the miss so the provider is not queried again.
                    synchronized (y3_2.class) {
                        if (obj == y3_2.j) {
                            y3_2.e.put(str, null);
                        }
                    }
                }
            } finally {
                // Closing in finally frees the cursor even if reading it throws.
                query.close();
            }
        }
        if (k == null) {
            return null;
        }
        return k;
    }

    @Override
    public final Object onTaskComplete(Task task) {
        switch (this.type) {
            case 7:
                Context context = (Context) this.holder;
                Intent intent = (Intent) this.data;
                Object lock = BroadcastProcessor.lock;
                return ((Integer) task.getResult()).intValue() == 402 ? BroadcastProcessor.sendToService(context, intent).continueWith(Runnable::run, ScopeKt.continuation) : task;
            default:
                RequestTracker tracker = (RequestTracker) this.holder;
                String str = (String) this.data;
                synchronized (tracker) {
                    tracker.pendingRequests.remove(str);
                }
                return task;
        }
    }

    /**
     * Decodes str as URL-safe Base64 (Android's Base64.URL_SAFE is 8), decrypts it with the
     * primitive of the current key handle and returns the result as UTF-8 text. A null manager, a
     * security error or an encoding error logs and returns null.
     */
    public final String decrypt(String str) {
        q3_2 keysetManager = (q3_2) this.data;
        if (keysetManager != null) {
            try {
                // Holds the manager's lock for the whole decrypt; the inner lock on the same
                // object is reentrant, so it adds no wait.
                synchronized (keysetManager) {
                    q3_2 currentManager = (q3_2) this.data;
                    KeyHandle keyHandle;
                    synchronized (currentManager) {
                        keyHandle = currentManager.b.d();
                    }
                    m1_2 primitive = (m1_2) keyHandle.getPrimitive();
                    return new String(primitive.a(Base64.decode(str, 8)), "UTF-8");
                }
            } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                String valueOf = String.valueOf(e.getMessage());
                Log.e("FirebearCryptoHelper", valueOf.length() != 0 ? "Exception encountered while decrypting bytes:\n".concat(valueOf) : new String("Exception encountered while decrypting bytes:\n"));
            }
        } else {
            Log.e("FirebearCryptoHelper", "KeysetManager failed to initialize - unable to decrypt payload");
        }
        return null;
    }

    /**
     * First-stage callbacks run in ascending key order on one shared event wrapper. When a result
     * is not an h_2, or converts to 2, the event's v is reset to the copy taken just before that
     * callback. For example, results converting to 0 and 2 plus one non-h_2 result keep the first
     * callback's changes and undo the other two. Second-stage callbacks then run in key order, and
     * their results change nothing.
     */
    public final void applyAll(com.google.android.gms.internal.measurement.j3_2 scope, mb_2 event) {
        w6_2 wrapper = new w6_2(event);
        TreeMap treeMap = (TreeMap) this.holder;
        for (Integer num : (Set<Integer>) treeMap.keySet()) {
            // A fresh copy is taken for each callback, so a rollback undoes only that callback's
            // changes.
            b_2 clone = ((b_2) event.v).clone();
            n_2 callback = (n_2) treeMap.get(num);
            o_2 result = callback.b(scope, Collections.singletonList(wrapper));
            int code;
            if (result instanceof h_2) {
                code = NumberUtils.toInt(result.f());
            } else {
                code = -1;
            }
            if (code != 2 && code != -1) {
                continue;
            }
            // Restore the state saved before this callback ran.
            event.v = clone;
        }
        TreeMap treeMap2 = (TreeMap) this.data;
        for (Integer num2 : (Set<Integer>) treeMap2.keySet()) {
            o_2 result = ((n_2) treeMap2.get(num2)).b(scope, Collections.singletonList(wrapper));
            if (result instanceof h_2) {
                NumberUtils.toInt(result.f());
            }
        }
    }

    /**
     * Writes the public half of the current key handle to a byte stream and returns it as URL-safe
     * Base64; a null manager or a write failure logs and returns null.
     */
    public final String getPublicKey() {
        if (((q3_2) this.data) != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            KeysetStreamWriter writer = new KeysetStreamWriter(1, byteArrayOutputStream);
            try {
                synchronized ((q3_2) this.data) {
                    q3_2 keysetManager = (q3_2) this.data;
                    KeyHandle keyHandle;
                    synchronized (keysetManager) {
                        keyHandle = keysetManager.b.d();
                    }
                    keyHandle.getPublicKeyHandle().writeTo(writer);
                }
                // Encoding happens after the lock is released, because the stream is already
                // complete by then.
                return Base64.encodeToString(byteArrayOutputStream.toByteArray(), 8);
            } catch (GeneralSecurityException | IOException e) {
                String valueOf = String.valueOf(e.getMessage());
                Log.e("FirebearCryptoHelper", valueOf.length() != 0 ? "Exception encountered when attempting to get Public Key:\n".concat(valueOf) : new String("Exception encountered when attempting to get Public Key:\n"));
            }
        } else {
            Log.e("FirebearCryptoHelper", "KeysetManager failed to initialize - unable to get Public key");
        }
        return null;
    }

    /**
     * Runs when the task completes and removes the task source held in holder from the registry's
     * pending callbacks; the task argument is not used.
     */
    @Override
    public final void unregister(Task task) {
        ((PendingRequestRegistry) this.data).pendingCallbacks.remove((TaskSource) this.holder);
    }
}
