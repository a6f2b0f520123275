/*
 * Inflates the start screens' layouts from an app-themed context and asserts their initial state
 * and view lookups, so a layout edit that breaks a binding or a number the screens look up fails
 * here. Each test inflates through the inflater that setUp builds before it. Some tests pass views
 * found with ViewBindings.findChildViewById into binding constructors by hand, as the screens'
 * code does. Other checks resolve strings, colors and drawables by number and show a themed dialog
 * on a Robolectric activity.
 */
package de.mimetro.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.firebase_auth_api.o1_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import androidx.navigation.i_2;
import app.pages.FragmentBeaconMapBinding;
import app.screens.WelcomeTourInfoBinding;
import databinding.WelcomeTourBinding;
import ui.binding.AnalyticsOptInBinding;
import ui.binding.FooterBinding;
import ui.binding.RegisterBinding;

/**
 * The start screens' layouts inflate in the app theme and bind the way their code does: by the
 * bindings' own lookups, and by the numeric ids that the activities and fragments check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartScreensLayoutTest {
    private Context context;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // Wrapping the application in AppTheme lets theme attributes that the layouts and Material
        // views read resolve during inflation, which the bare application context cannot supply.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        inflater = LayoutInflater.from(context);
    }

    @Test
    public void registerBinds() {
        RegisterBinding binding = RegisterBinding.inflate(inflater);
        // The binding exposes one view under two field names, and both must hold the same
        // instance.
        assertSame(binding.progressContainer, binding.loadingIndicator);
        // The container must start hidden in the layout itself, since nothing has changed its
        // visibility yet.
        assertEquals(View.GONE, binding.fragmentContainer.getVisibility());
        assertEquals(R.id.fragmentContainer, binding.fragmentContainer.getId());
        // The text comes from the default-locale string resource, so changing that string also
        // fails this check.
        assertEquals("Register", binding.btnSubmit.getText().toString());
    }

    @Test
    public void analyticsOptInBinds() {
        AnalyticsOptInBinding binding = AnalyticsOptInBinding.inflate(inflater);
        assertFalse(binding.optInSwitch.isChecked());
    }

    @Test
    public void welcomeTourBinds() {
        WelcomeTourBinding binding = WelcomeTourBinding.inflate(inflater);
        // Swiping must be off and the next button disabled in the layout before any page is shown.
        assertFalse(binding.pager.getAllowSwiping());
        assertFalse(binding.nextButton.isEnabled());
        assertNotNull(binding.tabs);
    }

    @Test
    public void welcomeTourPagesBind() {
        FragmentBeaconMapBinding profile = FragmentBeaconMapBinding.inflate(inflater, null, false);
        // Each option's id must equal the number that is checked here; renumbered resources make
        // these assertions fail.
        assertEquals(2131297044, profile.firstOption.getId());
        assertEquals(2131297046, profile.secondOption.getId());
        assertEquals(2131297049, profile.thirdOption.getId());
        // Pins the layout constant to this value, so a shift in resource numbering shows up here.
        assertEquals(0x7f0c0073, R.layout.fragment_welcome_tour_profile);

        WelcomeTourInfoBinding info = WelcomeTourInfoBinding.inflate(inflater, null, false);
        assertEquals(2131297052, info.button.getId());

        // WelcomeTourDoneFragment's own lookups
        View done = inflater.inflate(2131492977, null, false);
        // The root must be a ScrollView, and each lookup must find a child of the expected type.
        assertTrue(done instanceof ScrollView);
        assertNotNull(ViewBindings.<TextView>findChildViewById(done, 2131297060));
        assertNotNull(ViewBindings.<ImageView>findChildViewById(done, 2131297061));
        assertNotNull(ViewBindings.<TextView>findChildViewById(done, 2131297062));

        assertNotNull(inflater.inflate(R.layout.welcome_pager_view, null, false));
        assertNotNull(inflater.inflate(R.layout.welcome_second_pager_view, null, false));
        // For the pager pages, inflating without an exception is the whole check; the elements
        // layout must also contain a recyclerView.
        assertNotNull(inflater.inflate(R.layout.fragment_elements, null, false).findViewById(R.id.recyclerView));
    }

    @Test
    public void updateTourBindsLikeItsActivity() {
        View view = inflater.inflate(2131492923, null, false);
        int[] images = {2131296268, 2131296531, 2131296540, 2131296986};
        // For each image id, the next two ids must be TextViews in the same layout, so this loop
        // holds only while those ids stay consecutive.
        for (int image : images) {
            assertTrue(ViewBindings.findChildViewById(view, image) instanceof ImageView);
            assertTrue(ViewBindings.findChildViewById(view, image + 1) instanceof TextView);
            assertTrue(ViewBindings.findChildViewById(view, image + 2) instanceof TextView);
        }
        Toolbar toolbar = ViewBindings.findChildViewById(view, 2131296996);
        ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(view, 2131297022);
        // Built by hand from the looked-up views; the toolbar passed in must come back out of the
        // binding unchanged.
        FooterBinding binding = new FooterBinding((LinearLayout) view, new o1_2(toolbar, toolbar, 0), fab);
        assertSame(toolbar, binding.user.u);
    }

    @Test
    public void mainBindsLikeItsActivity() {
        View view = inflater.inflate(2131492917, null, false);
        BottomNavigationView navigation = ViewBindings.findChildViewById(view, 2131296383);
        FrameLayout container = ViewBindings.findChildViewById(view, 2131296543);
        // Built by hand from the looked-up views; the navigation view passed in must be the one
        // the binding exposes.
        i_2 binding = new i_2((ConstraintLayout) view, navigation, container, 6);
        assertSame(navigation, binding.v);
        assertNotNull(navigation.getMenu().findItem(R.id.menu_item_map));
        assertNotNull(navigation.getMenu().findItem(R.id.nav_inbox));
        navigation.setSelectedItemId(R.id.menu_item_map);
        assertEquals(R.id.menu_item_map, navigation.getSelectedItemId());
        // No assertion follows: creating and numbering the badge must simply not throw under the
        // wrapped theme.
        navigation.getOrCreateBadge(R.id.nav_inbox).setNumber(3);
    }

    @Test
    public void numberedResourcesResolve() {
        // Only two strings are checked by content, and the second only needs to begin with https.
        assertEquals("The TAN is not valid.", context.getString(2131887374));
        assertTrue(context.getString(2131887375).startsWith("https://"));
        int[] strings = {2131886379, 2131887372, 2131887360, 2131887361, 2131887362, 2131887363, 2131887364,
                2131887365, 2131887366, 2131887367, 2131887380, 2131887381, 2131887337, 2131887347, 2131887348, 2131887350};
        for (int id : strings) {
            assertFalse(context.getString(id).isEmpty());
        }
        int[] colors = {2131099807, 2131099683, 2131099713, 2131099714, 2131099900};
        for (int id : colors) {
            // getColor throws Resources.NotFoundException when no color exists for the id, so the
            // call itself is the check.
            context.getColor(id);
        }
        int[] drawables = {2131230987, 2131230988, 2131230989, 2131230879, 2131230891, 2131230898, R.drawable.avatar, R.drawable.community};
        for (int id : drawables) {
            Drawable drawable = context.getDrawable(id);
            // A drawable without an intrinsic size reports -1, so a positive width shows each one
            // loaded with a real size.
            assertTrue(drawable.getIntrinsicWidth() > 0);
        }
        // The welcome string takes the name and then the profile label, read from a numbered
        // string, as its two format arguments.
        assertEquals("Welcome, Ann! This device is set up as: Person.",
                String.format(context.getString(R.string.welcome_tour_welcome), "Ann", context.getString(2131887347)));
    }

    @Test
    public void infoDialogShows() {
        // The dialog needs a set-up activity as its context so it has a window to attach to when
        // shown.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ThemeInfoDialog)
                .setTitle(R.string.info)
                .setMessage(R.string.reason_deregister)
                .setPositiveButton(R.string.ok, null)
                .create();
        dialog.show();
        assertTrue(dialog.isShowing());
    }
}
