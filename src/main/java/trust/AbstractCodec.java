/*
 * Abstract base that implements the kotlinx.serialization Encoder and Decoder interfaces alongside
 * several other interfaces, and leaves most members as abstract hooks for subclasses. Its
 * descriptor-aware element writes call O with the descriptor and an element index, then hand the
 * value to a one-argument abstract method (z, i, E, Q or P). Its element reads null-check the
 * descriptor, ignore the index and delegate to a no-argument or deserializer-taking abstract
 * method (H, s, n or N). The string read in t requires the concrete instance to also be an mh.l,
 * whose fields supply a null-rejection flag and the reader.
 */
package trust;

import android.graphics.Path;
import android.graphics.Typeface;

import com.google.android.gms.internal.firebase_auth_api.bb_2;
import com.google.android.gms.internal.firebase_auth_api.cb_2;
import com.google.android.gms.internal.firebase_auth_api.db_2;
import com.google.android.gms.internal.firebase_auth_api.de_2;
import com.google.android.gms.internal.firebase_auth_api.ff_2;
import com.google.android.gms.internal.firebase_auth_api.gb_2;
import com.google.android.gms.internal.firebase_auth_api.ge_2;
import com.google.android.gms.internal.firebase_auth_api.hb_2;
import com.google.android.gms.internal.firebase_auth_api.ib_2;
import com.google.android.gms.internal.firebase_auth_api.ie_2;
import com.google.android.gms.internal.firebase_auth_api.if__2;
import com.google.android.gms.internal.firebase_auth_api.lf_2;
import com.google.android.gms.internal.firebase_auth_api.md_2;
import com.google.android.gms.internal.firebase_auth_api.nb_2;
import com.google.android.gms.internal.firebase_auth_api.nf_2;
import com.google.android.gms.internal.firebase_auth_api.rd_2;
import com.google.android.gms.internal.firebase_auth_api.re_2;
import com.google.android.gms.internal.firebase_auth_api.rf_2;
import com.google.android.gms.internal.firebase_auth_api.u1_2;
import com.google.android.gms.internal.firebase_auth_api.uf_2;
import com.google.android.gms.internal.firebase_auth_api.yf_2;

import g6.j_2;

import h6.a0_2;
import h6.d0_2;
import h6.e0_2;
import h6.f_2;
import h6.x0_2;

import i7.a_2$a;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import le.Intrinsics;

import m6.k_2;

import app.rpc.m0_2;

import mh.l;

import qg.t1_2;

import s0.m_2;

import tg.h_2;

