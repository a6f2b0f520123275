/*
 * Runs for each new beacon grouping. It ignores its argument and sets the owner's
 * lastLocationTimestamp to no field and the clock's current time, so WarningsCombiner treats the
 * next field as new.
 */
package app.usecase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;

public final class TimestampResetAction extends Lambda implements Function1
{
    public final WarningsProvider owner;

    @Override
    public final Object invoke(Object p1) {
        WarningsProvider provider = this.owner;
        Long now = provider.clock.getTimeMillis();
        provider.lastLocationTimestamp = new Pair<>(null, now);
        return Unit.INSTANCE;
    }

    public TimestampResetAction(WarningsProvider owner) {
        super(1);
        this.owner = owner;
    }
}
