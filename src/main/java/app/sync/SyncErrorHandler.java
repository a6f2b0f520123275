/*
 * Turns an upload error into a failed result. On an AuthenticationException it first asks the
 * controller's authenticator to refresh the token. For every error it passes FALSE to
 * uploadRunning and returns a Pair of an empty list and false, the same shape BundleUploader
 * yields, which SuccessFlagSelector reads as false.
 */
package app.sync;

import app.auth.AuthManager;

import app.client.AuthenticationException;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SyncErrorHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final MqttUploader controller;

    public SyncErrorHandler(MqttUploader controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable e = (Throwable) o;
        si.a_2.a.i(e);
        boolean authenticationFailed = e instanceof AuthenticationException;
        MqttUploader controller = this.controller;
        // The refresh only starts here, and the failed Pair is returned either way.
        if (authenticationFailed) {
            AuthManager authenticator = controller.farmnetApi._authenticator;
            authenticator.refreshToken();
        }
        ud.a_2<Boolean> uploadRunning = controller.uploadRunning;
        Boolean failed = Boolean.FALSE;
        uploadRunning.d(failed);
        EmptyList empty = EmptyList.INSTANCE;
        return new Pair<>(empty, failed);
    }
}
