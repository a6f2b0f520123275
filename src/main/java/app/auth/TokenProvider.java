package app.auth;

/**
 * Stores and supplies the token pair. refresh is used after a refresh is rejected.
 */
public interface TokenProvider {

    io.reactivex.internal.operators.single.SingleMap get();

    String getAccessToken();

    void saveToken(TokenPair pair);

    io.reactivex.Completable refresh();

    /**
     * Runs after the tokens were given up (the logout call of RegistrationRepositoryImpl); the same
     * clean-up as refresh.
     */
    default io.reactivex.Completable afterRefresh() {
        return refresh();
    }
}
