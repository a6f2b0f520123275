package prefs;

import android.content.SharedPreferences;

import app.api.coroutines.ResultMapper;

import fd.f_2;

import g1.g_2;

import id.y_2;

import java.util.Collections;
import java.util.Set;

import le.i_2;

import wc.n_2;

import yd.w_2;

/**
 * Typed reads and writes go through preferences; sharedPreferences is used directly only for
 * clearing and remove().
 */
public final class SharedPreferencesStore implements PreferencesStore {
    public final g_2 preferences;
    public final SharedPreferences sharedPreferences;

    public SharedPreferencesStore(g_2 preferences, SharedPreferences sharedPreferences) {
        this.preferences = preferences;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public f_2 keyChanges() {
        // The task runs against this store and keeps the app version and the two tracking keys.
        return new f_2(new PreferencesClearTask(0, this));
    }

    @Override
    public int getInt() {
        // This reads the same b(0) entry that observeAll watches.
        Object value = this.preferences.b(0).a();
        i_2.e(value, "get(...)");
        return ((Number) value).intValue();
    }

    @Override
    public void putInt(int value) {
        this.preferences.b(g_2.c).b(value);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        Object value = this.preferences.c(key, defaultValue).a();
        i_2.e(value, "get(...)");
        return ((Number) value).longValue();
    }

    @Override
    public void putLong(String key, long value) {
        this.preferences.c(key, g_2.e).b(value);
    }

    @Override
    public String getString(String key, String defaultValue) {
        Object value = this.preferences.d(key, defaultValue).a();
        i_2.e(value, "get(...)");
        return (String) value;
    }

    @Override
    public void remove() {
        // Removes only "filteredDevicesLanes". apply writes asynchronously, unlike the checked
        // commit used when clearing.
        this.sharedPreferences.edit().remove("filteredDevicesLanes").apply();
    }

    @Override
    public void putString(String key, String value) {
        this.preferences.d(key, "").b(value);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = this.preferences.a(key, defaultValue).a();
        i_2.e(value, "get(...)");
        return ((Boolean) value).booleanValue();
    }

    @Override
    public void putBoolean(String key, boolean value) {
        this.preferences.a(key, g_2.d).b(value);
    }

    @Override
    public Set getStringSet(String key) {
        i_2.f(key, "key");
        Object value = this.preferences.e(key, w_2.t).a();
        i_2.e(value, "get(...)");
        return (Set) value;
    }

    @Override
    public void putStringSet(String key, Set<String> value) {
        i_2.f(key, "key");
        g_2 preferences = this.preferences;
        preferences.getClass();
        preferences.e(key, Collections.emptySet()).b(value);
    }

    @Override
    public y_2 observeAll() {
        y_2 observable = this.preferences.b(0).e;
        i_2.e(observable, "asObservable(...)");
        return observable;
    }

    @Override
    public y_2 observeLong(String key, long defaultValue) {
        y_2 observable = this.preferences.c(key, defaultValue).e;
        i_2.e(observable, "asObservable(...)");
        return observable;
    }

    @Override
    public y_2 observeString(String key, String defaultValue) {
        y_2 observable = this.preferences.d(key, defaultValue).e;
        i_2.e(observable, "asObservable(...)");
        return observable;
    }

    @Override
    public y_2 observeBoolean(String key, boolean defaultValue) {
        y_2 observable = this.preferences.a(key, defaultValue).e;
        i_2.e(observable, "asObservable(...)");
        return observable;
    }

    @Override
    public n_2<Set<String>> observeStringSet(String key, Set<String> defaultValue) {
        i_2.f(key, "key");
        y_2 observable = this.preferences.e(key, defaultValue).e;
        i_2.e(observable, "asObservable(...)");
        return observable;
    }

    @Override
    public <T> T getValue(String key, T defaultValue, PreferencesStore.ValueMapper<T> mapper) {
        // An absent key falls back to the encoded default, which decodes back to defaultValue. Any
        // encode or decode failure also returns defaultValue instead of throwing.
        i_2.f(defaultValue, "defaultValue");
        i_2.f(mapper, "mapper");
        try {
            Object value = this.preferences.d(key, mapper.encode(defaultValue)).a();
            i_2.e(value, "get(...)");
            return mapper.decode((String) value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    @Override
    public <T> void putValue(String key, T value, PreferencesStore.ValueMapper<T> mapper) {
        i_2.f(mapper, "mapper");
        // Only the encoded string is stored, so the same mapper must be used when reading through
        // getValue or observeEnum.
        this.preferences.d(key, "").b(mapper.encode(value));
    }

    @Override
    public y_2 observeEnum(String key, Enum defaultValue, PreferencesStore.ValueMapper mapper) {
        i_2.f(defaultValue, "defaultValue");
        // Each emitted string goes through SafeValueParser, so an undecodable value emits
        // defaultValue rather than an error.
        y_2 observable = this.preferences.d(key, mapper.encode(defaultValue)).e;
        observable.getClass();
        return new y_2<>(observable, new ResultMapper(new SafeValueParser(mapper, defaultValue), 6));
    }
}
