/*
 * Inflates the list screens' layouts through their generated binding classes in an AppTheme
 * context, then checks the binding fields against the view tree: which fields share one view,
 * which ids are present, the error view's starting visibility, and the literal resource ids. The
 * tests run on a plain Application, so none of the app's own startup runs. Each test uses the
 * inflater built fresh in setUp.
 */
package de.mimetro.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ui.binding.BeaconListBinding;
import ui.binding.FragmentSelectResourceBinding;
import ui.binding.ResourceListBinding;

/**
 * The list screens' layouts inflate in the app theme and bind through their bindings, with the
 * layout and view ids that the code gives as numbers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListScreensLayoutTest {
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // Wrapping the application context in AppTheme makes the theme attributes the layouts
        // refer to resolve from the app's theme instead of the plain application's.
        final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        inflater = LayoutInflater.from(context);
    }

    @Test
    public void resourceListBinds() {
        // Pins the layout id to a literal, so this fails as soon as the generated id changes.
        assertEquals(0x7f0c0067, R.layout.fragment_resource_list);
        final ResourceListBinding binding = ResourceListBinding.inflate(inflater);
        // Two binding fields hold the same view object, and that panel's first view is the switch.
        assertSame(binding.progressPanel, binding.switchForm);
        assertSame(binding.progressPanel.firstView, binding.switchForm.switchView);
        assertNotNull(binding.toolbarBinding.toolbar);
        assertEquals(View.GONE, binding.errorView.getRoot().getVisibility());
        assertNotNull(binding.footerPanel.button);
    }

    @Test
    public void selectResourceBinds() {
        final FragmentSelectResourceBinding binding = FragmentSelectResourceBinding.inflate(inflater);
        assertSame(binding.cropsList, binding.list);
        assertSame(binding.editHeader, binding.emptyState);
        // The field's class must be exactly Toolbar, because a subclass would fail this equality.
        assertEquals(Toolbar.class, binding.toolbarBinding.u.getClass());
    }

    @Test
    public void beaconListBindsWithTheNumericIds() {
        assertEquals(2131492935, R.layout.couple_beacon_select_beacon_fragment);
        final BeaconListBinding binding = BeaconListBinding.inflate(inflater);
        final View root = binding.getRoot();
        // Each binding field must be the very view found under its literal id; the ids that have
        // no field are only checked to exist.
        assertSame(binding.beaconList, root.findViewById(2131296374));
        assertSame(binding.error, root.findViewById(2131296502));
        assertSame(binding.errorButton, root.findViewById(2131296503));
        assertSame(binding.errorMessage, root.findViewById(2131296504));
        assertSame(binding.errorIcon, root.findViewById(2131296505));
        assertSame(binding.errorTitle, root.findViewById(2131296508));
        assertNotNull(root.findViewById(2131296728));
        assertSame(binding.actionButton, root.findViewById(2131296885));
        assertSame(binding.withoutBeacon, root.findViewById(2131297073));
        assertNotNull(root.findViewById(2131297074));
        // errorButton and errorAction are two names for one view.
        assertSame(binding.errorButton, binding.errorAction);
    }

    @Test
    public void listItemIdsArePinned() {
        assertEquals(0x7f0c00e2, R.layout.view_list_item_general);
        assertEquals(0x7f0c00b7, R.layout.resource_selection_overview_fragment);
        assertEquals(2131296442, R.id.listItemThumbnail);
        assertEquals(2131296600, R.id.listItemDivider);
        assertEquals(2131296941, R.id.primaryText);
        assertEquals(2131296942, R.id.secondaryText);
        // With a null parent and attachToRoot false, inflate returns the layout's root without
        // attaching it.
        final View overview = inflater.inflate(R.layout.resource_selection_overview_fragment, null, false);
        // The thumbnail has to be found inside the crop view, not merely somewhere in the
        // overview.
        assertNotNull(overview.findViewById(R.id.crop).findViewById(R.id.listItemThumbnail));
    }
}
