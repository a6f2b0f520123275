package app.data.dao;

import app.api.coroutines.ResultMapper;
import id.j_2;
import id.y_2;
import jd.l;
import prefs.PreferencesStore;

public final class UserMessageStore implements FlowSource {
    public final PreferencesStore preferences;

    public UserMessageStore(PreferencesStore activeSharedPreferences) {
        le.i_2.f(activeSharedPreferences, "activeSharedPreferences");
        this.preferences = activeSharedPreferences;
    }

    /**
     * Emits whether the stored version equals the given one; while the key is absent, its default
     * is compared instead.
     */
    @Override // app.data.dao.FlowSource
    public l observeByKey(String version) {
        le.i_2.f(version, "version");
        y_2 source = this.preferences.observeString("didShowUserMessageForVersion", "");
        j_2 firstValue = new j_2<>(source, "");
        return new l<>(firstValue, new ResultMapper(new ValueMatcher(version), 5));
    }
}
