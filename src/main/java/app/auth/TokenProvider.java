package app.auth;

/**
 * Stores and supplies the token pair. refresh is used after a refresh is rejected.
 */
public interface TokenProvider {

    io.reactivex.internal.operators.single.SingleMap get();

    String getAccessToken();

    void saveToken(TokenPair pair);

    io.reactivex.Completable refresh();
}
