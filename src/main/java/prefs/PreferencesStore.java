/*
 * Declares the key-value storage contract for reading and writing app settings, with two forms for
 * each type: one-shot get and put calls, and Observables that follow a key. Values of other types
 * are stored as strings through a ValueMapper. getInt, putInt and remove take no key, so the key
 * they touch is fixed by the implementation.
 */
package prefs;

import io.reactivex.internal.operators.completable.CompletableFromAction;

import io.reactivex.internal.operators.observable.ObservableMap;

import java.util.Set;

import io.reactivex.Observable;

public interface PreferencesStore {
    PreferencesStoreCompanion Companion = PreferencesStoreCompanion.INSTANCE;

    CompletableFromAction keyChanges();

    int getInt();

    void putInt(int value);

    long getLong(String key, long defaultValue);

    void putLong(String key, long value);

    String getString(String key, String defaultValue);

    void putString(String key, String value);

    boolean getBoolean(String key, boolean defaultValue);

    void putBoolean(String key, boolean value);

    Set getStringSet(String key);

    void putStringSet(String key, Set<String> value);

    Observable observeAll();

    Observable observeLong(String key, long defaultValue);

    Observable observeString(String key, String defaultValue);

    Observable observeBoolean(String key, boolean defaultValue);

    Observable<Set<String>> observeStringSet(String key, Set<String> defaultValue);

    void remove();

    <T> T getValue(String key, T defaultValue, ValueMapper<T> mapper);

    <T> void putValue(String key, T value, ValueMapper<T> mapper);

    Observable observeEnum(String key, Enum defaultValue, ValueMapper mapper);

    /**
     * Converts a value to its stored string and back. For an absent key SharedPreferencesStore
     * decodes encode(defaultValue), so a pair that round-trips returns the default unchanged.
     */
    public interface ValueMapper<T> {
        T decode(String value);

        String encode(T value);
    }

    public static final class PreferencesStoreCompanion {
        public static final PreferencesStoreCompanion INSTANCE = new PreferencesStoreCompanion();
    }
}
