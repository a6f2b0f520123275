package app.startup;

import ad.j_2;

import android.os.Handler;
import android.os.Looper;

import app.viewmodel2.Result;

import de.mimetro.active.ActiveApp;

import java.util.concurrent.Callable;

import le.i_2;

import wc.s_2;

public final class ResultMapper implements j_2 {
    public final int kind;

    public ResultMapper(int i) {
        this.kind = i;
    }

    @Override // ad.j_2
    public final Object apply(Object obj) {
        // Kind 0 expects a Callable and every other kind expects a Throwable. A mismatched
        // argument fails the cast with ClassCastException. The callable is never invoked here.
        switch (this.kind) {
            case 0:
                Callable callable = (Callable) obj;
                ActiveApp.InstanceHolder instanceHolder = ActiveApp.Companion;
                i_2.f(callable, "it");
                Looper mainLooper = Looper.getMainLooper();
                s_2 scheduler = xc.a_2.a;
                // Checked before the Handler is built, so a missing main looper fails with this
                // message.
                if (mainLooper == null) {
                    throw new NullPointerException("looper == null");
                }
                return new xc.b_2(new Handler(mainLooper), true);
            default:
                Throwable th = (Throwable) obj;
                i_2.f(th, "it");
                return new Result.Failure<>(th);
        }
    }
}
