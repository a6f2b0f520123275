// Continuation of RegistrationRepositoryImpl.loginWithPassword over the caller's continuation.
package app.repository;

/**
 * Resumes the caller once the login has completed: a failure is rethrown to the caller, a success
 * resumes it with kotlin.Unit.
 */
public final class LoginContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public LoginContinuation(kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        super((kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return kotlin.Unit.INSTANCE;
    }
}
