/*
 * Stateless single-instance function that copies the access and refresh tokens of a CoreTokens
 * into a new TokenPair, undoing the conversion in IotRegistrationRepository.saveToken.
 */
package app.beacon;

import app.auth.TokenPair;

import core.model.CoreTokens;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegistrationEntityMapper extends Lambda implements Function1 {
    public static final RegistrationEntityMapper INSTANCE = new RegistrationEntityMapper();

    public RegistrationEntityMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        CoreTokens coreTokens = (CoreTokens) obj;
        Intrinsics.checkNotNullParameter(coreTokens, "it");
        return new TokenPair(coreTokens.accessToken, coreTokens.refreshToken);
    }
}
