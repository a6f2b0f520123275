/*
 * Authentication repository that exposes stored registrations from the LocationRepository and runs
 * token refresh and password login through the AuthManager in the ServiceLocator's AuthSession.
 * Both suspend methods build an Rx Completable and await it, returning COROUTINE_SUSPENDED while
 * it waits and kotlin.Unit.INSTANCE once it is done. Both need farmnetApi._authApi set beforehand;
 * otherwise they throw an UninitializedPropertyAccessException.
 */
package app.repository;

import app.api2.ServiceLocator;
import app.auth.AuthApi;
import app.auth.AuthManager;
import app.auth.AuthSession;
import app.auth.PermissionsLookup;
import app.auth.RefreshTokenFunction;
import app.auth.StoreTokenFunction;
import app.data.dao.LocationRepository;
import app.startup.DispatchingMapper;
import java.util.Map;
import core.model.CoreTokens;
import app.api.coroutines.ResultMapper;

public final class RegistrationRepositoryImpl implements RegistrationRepository {

  public final ServiceLocator farmnetApi;
  public final LocationRepository registrationDao;

  public RegistrationRepositoryImpl(ServiceLocator farmnetApi, LocationRepository registrationDao) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(farmnetApi, "farmnetApi");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registrationDao, "registrationDao");

    this.farmnetApi = farmnetApi;
    this.registrationDao = registrationDao;
  }

  @Override
  public final kotlinx.coroutines.flow.Flow<CoreTokens> observeRegistrations() {
    return registrationDao.getLocationSource();
  }

  @Override
  public final Object fetchAuthToken(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    AuthSession _authApi = farmnetApi._authApi;
    // The throw null after kotlin.jvm.internal.Intrinsics.l means a missing session always ends this call in an exception.
    if (_authApi == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_authApi");
      throw null;
    }

    AuthManager authManager = _authApi.authManager;
    // RefreshTokenFunction is applied to the current token that tokenProvider yields, producing
    // the refresh Completable.
    RefreshTokenFunction transform = new RefreshTokenFunction(authManager);
    DispatchingMapper refreshedTokens = new DispatchingMapper(transform, 21);

    io.reactivex.Single tokenFlow = authManager.tokenProvider.get();
    tokenFlow.getClass();

    io.reactivex.internal.operators.single.SingleFlatMapCompletable mappedFlow = new io.reactivex.internal.operators.single.SingleFlatMapCompletable(tokenFlow, refreshedTokens);
    // Functions.alwaysTrue turns any error from reading or refreshing the token into completion.
    // andThen therefore still subscribes afterRefresh, and a failed refresh never fails this call.
    io.reactivex.internal.operators.completable.CompletableOnErrorComplete singleVal = new io.reactivex.internal.operators.completable.CompletableOnErrorComplete(mappedFlow, io.reactivex.internal.functions.Functions.alwaysTrue());

    // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends; any other result
    // means the call finished, and kotlin.Unit.INSTANCE is returned.
    Object obj = kotlinx.coroutines.rx2.RxAwaitKt.await(singleVal.andThen(authManager.tokenProvider.afterRefresh()), continuation);
    if (obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
      return obj;
    }
    return kotlin.Unit.INSTANCE;
  }

  @Override
  public final Object loginWithPassword(String password, LoginContinuation continuation) {
    AuthSession _authApi = farmnetApi._authApi;
    // Here the session check comes before the password null check, so a missing session is
    // reported even when the password is null.
    if (_authApi == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_authApi");
      throw null;
    }

    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "password");
    AuthManager authManager = _authApi.authManager;
    authManager.getClass();

    AuthApi authService = authManager.authService;
    // The client id is read from backendConfiguration anew on each login.
    String clientId = authManager.backendConfiguration.getClientId();

    // Headers for the token request: any response type is accepted, and the body is form-encoded
    // in UTF-8.
    Map requestProperties = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("Accept", "*/*"), new kotlin.Pair("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8"));
    // Password grant with scope offline_access; "iot-tan" is passed as the first argument and the
    // given password as the second.
    io.reactivex.Single apiResponse = authService.requestToken("iot-tan", password, requestProperties, "offline_access", "password", clientId);

    StoreTokenFunction mapped = new StoreTokenFunction(authManager);
    DispatchingMapper storedTokens = new DispatchingMapper(mapped, 11);
    apiResponse.getClass();

    // StoreTokenFunction runs as a side effect of a successful response, so the tokens are stored
    // before the permissions step; a failed request skips both.
    io.reactivex.internal.operators.single.SingleDoOnSuccess refreshedTokens = new io.reactivex.internal.operators.single.SingleDoOnSuccess(apiResponse, storedTokens);

    PermissionsLookup apiPermissions = new PermissionsLookup(_authApi);
    ResultMapper permissions = new ResultMapper(apiPermissions, 21);

    // PermissionsLookup on the session, wrapped in ResultMapper, maps the stored response.
    // CompletableFromSingle then drops the mapped value and keeps only success or error.
    io.reactivex.internal.operators.single.SingleMap resultFlow = new io.reactivex.internal.operators.single.SingleMap(refreshedTokens, permissions);

    // Unlike fetchAuthToken, errors are not swallowed, so a failed login surfaces as an exception
    // from await.
    io.reactivex.internal.operators.completable.CompletableFromSingle deviceRegistration = new io.reactivex.internal.operators.completable.CompletableFromSingle(resultFlow);

    Object obj = kotlinx.coroutines.rx2.RxAwaitKt.await(deviceRegistration, continuation);
    if (obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
      return obj;
    }

    return kotlin.Unit.INSTANCE;
  }

}
