package app.repository;

/**
 * Continuation for UserMessageRepositoryImpl.fetch. It keeps the repository and the last result
 * across suspension.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.mimetro.activecore.data.repository.UserMessageRepositoryImpl", f = "UserMessageRepositoryImpl.kt", l = 27, m = "fetch")
public final class UserMessageFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public UserMessageRepositoryImpl savedRepository;
    public Object result;
    public int label;
    public final UserMessageRepositoryImpl repositoryRef;

    public UserMessageFetchContinuation(UserMessageRepositoryImpl repository, kotlin.coroutines.Continuation<? super UserMessageFetchContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        repositoryRef = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks a resume, so fetch continues from its saved state
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        repositoryRef.fetch(null, this);
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
