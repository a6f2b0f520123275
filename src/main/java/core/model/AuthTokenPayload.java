/*
 * Gson-mapped holder for the claims of an auth token payload, bound to short JSON keys. The
 * no-argument constructor sets every string to "" and authTime to 0. Gson calls it and then
 * overwrites the fields present in the JSON, so absent keys keep those defaults. equals, hashCode
 * and toString cover all six fields.
 */
package core.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AuthTokenPayload {
    /**
     * Filled from the JSON key "acc"; each field's annotation names its key.
     */
    @SerializedName("acc")
    public final String accountId;

    @SerializedName("res")
    public final String resourceId;

    @SerializedName("typ")
    public final String tokenType;

    @SerializedName("dev")
    public final String deviceId;

    @SerializedName("client_session")
    public final String clientSession;

    /**
     * Bound to JSON "auth_time" as an int; Gson fails the parse for a number outside int range.
     */
    @SerializedName("auth_time")
    public final int authTime;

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

        if (!Intrinsics.areEqual(accountId, that.accountId)) return false;
        if (!Intrinsics.areEqual(resourceId, that.resourceId)) return false;
        if (!Intrinsics.areEqual(tokenType, that.tokenType)) return false;
        if (!Intrinsics.areEqual(deviceId, that.deviceId)) return false;
        if (!Intrinsics.areEqual(clientSession, that.clientSession)) return false;
        if (authTime != that.authTime) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Every string is dereferenced, so an explicit JSON null for any of them makes hashCode
        // throw.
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
        // tokenType is printed under the label "typ".
        return "AuthTokenPayload(accountId=" + accountId + ", resourceId=" + resourceId +
                ", typ=" + tokenType + ", deviceId=" + deviceId + ", clientSession=" + clientSession + ", authTime=" + authTime + ')';
    }
}
