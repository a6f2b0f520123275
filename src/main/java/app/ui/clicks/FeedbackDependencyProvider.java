/*
 * Builds one of five objects on each get() call, chosen by providerId, and passes whatever the
 * wrapped provider returns to that object's constructor after casting it to the type the
 * constructor needs. Ids 0 to 3 select FeedbackViewModel, UserViewModel, PayloadMapper and
 * UserMessageStore. Any other id, negative included, builds NativeLocationProvider from a Context.
 * A new instance is made on every call, and a provider value of the wrong type fails with
 * ClassCastException.
 */
package app.ui.clicks;

import android.content.Context;

import app.data.dao.UserMessageStore;
import app.location.NativeLocationProvider;
import app.usecase.SettingsRepository;
import app.usecase.TrackingCounter;
import app.viewmodel.UserViewModel;

import f1.e_2;

import k8.c_2;

import mqtt.PayloadMapper;

import prefs.PreferencesStore;

import wd.a_2;

public final class FeedbackDependencyProvider implements c_2 {
    public final int providerId;
    public final a_2 provider;

    public FeedbackDependencyProvider(a_2 provider, int providerId) {
        this.providerId = providerId;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0:
                return new FeedbackViewModel((TrackingCounter) this.provider.get());
            case 1:
                return new UserViewModel((SettingsRepository) this.provider.get());
            case 2:
                return new PayloadMapper((e_2) this.provider.get());
            case 3:
                return new UserMessageStore((PreferencesStore) this.provider.get());
            default:
                return new NativeLocationProvider((Context) this.provider.get());
        }
    }
}
