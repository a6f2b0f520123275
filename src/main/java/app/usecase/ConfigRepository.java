package app.usecase;

import app.beacon3.UserMessage;

import kotlin.coroutines.Continuation;

public interface ConfigRepository {
    Object loadConfig(Continuation continuation);

    /**
     * Suspends and resumes with a UserMessage.
     */
    Object loadConfigFor(String str, Continuation<? super UserMessage> continuation);

    /**
     * Loads the message of this version (its id is the version without dots); suspends and resumes
     * with the UserMessage, or null when there is none. One to show only once is marked as shown.
     */
    Object showUserMessage(String password, Continuation<? super UserMessage> continuation);
}