public abstract class AbstractCodec implements h5.d_2,
        Decoder, jh.a_2, Encoder, jh.b_2 {

    public static a_2$a a;

    /**
     * Rejects classes that reflection cannot construct, while a concrete class passes silently.
     * The interface test must come first: an interface's modifiers also carry the abstract bit, so
     * with the two checks swapped an interface would be reported as an abstract class. A null
     * clazz throws NullPointerException at getModifiers.
     */
    public static void ensureInstantiable(Class clazz) {
        int modifiers = clazz.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + clazz.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + clazz.getName());
        }
    }

    @Override
    public void A(int i, SerialDescriptor serialDescriptor) {
        Intrinsics.f(serialDescriptor, "descriptor");
        // O always receives element index 1 here, whatever i is; i itself is only handed to z.
        O(serialDescriptor, 1);
        z(i);
    }

    public abstract void A0(o.c_2 holder, bb_2 options);

    @Override
    public double B(SerialDescriptor serialDescriptor, int i) {
        Intrinsics.f(serialDescriptor, "descriptor");
        // The element index i is ignored; the result comes solely from H().
        return H();
    }

    @Override
    public void D(SerialDescriptor serialDescriptor, int i, double d) {
        Intrinsics.f(serialDescriptor, "descriptor");
        // Unlike A, the caller's own index i is what reaches O before the value goes to i.
        O(serialDescriptor, i);
        i(d);
    }

    public abstract void B0(m_2 holder, rd_2 options);

    public abstract void C0(u1.c_2 holder, rd_2 options);

    public abstract void D0(re_2 holder, rd_2 options);

    @Override
    public abstract void E(long value);

    public abstract void E0(androidx.navigation.i_2 holder, rd_2 options);

    @Override
    public void F(SerialDescriptor serialDescriptor, String str) {
        Intrinsics.f(serialDescriptor, "descriptor");
        Intrinsics.f(str, "value");
        // Both arguments are null-checked first; the descriptor is then paired with the fixed
        // element index 0 before the string goes to Q.
        O(serialDescriptor, 0);
        Q(str);
    }

    public abstract void F0(ff_2 holder, hb_2 options);

    public abstract void G0(if__2 holder, rd_2 options);

    @Override
    public abstract double H();

    public abstract void H0(String name, nb_2 options);

    public abstract void I(Throwable th, Throwable th2);

    public abstract void I0(de_2 holder, bb_2 options);

    public abstract void J(af.b_2 item);

    public abstract void J0(lf_2 holder, hb_2 options);

    public abstract void K0(nf_2 holder, ib_2 options);

    public abstract String L();

    public abstract void L0(rf_2 holder, rd_2 options);

    public abstract List M(String name, List originList);

    public abstract void M0(uf_2 holder, cb_2 options);

    public abstract Object N(hh.a_2 deserializer);

    public abstract void O(SerialDescriptor serialDescriptor, int i);

    public abstract void N0(de_2 holder, cb_2 options);

    public abstract void P(hh.d_2 serializer, Object value);

    public abstract void Q(String str);

    public abstract void O0(yf_2 holder, rd_2 options);

    public abstract void P0(uf_2 holder, u1_2 options);

    public abstract h6.a_2 R();

    public abstract KSerializer S(re.d_2 dVar, List KTypeProjectionList);

    public abstract f_2 T();

    public abstract a0_2 U(f6.d_2 clazz);

    public abstract Path V(float f, float f2, float f3, float f4);

    public abstract hh.a_2 W(String name, re.d_2 classKTypeProjectionList);

    public abstract KSerializer X(Object value, re.d_2 classKTypeProjectionList);

    public abstract d0_2 Y();

    public abstract e0_2 Z();

    public abstract x0_2 a0();

    public abstract h3.i_2 b0();

    public abstract void c0(af.b_2 item1, af.b_2 item2);

    @Override
    public Object d(Class clazz) {
        // Looks up a provider for the class through l; a missing provider yields null rather than
        // an exception, otherwise the provider's get() result is returned.
        p6.b_2 provider = l(clazz);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    public abstract void d0();

    public abstract boolean e0();

    public abstract mc.e_2 f0(m0_2 callSite, mc.c_2 config);

    @Override
    public long g(SerialDescriptor serialDescriptor) {
        Intrinsics.f(serialDescriptor, "descriptor");
        // The descriptor is only null-checked; the value comes from s().
        return s();
    }

    public abstract Object g0();

    public abstract Object h0(Class clazz) throws IllegalAccessException, InvocationTargetException;

    @Override
    public abstract void i(double amount);

    public abstract void i0(int amount);

    @Override
    public void j(SerialDescriptor serialDescriptor, int i, hh.d_2 serializer, Object value) {
        Intrinsics.f(serialDescriptor, "descriptor");
        Intrinsics.f(serializer, "serializer");
        // Descriptor and serializer must be non-null, but value is passed unchecked to P after O
        // is called with the index.
        O(serialDescriptor, i);
        P(serializer, value);
    }

    public abstract void j0(Typeface typeface, boolean flag);

    @Override
    public int k(SerialDescriptor serialDescriptor) {
        Intrinsics.f(serialDescriptor, "descriptor");
        // Delegates to n(); the descriptor is checked but otherwise unused.
        return n();
    }

    /**
     * Does nothing by default; subclasses may override it.
     */
    public void k0(long amount) {
    }

    public abstract t1_2 l0(h_2 holder);

    public abstract qg.e0_2 m0(h_2 holder);

    @Override
    public abstract int n();

    public abstract Object n0(String name, k_2 options);

    @Override
    public void o(SerialDescriptor serialDescriptor, long j) {
        Intrinsics.f(serialDescriptor, "descriptor");
        // As in F, the fixed index 0 is passed to O regardless of the element.
        O(serialDescriptor, 0);
        E(j);
    }

    public abstract void o0(Runnable runnable, String name);

    public abstract void p0(j_2 callback);

    @Override
    public Object q(SerialDescriptor serialDescriptor, int i, hh.a_2 deserializer, Object value) {
        Intrinsics.f(serialDescriptor, "descriptor");
        Intrinsics.f(deserializer, "deserializer");
        // Both the index and the previous value argument are ignored; the result is whatever N
        // produces from the deserializer.
        return N(deserializer);
    }

    public void q0(af.b_2 item, Collection collection) {
        // The item must be non-null and is reported under the name member if it is not; the
        // collection is forwarded unchecked to the item's E0.
        Intrinsics.f(item, "member");
        item.E0(collection);
    }

    public abstract void r0();

    @Override
    public abstract long s();

    public abstract void s0(byte[] byteArray, int x, int y) throws IOException;

    @Override
    public String t(SerialDescriptor serialDescriptor, int i) {
        Intrinsics.f(serialDescriptor, "descriptor");
        // Requires the runtime object to also be an mh.l; any other subclass fails here with
        // ClassCastException.
        l codec = (l) this;
        // When this flag is set, the literal text null is refused as a string value instead of
        // being returned.
        boolean rejectNull = codec.g.c;
        y1.h_2 reader = codec.d;
        String value;
        // Only the strict branch compares the text against null; when the input reads as null,
        // control goes to j and no string is returned.
        if (rejectNull) {
            value = reader.h();
            if (Intrinsics.a(value, "null")) {
                // j always throws; the throw only tells the compiler this path ends
                reader.j(reader.u, "Unexpected 'null' value instead of string literal");
                throw null;
            }
        } else {
            value = reader.g();
        }
        return value;
    }

    public abstract void t0();

    @Override
    public Set u(Class clazz) {
        // The object from p's provider is cast to Set without a check, so a provider of any other
        // type throws ClassCastException here.
        return (Set) p(clazz).get();
    }

    public abstract void u0(de_2 holder, gb_2 options);

    @Override
    public void x() {
    }

    public abstract void v0(Throwable th, Throwable th2);

    public abstract void w0(byte[] byteArray, int x);

    public abstract void x0(md_2 options, m_2 holder);

    public abstract void y0(ge_2 holder, db_2 options);

    @Override
    public abstract void z(int i);

    public abstract void z0(ie_2 holder, u1_2 options);
}
