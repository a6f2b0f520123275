package app.data.dao;

import core.model.CoreTokens;

/**
 * Loads, stores and exposes CoreTokens values through a TokensMappingFlow source.
 */
public interface LocationRepository {
    TokensMappingFlow getLocationSource();

    Object loadLocation(kotlin.coroutines.Continuation<? super CoreTokens> continuation);

    void storeLocation(CoreTokens coreTokens);
}
