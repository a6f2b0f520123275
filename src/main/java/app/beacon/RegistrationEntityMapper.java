package app.beacon;

import app.auth.TokenPair;

import core.model.CoreTokens;

import ke.l;

import le.i_2;
import le.k_2;

/**
 * Stateless converter that copies access and refresh tokens from CoreTokens into a TokenPair; one
 * shared INSTANCE serves all callers.
 */
public final class RegistrationEntityMapper extends k_2 implements l {
    public static final RegistrationEntityMapper INSTANCE = new RegistrationEntityMapper();

    public RegistrationEntityMapper() {
        super(1);
    }

    @Override
    public final Object m(Object obj) {
        CoreTokens coreTokens = (CoreTokens) obj;
        i_2.f(coreTokens, "it");
        return new TokenPair(coreTokens.accessToken, coreTokens.refreshToken);
    }
}
