package app.startup;

import io.reactivex.functions.Function;

import android.os.Handler;
import android.os.Looper;

import app.viewmodel2.Result;

import de.mimetro.active.ActiveApp;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;

public final class ResultMapper implements Function {
    public final int kind;

    public ResultMapper(int i) {
        this.kind = i;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Kind 0 expects a Callable and every other kind expects a Throwable. A mismatched
        // argument fails the cast with ClassCastException. The callable is never invoked here.
        switch (this.kind) {
            case 0:
                Callable callable = (Callable) obj;
                ActiveApp.InstanceHolder instanceHolder = ActiveApp.Companion;
                Intrinsics.checkNotNullParameter(callable, "it");
                Looper mainLooper = Looper.getMainLooper();
                // This handler runs while AndroidSchedulers initializes, so it builds the scheduler
                // from the main looper instead of asking AndroidSchedulers.mainThread().
                // Checked before the Handler is built, so a missing main looper fails with this
                // message.
                if (mainLooper == null) {
                    throw new NullPointerException("looper == null");
                }
                return io.reactivex.android.schedulers.AndroidSchedulers.from(mainLooper, true);
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                return new Result.Failure<>(th);
        }
    }
}
