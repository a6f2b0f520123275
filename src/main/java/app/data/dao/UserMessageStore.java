/*
 * Records which app version last had its user message shown, in the preference
 * "didShowUserMessageForVersion", and answers whether a given version matches it. observeByKey
 * takes only the first value the preference stream emits and maps it through ValueMatcher. Its
 * Single therefore emits true only when the stored version equals the argument. putKey stores a
 * new version, which later observeByKey calls compare against.
 */
package app.data.dao;

import app.api.coroutines.ResultMapper;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableElementAtSingle;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.single.SingleMap;
import prefs.PreferencesStore;

public final class UserMessageStore implements FlowSource {
    public final PreferencesStore preferences;

    public UserMessageStore(PreferencesStore activeSharedPreferences) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activeSharedPreferences, "activeSharedPreferences");
        this.preferences = activeSharedPreferences;
    }

    @Override // app.data.dao.FlowSource
    public SingleMap observeByKey(String version) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(version, "version");
        Observable source = this.preferences.observeString("didShowUserMessageForVersion", "");
        ObservableElementAtSingle firstValue = new ObservableElementAtSingle<>(source, 0L, "");
        return new SingleMap<>(firstValue, new ResultMapper(new ValueMatcher(version), 5));
    }

    /** Remembers that the message of this version was shown. */
    @Override // app.data.dao.FlowSource
    public void putKey(String version) {
        this.preferences.putString("didShowUserMessageForVersion", version);
    }
}
