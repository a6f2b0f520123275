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

/**
 * Token handling that goes through the auth session held by ServiceLocator.
 */
public final class RegistrationRepositoryImpl implements RegistrationRepository {

  public final ServiceLocator farmnetApi;
  public final LocationRepository registrationDao;

  public RegistrationRepositoryImpl(ServiceLocator farmnetApi, LocationRepository registrationDao) {
    le.i_2.f(farmnetApi, "farmnetApi");
    le.i_2.f(registrationDao, "registrationDao");

    this.farmnetApi = farmnetApi;
    this.registrationDao = registrationDao;
  }

  @Override
  public final kotlinx.coroutines.flow.e_2<CoreTokens> observeRegistrations() {
    return registrationDao.getLocationSource();
  }

  @Override
  public final Object fetchAuthToken(be.d_2<? super xd.o_2> continuation) {
    AuthSession _authApi = farmnetApi._authApi;
    // The throw null after le.i_2.l means a missing session always ends this call in an exception.
    if (_authApi == null) {
      le.i_2.l("_authApi");
      throw null;
    }

    AuthManager authManager = _authApi.authManager;
    RefreshTokenFunction transform = new RefreshTokenFunction(authManager);
    DispatchingMapper refreshedTokens = new DispatchingMapper(transform, 21);

    // The current token flow is mapped through RefreshTokenFunction and combined with
    // afterRefresh() before the result is awaited.
    jd.l tokenFlow = authManager.tokenProvider.get();
    tokenFlow.getClass();

    jd.i_2 mappedFlow = new jd.i_2(tokenFlow, refreshedTokens);
    fd.j_2 singleVal = new fd.j_2(mappedFlow);

    // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends; any other result
    // means the call finished, and xd.o_2.a is returned.
    Object obj = a9.r_2.c(singleVal.c(authManager.tokenProvider.afterRefresh()), continuation);
    if (obj == ce.a_2.COROUTINE_SUSPENDED) {
      return obj;
    }
    return xd.o_2.a;
  }

  @Override
  public final Object loginWithPassword(String password, LoginContinuation continuation) {
    // The session is checked before the password, so a missing session fails first.
    AuthSession _authApi = farmnetApi._authApi;
    if (_authApi == null) {
      le.i_2.l("_authApi");
      throw null;
    }

    le.i_2.f(password, "password");
    AuthManager authManager = _authApi.authManager;
    authManager.getClass();

    AuthApi authService = authManager.authService;
    String clientId = authManager.backendConfiguration.getClientId();

    // The body is sent form-encoded in UTF-8, as OAuth 2.0 token requests are, and any response
    // type is accepted.
    Map requestProperties = yd.d0_2.Q0(new xd.h_2("Accept", "*/*"), new xd.h_2("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8"));
    wc.t_2 apiResponse = authService.requestToken("iot-tan", password, requestProperties, "offline_access", "password", clientId);

    // Received tokens are stored through StoreTokenFunction before PermissionsLookup runs on the
    // same session.
    StoreTokenFunction mapped = new StoreTokenFunction(authManager);
    DispatchingMapper storedTokens = new DispatchingMapper(mapped, 11);
    apiResponse.getClass();

    jd.f_2 refreshedTokens = new jd.f_2(apiResponse, storedTokens);

    PermissionsLookup apiPermissions = new PermissionsLookup(_authApi);
    ResultMapper permissions = new ResultMapper(apiPermissions, 21);

    jd.l resultFlow = new jd.l(refreshedTokens, permissions);

    fd.h_2 deviceRegistration = new fd.h_2(resultFlow);

    // Same suspension handling as fetchAuthToken.
    Object obj = a9.r_2.c(deviceRegistration, continuation);
    if (obj == ce.a_2.COROUTINE_SUSPENDED) {
      return obj;
    }

    return xd.o_2.a;
  }

}
