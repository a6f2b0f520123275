/*
 * Turns an ApiToken into a bearer credential string, "Bearer " followed by its access token; it
 * keeps no state, so the single INSTANCE serves all callers.
 */
package app.api2;

import de.mimetro.api.auth.model.ApiToken;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BearerTokenFormatter extends Lambda implements Function1 {
    public static final BearerTokenFormatter INSTANCE = new BearerTokenFormatter();

    public BearerTokenFormatter() {
        super(1);
    }

    @Override // ke.Function1
    public final Object invoke(Object obj) {
        ApiToken apiToken = (ApiToken) obj;
        Intrinsics.checkNotNullParameter(apiToken, "it");
        // A null accessToken gives "Bearer null" through string concatenation.
        return "Bearer " + apiToken.accessToken;
    }
}
