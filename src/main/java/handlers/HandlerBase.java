package handlers;

import android.os.Handler;
import android.os.Looper;

/** Base of the API layer's handlers: a plain Handler bound to the given looper. */
public class HandlerBase extends Handler {
    public HandlerBase(Looper looper) {
        super(looper);
    }
}
