package de.mimetro.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mikepenz.aboutlibraries.ui.LibsActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.beacon3.DeviceKind;
import app.component.ComponentImpl;
import app.information.AppInformationSettingFragment;
import de.mimetro.active.gui.feedback.FeedbackActivity;
import de.mimetro.active.gui.main.MainActivity;
import de.mimetro.active.gui.view.SettingAppInfoLabel;
import de.mimetro.active.gui.view.SettingAppSwitchLabel;
import de.mimetro.active.gui.welcometour.WelcomeTourActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import settings.InfoFragment;
import settings.SettingsContainerFragment;
import settings.SettingsDetailFragment;
import settings.SettingsMenuFragment;

/** The settings tab: its menu, the app information screen and sending feedback. */
public class SettingsJobsTest extends JobTestBase {
    ComponentImpl component;
    MainActivity main;
    SettingsContainerFragment settings;

    /** Registers with the tan, opens the main screen and selects its settings item. */
    private void openSettings(String tan, DeviceKind.ProfileType profile) throws Exception {
        JobTests.deviceReady();
        component = JobTests.register(tan);
        if (profile != null) BuildersKt.runBlocking(Dispatchers.getIO(), // as chosen in the welcome tour
                (scope, cont) -> component.settingsRepositoryProvider.get().updateProfile(profile, cont));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.menu_item_settings);
        settings = JobTests.await(() -> main.getVisibleFragment() instanceof SettingsContainerFragment
                ? (SettingsContainerFragment) main.getVisibleFragment() : null);
        JobTests.until(() -> shown() instanceof SettingsMenuFragment);
    }

    /** The settings screen that shows in the tab. */
    private Fragment shown() {
        return settings.getChildFragmentManager().findFragmentById(R.id.settingsContainer);
    }

    /** Clicks the menu item and waits until its screen of the given type is up. */
    private Fragment click(int item, Class<? extends Fragment> screen) {
        main.findViewById(item).performClick();
        return JobTests.await(() -> screen.isInstance(shown()) && shown().isResumed() ? shown() : null);
    }

    @Test
    public void settingsMenuOpensItsEntriesAndTogglesNightMode() throws Exception {
        openSettings("K7M2Q", null);
        click(R.id.settingsSettingMenuNotifications, SettingsDetailFragment.class);
        main.onBackPressed();
        JobTests.until(() -> shown() instanceof SettingsMenuFragment);
        click(R.id.settingsSettingMenuInfo, InfoFragment.class);
        main.onBackPressed();
        JobTests.until(() -> shown() instanceof SettingsMenuFragment);
        // The toolbar's night mode item switches the stored day choice to night.
        int before = component.getUserRepository().getZoom();
        Toolbar toolbar = shown().requireView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_night_mode, 0);
        assertEquals(before == 0 ? 1 : 0, component.getUserRepository().getZoom());
        assertEquals(before == 0 ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO,
                AppCompatDelegate.getDefaultNightMode());
        main.findViewById(R.id.settingsSettingMenuWelcomeTour).performClick();
        Intent tour = shadowOf(main).getNextStartedActivity();
        assertEquals(WelcomeTourActivity.class.getName(), tour.getComponent().getClassName());
        assertTrue(tour.getBooleanExtra("startFromSettingKey", false));
    }

    @Test
    public void theInfoScreenOpensTheLicences() throws Exception {
        openSettings("K7M2Q", null);
        Fragment info = click(R.id.settingsSettingMenuInfo, InfoFragment.class);
        info.requireView().findViewById(R.id.licencesText).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LibsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Open source licenses", intent.getStringExtra("ABOUT_LIBRARIES_TITLE"));
        LibsActivity licences = Robolectric.buildActivity(LibsActivity.class, intent).setup().get();
        // The screen lists the app's libraries with their licences (res/raw/aboutlibraries.json).
        JobTests.row(licences, com.mikepenz.aboutlibraries.R.id.cardListView, "Android AppCompat Library");
    }

    @Test
    public void appInformationShowsTheAccountAndSwitchesPowerSupplyTracking() throws Exception {
        openSettings("4711-0815", DeviceKind.ProfileType.MACHINE);
        Fragment info = click(R.id.settingsSettingMenuApplicationInfo, AppInformationSettingFragment.class);
        // The registration's last update and the active boxes' last contact show in their rows.
        for (int row : new int[]{R.id.statusLabel, R.id.subtitleLabel}) {
            TextView value = ((SettingAppInfoLabel) info.requireView().findViewById(row)).getBinding().valueText;
            JobTests.until(() -> value.getText().length() > 0);
        }
        // Online, its refresh action reloads the fields, user, colleagues and active boxes rows, each
        // in progress until its reload reports back.
        info.requireView().findViewById(R.id.actionText).performClick();
        java.util.List<SettingAppInfoLabel> rows = java.util.stream.IntStream.of(R.id.valueLabel, R.id.statusLabel, R.id.powerNoteLabel,
                R.id.subtitleLabel).mapToObj(id -> (SettingAppInfoLabel) info.requireView().findViewById(id)).toList();
        for (SettingAppInfoLabel row : rows) assertEquals(SettingAppInfoLabel.AlertType.TYPE_PROGRESS, row.getAlertType());
        JobTests.until(() -> rows.stream().noneMatch(row -> row.getAlertType() == SettingAppInfoLabel.AlertType.TYPE_PROGRESS));
        // The power supply switch turns tracking on external power off, and the choice is stored.
        SettingAppSwitchLabel power = info.requireView().findViewById(R.id.trackingPowerLabel);
        assertTrue(power.isShown());
        JobTests.until(() -> power.getSwitch().isChecked());
        power.getSwitch().performClick();
        assertEquals(Boolean.FALSE, BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, cont) -> FlowKt.first(component.settingsRepositoryProvider.get().observeEnabled(), cont)));
    }

    @Test
    public void feedbackFromTheSettingsIsStored() throws Exception {
        openSettings("K7M2Q", null);
        main.findViewById(R.id.settingsSettingMenuFeedback).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        // The phone number and the mail address in the text open the dialer and a mail composer.
        TextView text = (TextView) feedback.getBinding().title;
        for (FeedbackActivity.ClickSpan link : ((Spanned) text.getText()).getSpans(0, text.length(),
                FeedbackActivity.ClickSpan.class)) link.onClick(text);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(feedback).getNextStartedActivity().getAction()); // last first
        assertEquals(Intent.ACTION_DIAL, shadowOf(feedback).getNextStartedActivity().getAction());
        feedback.getBinding().avatar.performClick();
        ((TextView) feedback.getBinding().input).setText("The map loads slowly");
        shadowOf(feedback).clickMenuItem(R.id.item_get_email_title);
        // The entry is stored (in the Firestore stand-in) and the screen closes.
        JobTests.until(feedback::isFinishing);
        assertTrue(feedback.getViewModel().sending.getValue());
    }
}
