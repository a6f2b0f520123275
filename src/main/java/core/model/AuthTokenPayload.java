package core.model;

import b7.b_2;

import le.Intrinsics;

public final class AuthTokenPayload {
    @b_2("acc")
    public final String accountId;

    @b_2("res")
    public final String resourceId;

    @b_2("typ")
    public final String tokenType;

    @b_2("dev")
    public final String deviceId;

    @b_2("client_session")
    public final String clientSession;

    @b_2("auth_time")
    public final int authTime;

    /**
     * Every field starts non-null: strings empty, authTime zero. hashCode therefore meets no null
     * from this constructor.
     */
    public AuthTokenPayload() {
        accountId = "";
        resourceId = "";
        tokenType = "";
        deviceId = "";
        clientSession = "";
        authTime = 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AuthTokenPayload)) return false;

        AuthTokenPayload that = (AuthTokenPayload) other;

        if (!Intrinsics.a(accountId, that.accountId)) return false;
        if (!Intrinsics.a(resourceId, that.resourceId)) return false;
        if (!Intrinsics.a(tokenType, that.tokenType)) return false;
        if (!Intrinsics.a(deviceId, that.deviceId)) return false;
        if (!Intrinsics.a(clientSession, that.clientSession)) return false;
        if (authTime != that.authTime) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Dereferences every string field, so any of them being null makes this throw
        // NullPointerException.
        int result = accountId.hashCode();
        result = 31 * result + resourceId.hashCode();
        result = 31 * result + tokenType.hashCode();
        result = 31 * result + deviceId.hashCode();
        result = 31 * result + clientSession.hashCode();
        result = 31 * result + Integer.hashCode(authTime);
        return result;
    }

    @Override
    public String toString() {
        // tokenType is printed under the label "typ", unlike the other fields.
        return "AuthTokenPayload(accountId=" + accountId + ", resourceId=" + resourceId +
                ", typ=" + tokenType + ", deviceId=" + deviceId + ", clientSession=" + clientSession + ", authTime=" + authTime + ')';
    }
}
