/*
 * Supplies and stores the auth tokens for the device API. saveToken writes a TokenPair to
 * registrationDao as CoreTokens, and get reads them back through a coroutine and maps them to a
 * TokenPair. refresh hands back deleteDao's Completable, and getAccessToken picks an API key name
 * from the stored backend preference.
 */
package app.beacon;

import app.api.coroutines.PreferencesHolder;
import app.auth.TokenPair;
import app.auth.TokenProvider;
import app.data.dao.DataSource;
import app.data.dao.LocationRepository;
import app.viewmodel2.MappingAdapter;

import core.model.CoreTokens;

import kotlin.jvm.internal.Intrinsics;

import prefs.PreferencesStore;

public final class IotRegistrationRepository implements TokenProvider {
    public final DataSource deleteDao;
    public final PreferencesHolder iotApiKeyProvider;
    public final LocationRepository registrationDao;

    public IotRegistrationRepository(PreferencesHolder preferencesHolder, DataSource dataSource, LocationRepository locationRepository) {
        Intrinsics.checkNotNullParameter(preferencesHolder, "iotApiKeyProvider");
        Intrinsics.checkNotNullParameter(dataSource, "deleteDao");
        Intrinsics.checkNotNullParameter(locationRepository, "registrationDao");
        this.iotApiKeyProvider = preferencesHolder;
        this.deleteDao = dataSource;
        this.registrationDao = locationRepository;
    }

    @Override
    public final void saveToken(TokenPair tokenPair) {
        // Field order is access then refresh, matching RegistrationEntityMapper, which turns
        // CoreTokens back into a TokenPair.
        this.registrationDao.storeLocation(new CoreTokens(tokenPair.accessToken, tokenPair.refreshToken));
    }

    @Override
    public final io.reactivex.Completable refresh() {
        return this.deleteDao.getSource();
    }

    // Picks the API key of the configured backend; unknown backends fall back to prod.
    @Override
    public final String getAccessToken() {
        PreferencesStore iotPreferences = this.iotApiKeyProvider.iotPreferences;
        // The preference is read anew for each comparison, with default "". For example, "dev-13"
        // fails the prod and preprod tests and returns DEV_IOT_API_KEY, while a missing value
        // fails all three and ends at the prod key.
        if (!Intrinsics.areEqual(iotPreferences.getString("backend", ""), "prod")) {
            if (Intrinsics.areEqual(iotPreferences.getString("backend", ""), "preprod")) {
                return "PREPROD_IOT_API_KEY";
            }
            return Intrinsics.areEqual(iotPreferences.getString("backend", ""), "dev-13") ? "DEV_IOT_API_KEY" : "PROD_IOT_API_KEY";
        } else {
            return "PROD_IOT_API_KEY";
        }
    }

    @Override
    public final io.reactivex.internal.operators.single.SingleMap get() {
        // rxSingle is cold, so GetTokenContinuation runs afresh for every subscriber rather than
        // once here.
        io.reactivex.Single source = kotlinx.coroutines.rx2.RxSingleKt.rxSingle(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new GetTokenContinuation(this, null));
        RegistrationEntityMapper registrationEntityMapper = RegistrationEntityMapper.INSTANCE;
        return new io.reactivex.internal.operators.single.SingleMap(source, new MappingAdapter(registrationEntityMapper, 4));
    }
}
