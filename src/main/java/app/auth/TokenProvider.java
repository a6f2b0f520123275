package app.auth;

/**
 * Stores and supplies the token pair. refresh is used after a refresh is rejected.
 */
public interface TokenProvider {

    jd.l get();

    String getAccessToken();

    void saveToken(TokenPair pair);

    wc.a_2 refresh();
}
