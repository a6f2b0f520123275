/*
 * A stateless one-argument function that turns a `Beacon2` into its `name` in upper case. It uses
 * the locale-neutral root rules, so the result is the same on every device.
 */
package app.beacon2;

import java.util.Locale;

import app.beacon3.Beacon2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpperCaseNameMapper extends Lambda implements Function1 {

    public static final UpperCaseNameMapper INSTANCE = new UpperCaseNameMapper();

    public UpperCaseNameMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Beacon2 beacon2 = (Beacon2) obj;
        Intrinsics.checkNotNullParameter(beacon2, "it");
        Locale locale = Locale.ROOT;
        String upperName = beacon2.name.toUpperCase(locale);
        // Guards against a null result from `toUpperCase` before it is returned.
        Intrinsics.checkNotNullExpressionValue(upperName, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        return upperName;
    }
}
