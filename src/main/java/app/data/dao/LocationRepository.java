package app.data.dao;

import core.model.CoreTokens;

/**
 * Loads, stores and exposes CoreTokens values through a TokensMappingFlow source.
 */
public interface LocationRepository {
    TokensMappingFlow getLocationSource();

    Object loadLocation(kotlin.coroutines.Continuation<? super CoreTokens> continuation);

    void storeLocation(CoreTokens coreTokens);

    /**
     * The stored tokens as a flow, null while none are stored or when they cannot be restored.
     */
    TokensMappingFlow observeTokens();

    /**
     * The stored tokens, or null when none are stored.
     */
    Object tokens(kotlin.coroutines.Continuation<? super CoreTokens> continuation);

    /**
     * The tokens of getLocationSource once they are stored and readable; the nulls are left out.
     */
    default kotlinx.coroutines.flow.Flow<CoreTokens> observeRegistration() {
        return kotlinx.coroutines.flow.FlowKt.filterNotNull(getLocationSource());
    }
}
