/*
 * One class serves many unrelated callback roles, and the payload's type depends on kind or on the
 * constructor used. Each interface method casts payload to the type it needs, so a caller must
 * invoke only the method that matches the payload it supplied; any other call fails with
 * ClassCastException. Some roles settle a u4.j_2 task once, release a CountDownLatch, or bump an
 * AtomicLong. Others dispatch a remote call, update a CompositeClient's connection state under its
 * lock, or write a message to a stream. The rest read a debug-only overrides file, read
 * application metadata, or gate event logging on an app id.
 */
package app.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import c3.a7_2;
import c3.e4_2;
import c3.s6_2;
import c3.u6_2;
import c3.z2_2;

import com.google.android.gms.internal.firebase_auth_api.ac_2;
import com.google.android.gms.internal.firebase_auth_api.b6_2;
import com.google.android.gms.internal.firebase_auth_api.bd_2;
import com.google.android.gms.internal.firebase_auth_api.ec_2;
import com.google.android.gms.internal.firebase_auth_api.f9_2;
import com.google.android.gms.internal.firebase_auth_api.jc_2;
import com.google.android.gms.internal.firebase_auth_api.oc_2;
import com.google.android.gms.internal.firebase_auth_api.pd_2;
import com.google.android.gms.internal.firebase_auth_api.rg_2;
import com.google.android.gms.internal.firebase_auth_api.sg_2;
import com.google.android.gms.internal.firebase_auth_api.v6_2;
import com.google.android.gms.internal.firebase_auth_api.wb_2;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.t4_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public final class DelegatingTask implements ConnectionListener, com.google.android.gms.internal.firebase_auth_api.v1_2, RemoteCallback, t4_2, a7_2, u4.c_2, q4.a0_2, u4.b_2, h3.d_2, oc.l1_2, yg.b_2.b_3 {
    /**
     * Only accept (cases 4, 5, 6, other) and b (case 11, other) branch on this; the constructors
     * alone set 14, 18, 20 or the caller's value.
     */
    public int kind;
    /**
     * Its runtime type is fixed by the constructor and must match the interface method later
     * called.
     */
    public final Object payload;

    /**
     * Latch count is 1, so a single b call (default branch) or onFailure call releases every
     * waiting thread.
     */
    public DelegatingTask() {
        this.kind = 14;
        this.payload = new CountDownLatch(1);
    }

    public DelegatingTask(CompositeClient client) {
        this(0, (Object) client);
    }

    /**
     * Kind 18 takes a value built by a7.j_2, kind 20 an AtomicLong starting at 0, and any other
     * kind a fresh u4.j_2 task.
     */
    public DelegatingTask(int kind) {
        this.kind = kind;
        if (kind != 18) {
            if (kind != 20) {
                this.payload = new u4.j_2<>();
                return;
            } else {
                this.payload = new AtomicLong();
                return;
            }
        }
        this.payload = new a7.j_2().a();
    }

    public DelegatingTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The first completion wins: the flag c is checked and set under task.a, so a later
     * setException or setResult returns without changing the stored outcome.
     */
    public final void setException(Exception exception) {
        u4.j_2 task = (u4.j_2) this.payload;
        synchronized (task.a) {
            if (task.c) {
                return;
            }
            task.c = true;
            task.e = exception;
        }
        // Notification through task.b runs after the synchronized block, so listeners are invoked
        // without task.a held.
        task.b.c(task);
    }

    /**
     * Mirrors setException but stores the value in d; only one of the two ever takes effect per
     * task.
     */
    public final void setResult(Object result) {
        u4.j_2 task = (u4.j_2) this.payload;
        synchronized (task.a) {
            if (task.c) {
                return;
            }
            task.c = true;
            task.d = result;
        }
        task.b.c(task);
    }

    /**
     * Each branch wraps the completion in a pd_2 stored on the call's m field, then issues one
     * service method on client.j() with the call's own arguments; kind 4 instead builds an f9_2
     * from n.t, n.u and d.W().
     */
    @Override
    public final void accept(Object client, Object completion) {
        int kind = this.kind;
        Object target = this.payload;
        switch (kind) {
            case 4: {
                wb_2 call = (wb_2) target;
                // getClass forces a NullPointerException on a null payload before any field is
                // written.
                call.getClass();
                call.m = new pd_2(call, (h3.j_2) completion);
                bd_2 service = ((oc_2) client).j();
                e5.e_2 params = call.n;
                service.R1(new f9_2(params.t, params.u, call.d.W()), call.b);
                return;
            }
            case 5: {
                ac_2 call = (ac_2) target;
                call.getClass();
                call.m = new pd_2(call, (h3.j_2) completion);
                ((oc_2) client).j().p1(call.n, call.b);
                return;
            }
            case 6: {
                ec_2 call = (ec_2) target;
                call.getClass();
                call.m = new pd_2(call, (h3.j_2) completion);
                ((oc_2) client).j().z(call.n, call.b);
                return;
            }
            default: {
                jc_2 call = (jc_2) target;
                call.getClass();
                call.m = new pd_2(call, (h3.j_2) completion);
                ((oc_2) client).j().a0(call.n, call.b);
                return;
            }
        }
    }

    /**
     * For each supertype of the element's type constructor, takes its classifier's b() result,
     * keeps it only if it is an af.e_2, maps it through owner.f, and adds non-null mappings in
     * supertype order; the list is empty if none map.
     */
    @Override
    public final Iterable g(Object element) {
        ze.k_2 owner = (ze.k_2) this.payload;
        af.h_2 descriptor = (af.e_2) element;
        re.k_2[] properties = ze.k_2.h;
        le.i_2.f(owner, "this$0");
        Collection<qg.e0_2> supertypes = descriptor.n().c();
        le.i_2.e(supertypes, "it.typeConstructor.supertypes");
        ArrayList arrayList = new ArrayList();
        for (qg.e0_2 supertype : supertypes) {
            af.h_2 classifier = supertype.U0().e();
            nf.e_2 found = null;
            // Each null check short-circuits: no classifier, a non-af.e_2 result or an unmapped
            // descriptor all add nothing.
            af.h_2 original = classifier != null ? classifier.b() : null;
            af.e_2 classDescriptor = original instanceof af.e_2 ? (af.e_2) original : null;
            nf.e_2 mapped = classDescriptor != null ? owner.f(classDescriptor) : null;
            if (mapped != null) {
                found = mapped;
            }
            if (found != null) {
                arrayList.add(found);
            }
        }
        return arrayList;
    }

    /**
     * Kind 11 treats result as a list of file names to keep; any other kind counts down the latch.
     */
    @Override
    public final void b(Object result) {
        int kind = this.kind;
        Object target = this.payload;
        switch (kind) {
            case 11:
                n4.p_2 storage = (n4.p_2) target;
                List list = (List) result;
                int expected = storage.b.a();
                for (File file : (ArrayList<File>) storage.c()) {
                    // A file reaches n4.p_2.f only if its name is absent from the list and its b
                    // value differs from storage.b.a(); a listed file, or one whose b value
                    // matches, is left alone.
                    if ((!list.contains(file.getName())) && n4.p_2.b(file, true) != expected) {
                        n4.p_2.f(file);
                    }
                }
                return;
            default:
                ((CountDownLatch) target).countDown();
                return;
        }
    }

    /**
     * Failure releases the latch exactly as success does, so a waiter cannot tell the outcomes
     * apart from the latch alone.
     */
    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) this.payload).countDown();
    }

    /**
     * Serializes the message into the stream and always closes the stream in finally, even when
     * encoding throws.
     */
    @Override
    public final void i(v6_2 message) throws IOException {
        Object target = this.payload;
        try {
            OutputStream stream = (OutputStream) target;
            message.getClass();
            int size = message.s();
            Logger logger = sg_2.c;
            // The buffer is capped at 4096: a 100-byte message gets a 100-byte buffer, a
            // 10000-byte one gets 4096.
            int bufferSize = size > 4096 ? 4096 : size;
            rg_2 output = new rg_2(stream, bufferSize);
            message.e(output);
            // n1 is called only when output.g is positive, so nothing extra is invoked when that
            // count is zero.
            if (output.g > 0) {
                output.n1();
            }
        } finally {
            ((OutputStream) target).close();
        }
    }

    /**
     * cancel(false) stops the future from starting but does not interrupt it if it is already
     * running.
     */
    @Override
    public final void j(h3.i_2 task) {
        ((ScheduledFuture) this.payload).cancel(false);
    }

    /**
     * Records z1.b_2.x as the client's j result and runs CompositeClient.e while holding client.l,
     * so the state change and e are atomic with respect to the other callbacks.
     */
    @Override
    public final void onConnected(Bundle bundle) {
        Object target = this.payload;
        CompositeClient client = (CompositeClient) target;
        client.l.lock();
        try {
            ((CompositeClient) target).j = z1.b_2.x;
            CompositeClient.e((CompositeClient) target);
        } finally {
            client.l.unlock();
        }
    }

    /**
     * Alternates on flag k: when k is false it is set and the cause goes to c.r; when k is true it
     * is cleared, the cause goes to b.f, and the stored j and i results are reset to null.
     */
    @Override
    public final void onConnectionSuspended(int cause) {
        Object target = this.payload;
        CompositeClient client = (CompositeClient) target;
        client.l.lock();
        try {
            if (((CompositeClient) target).k) {
                ((CompositeClient) target).k = false;
                CompositeClient suspended = (CompositeClient) target;
                suspended.b.f(cause);
                suspended.j = null;
                suspended.i = null;
            } else {
                ((CompositeClient) target).k = true;
                ((CompositeClient) target).c.r(cause);
            }
        } finally {
            client.l.unlock();
        }
    }

    /**
     * Same locked sequence as onConnected, but stores the supplied result instead of the fixed
     * one.
     */
    @Override
    public final void onConnectionResult(z1.b_2 result) {
        Object target = this.payload;
        ((CompositeClient) target).l.lock();
        try {
            ((CompositeClient) target).j = result;
            CompositeClient.e((CompositeClient) target);
        } finally {
            ((CompositeClient) target).l.unlock();
        }
    }

    /**
     * Only eng or userdebug builds whose tags include dev-keys or test-keys read overrides; every
     * other build returns q4_2.t without touching disk.
     */
    @Override
    public final Object a() {
        Context context = (Context) this.payload;
        Object ignored = o4_2.f;
        String buildType = Build.TYPE;
        String buildTags = Build.TAGS;
        boolean isDebugBuild = (buildType.equals("eng") || buildType.equals("userdebug")) && (buildTags.contains("dev-keys") || buildTags.contains("test-keys"));
        r4_2 result;
        if (!isDebugBuild) {
            result = q4_2.t;
        } else {
            // The overrides file is always looked up in device-protected storage, switching the
            // context if needed.
            if (!context.isDeviceProtectedStorage()) {
                context = context.createDeviceProtectedStorageContext();
            }
            // StrictMode is relaxed for disk reads and writes during the file access, and the
            // saved policy is restored in the finally block whatever happens.
            StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
            try {
                StrictMode.allowThreadDiskWrites();
                r4_2 overridesFile = q4_2.t;
                File file = null;
                // A RuntimeException from getDir is logged and treated as no file, giving q4_2.t.
                try {
                    file = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
                } catch (RuntimeException e) {
                    Log.e("HermeticFileOverrides", "no data dir", e);
                }
                if (file != null && file.exists()) {
                    overridesFile = new s4_2(file);
                }
                if (overridesFile.b()) {
                    File path = (File) overridesFile.a();
                    f4_2 overrides;
                    try {
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(path)));
                        try {
                            HashMap entries = new HashMap();
                            HashMap decodedValues = new HashMap();
                            while (true) {
                                String line = bufferedReader.readLine();
                                if (line == null) {
                                    break;
                                }
                                // The limit of 3 lets the value keep spaces: "g a%20b v w" gives
                                // group "g", key "a b" and value "v w"; a line with fewer than two
                                // spaces is logged and skipped.
                                String[] split = line.split(" ", 3);
                                if (split.length != 3) {
                                    String message;
                                    if (line.length() != 0) {
                                        message = "Invalid: ".concat(line);
                                    } else {
                                        message = new String("Invalid: ");
                                    }
                                    Log.e("HermeticFileOverrides", message);
                                } else {
                                    String group = new String(split[0]);
                                    String key = Uri.decode(new String(split[1]));
                                    // decodedValues is keyed by the raw text, so repeated raw
                                    // values reuse one decoded string.
                                    String value = (String) decodedValues.get(split[2]);
                                    if (value == null) {
                                        String rawValue = new String(split[2]);
                                        value = Uri.decode(rawValue);
                                        // Cache short values, or values that did not need decoding.
                                        if (value.length() < 1024 || value == rawValue) {
                                            decodedValues.put(rawValue, value);
                                        }
                                    }
                                    // A group's inner map is created on first sight; a repeated
                                    // key in the same group keeps the later line's value.
                                    if (!entries.containsKey(group)) {
                                        entries.put(group, new HashMap());
                                    }
                                    ((Map) entries.get(group)).put(key, value);
                                }
                            }
                            String pathText = String.valueOf(path);
                            StringBuilder parsedMessage = new StringBuilder(pathText.length() + 7);
                            parsedMessage.append("Parsed ");
                            parsedMessage.append(pathText);
                            Log.i("HermeticFileOverrides", parsedMessage.toString());
                            overrides = new f4_2(entries);
                        } catch (Throwable e) {
                            try {
                                bufferedReader.close();
                            } catch (Throwable closeError) {
                            }
                            throw e;
                        }
                        bufferedReader.close();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    result = new s4_2(overrides);
                } else {
                    result = q4_2.t;
                }
            } finally {
                StrictMode.setThreadPolicy(policy);
            }
        }
        return result;
    }

    /**
     * Returns the application metadata's "local_testing_dir" string, or null when the package is
     * not found, there is no metadata, or the key is absent; 128 is PackageManager.GET_META_DATA.
     */
    @Override
    public final Object c() {
        Context context = ((n4.t1_2) this.payload).c();
        String str = null;
        BaseBundle metaData;
        try {
            metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            if (metaData == null) {
                return str;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return str;
        }
        str = metaData.getString("local_testing_dir");
        return str;
    }

    @Override
    public final void l(b6_2 message) {
        throw null;
    }

    /**
     * Each call raises the shared counter by one.
     */
    @Override
    public final void h() {
        ((AtomicLong) this.payload).getAndAdd(1L);
    }

    /**
     * TextUtils.isEmpty rejects both null and "": such calls log an error when a host is present
     * and are otherwise dropped silently; valid calls are queued on service.a() as an s6_2 rather
     * than run inline.
     */
    @Override
    public final void d(String appId, Bundle bundle) {
        Object target = this.payload;
        boolean isEmpty = TextUtils.isEmpty(appId);
        u6_2 service = (u6_2) target;
        if (isEmpty) {
            e4_2 host = service.E;
            if (host != null) {
                z2_2 logger = host.B;
                e4_2.l(logger);
                logger.y.b("_err", "AppId not known when logging event");
                return;
            }
            return;
        }
        service.a().p(new s6_2(this, appId, bundle));
    }
}
