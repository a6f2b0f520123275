package app.usecase;

import app.beacon3.UserMessage;

import kotlin.coroutines.Continuation;

public interface ConfigRepository {
    Object loadConfig(Continuation continuation);

    /**
     * Suspends and resumes with a UserMessage.
     */
    Object loadConfigFor(String str, Continuation<? super UserMessage> continuation);

    /** Marks the message with this id as shown; suspends and resumes with the UserMessage. */
    Object showUserMessage(String password, Continuation<? super UserMessage> continuation);
}
