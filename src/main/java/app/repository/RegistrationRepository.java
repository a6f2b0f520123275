package app.repository;

import core.model.CoreTokens;

/**
 * A token stream plus token refresh and password login, which take continuations.
 */
public interface RegistrationRepository {

  kotlinx.coroutines.flow.e_2<CoreTokens> observeRegistrations();

  Object fetchAuthToken(be.d_2<? super xd.o_2> continuation);

  Object loginWithPassword(String password, LoginContinuation continuation);

}
