// Views of the coupling wizard screen; CoupleBeaconFlowActivity looks them up itself.
package ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.firebase_auth_api.o1_2;

import de.mimetro.active.gui.main.beacons.beacon_management.couple.WizardIndicatorView;

public final class CoupleBeaconFlowBinding {
    /** Holds the current step's fragment. */
    public final FrameLayout container;
    public final WizardIndicatorView wizardIndicator;
    public final ConstraintLayout content;
    public final LinearLayout root;
    public final o1_2 toolbarBinding;
    /** The step indicator under the name the wizard's step collector reads. */
    public final WizardIndicatorView indicator;
    /** content, the layer over the step that shows while a save runs (the upsert collector's name). */
    public final ConstraintLayout loadingLayer;
    /** The toolbar as an AppToolbarBinding, for readers of toolbarLayout.toolbar. */
    public final AppToolbarBinding toolbarLayout;

    /** Keeps the views as given, with no null check. */
    public CoupleBeaconFlowBinding(final FrameLayout container, final WizardIndicatorView wizardIndicator, final ConstraintLayout content, final LinearLayout root, final o1_2 toolbarBinding) {
        this.container = container;
        this.wizardIndicator = wizardIndicator;
        this.content = content;
        this.root = root;
        this.toolbarBinding = toolbarBinding;
        this.indicator = wizardIndicator;
        this.loadingLayer = content;
        this.toolbarLayout = new AppToolbarBinding((Toolbar) toolbarBinding.u);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
