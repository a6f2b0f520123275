/*
 * Implements PreferencesStore on RxSharedPreferences. Each getter builds a Preference for a key
 * and a default and reads it once, each observer returns that Preference's asObservable, and each
 * setter writes through it. The raw SharedPreferences is used only where the wrapper is bypassed:
 * the clear done by PreferencesClearTask, the single-key removal in remove, and the presence check
 * in observeStringSet. Mapped and enum values are kept as strings through a ValueMapper, and parse
 * failures fall back to the default.
 */
package prefs;

import android.content.SharedPreferences;

import app.api.coroutines.ResultMapper;

import io.reactivex.internal.operators.completable.CompletableFromAction;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import io.reactivex.internal.operators.observable.ObservableMap;

import java.util.Collections;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import kotlin.collections.SetsKt;

public final class SharedPreferencesStore implements PreferencesStore {
    public final RxSharedPreferences preferences;
    public final SharedPreferences sharedPreferences;

    public SharedPreferencesStore(RxSharedPreferences preferences, SharedPreferences sharedPreferences) {
        this.preferences = preferences;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public CompletableFromAction keyChanges() {
        // Nothing is cleared until the Completable is subscribed, and each subscription runs the
        // clear again; a failed commit arrives as an error.
        return new CompletableFromAction(new PreferencesClearTask(0, this));
    }

    @Override
    public int getInt() {
        // getInt and putInt always use the appversion key, with 0 when it is absent; the clear
        // task keeps this key.
        Object value = this.preferences.getInteger("appversion", 0).get();
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        return ((Number) value).intValue();
    }

    @Override
    public void putInt(int value) {
        this.preferences.getInteger("appversion").set(value);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        Object value = this.preferences.getLong(key, defaultValue).get();
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        return ((Number) value).longValue();
    }

    @Override
    public void putLong(String key, long value) {
        this.preferences.getLong(key).set(value);
    }

    @Override
    public String getString(String key, String defaultValue) {
        Object value = this.preferences.getString(key, defaultValue).get();
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        return (String) value;
    }

    @Override
    public void remove() {
        // apply updates memory at once and writes to disk in the background, returning no result;
        // only filteredDevicesLanes is removed.
        this.sharedPreferences.edit().remove("filteredDevicesLanes").apply();
    }

    @Override
    public void putString(String key, String value) {
        // The empty default only affects reads; set overwrites whatever is stored.
        this.preferences.getString(key, "").set(value);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = this.preferences.getBoolean(key, defaultValue).get();
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        return ((Boolean) value).booleanValue();
    }

    @Override
    public void putBoolean(String key, boolean value) {
        this.preferences.getBoolean(key).set(value);
    }

    @Override
    public Set getStringSet(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // An absent key yields an empty set, not null.
        Object value = this.preferences.getStringSet(key, SetsKt.emptySet()).get();
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        return (Set) value;
    }

    @Override
    public void putStringSet(String key, Set<String> value) {
        Intrinsics.checkNotNullParameter(key, "key");
        RxSharedPreferences preferences = this.preferences;
        preferences.getClass();
        preferences.getStringSet(key, Collections.emptySet()).set(value);
    }

    @Override
    public Observable observeAll() {
        // Follows only the appversion integer, with 0 for an absent key, rather than all
        // preferences.
        Observable observable = this.preferences.getInteger("appversion", 0).asObservable();
        Intrinsics.checkNotNullExpressionValue(observable, "asObservable(...)");
        return observable;
    }

    @Override
    public Observable observeLong(String key, long defaultValue) {
        Observable observable = this.preferences.getLong(key, defaultValue).asObservable();
        Intrinsics.checkNotNullExpressionValue(observable, "asObservable(...)");
        return observable;
    }

    @Override
    public Observable observeString(String key, String defaultValue) {
        Observable observable = this.preferences.getString(key, defaultValue).asObservable();
        Intrinsics.checkNotNullExpressionValue(observable, "asObservable(...)");
        return observable;
    }

    @Override
    public Observable observeBoolean(String key, boolean defaultValue) {
        Observable observable = this.preferences.getBoolean(key, defaultValue).asObservable();
        Intrinsics.checkNotNullExpressionValue(observable, "asObservable(...)");
        return observable;
    }

    @Override
    public Observable<Set<String>> observeStringSet(String key, Set<String> defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Observable observable = this.preferences.getStringSet(key, defaultValue).asObservable();
        // An absent key gives the default itself, as SharedPreferences.getStringSet does (the
        // served RxSharedPreferences hands out a copy), which SetToOptionalMapper compares by identity.
        observable = observable.map(set -> this.sharedPreferences.contains(key) ? set : defaultValue);
        Intrinsics.checkNotNullExpressionValue(observable, "asObservable(...)");
        return observable;
    }

    @Override
    public <T> T getValue(String key, T defaultValue, PreferencesStore.ValueMapper<T> mapper) {
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        try {
            // The default is encoded so that an absent key reads back as that string and decodes
            // to defaultValue. Any exception in encode, in the read or in decode also returns
            // defaultValue.
            Object value = this.preferences.getString(key, mapper.encode(defaultValue)).get();
            Intrinsics.checkNotNullExpressionValue(value, "get(...)");
            return mapper.decode((String) value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    @Override
    public <T> void putValue(String key, T value, PreferencesStore.ValueMapper<T> mapper) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        // The value is stored as the mapper's string, so reads need a mapper whose decode accepts
        // that string.
        this.preferences.getString(key, "").set(mapper.encode(value));
    }

    @Override
    public Observable observeEnum(String key, Enum defaultValue, PreferencesStore.ValueMapper mapper) {
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        // An absent key emits encode(defaultValue). Each emitted string passes through
        // SafeValueParser, so a malformed stored string is emitted as defaultValue instead of
        // being thrown by decode.
        Observable observable = this.preferences.getString(key, mapper.encode(defaultValue)).asObservable();
        observable.getClass();
        return new ObservableMap<>(observable, new ResultMapper(new SafeValueParser(mapper, defaultValue), 6));
    }
}
