/*
 * Holds the suspended state of UserMessageRepositoryImpl.fetch: the saved repository, the last
 * result and a label.
 */
package app.repository;

@de.e_2(c = "de.mimetro.activecore.data.repository.UserMessageRepositoryImpl", f = "UserMessageRepositoryImpl.kt", l = 27, m = "fetch")
public final class UserMessageFetchContinuation extends de.c_2 {
    public UserMessageRepositoryImpl savedRepository;
    public Object result;
    public int label;
    public final UserMessageRepositoryImpl repositoryRef;

    public UserMessageFetchContinuation(UserMessageRepositoryImpl repository, be.d_2<? super UserMessageFetchContinuation> continuation) {
        super((be.d_2) continuation);
        repositoryRef = repository;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // The top bit of label is set before fetch is called again with this object; fetch reads
        // label itself.
        this.label |= Integer.MIN_VALUE;
        // fetch is called with null as its first argument and this object as its continuation, and
        // o always returns COROUTINE_SUSPENDED.
        repositoryRef.fetch(null, this);
        return ce.a_2.COROUTINE_SUSPENDED;
    }
}
