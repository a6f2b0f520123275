/*
 * A single shared function that writes an info log through Timber when the in-app review task
 * succeeds. Its Void argument is ignored, and it returns Unit.
 */
package app.ui.clicks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReviewSuccessLogger extends Lambda implements Function1 {
    public static final ReviewSuccessLogger INSTANCE = new ReviewSuccessLogger();

    public ReviewSuccessLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Void result = (Void) obj;
        timber.log.Timber.Forest.i("App Review successful");
        return Unit.INSTANCE;
    }
}
