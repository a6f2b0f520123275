package app.repository;

import core.model.CoreTokens;

/**
 * A token stream plus token refresh and password login, which take continuations.
 */
public interface RegistrationRepository {

  kotlinx.coroutines.flow.Flow<CoreTokens> observeRegistrations();

  Object fetchAuthToken(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

  Object loginWithPassword(String password, LoginContinuation continuation);

  /**
   * The suspend form of loginWithPassword, as Kotlin callers see it: the caller's continuation is
   * wrapped in a LoginContinuation.
   */
  default Object loginWithPassword(String password, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return loginWithPassword(password, new LoginContinuation(continuation));
  }

}
