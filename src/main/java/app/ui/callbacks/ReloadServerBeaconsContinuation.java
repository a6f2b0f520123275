/*
 * Holds the suspended state of the view model's reloadServerBeacons call. When the coroutine
 * resumes, invokeSuspend stores the delivered value and re-enters the static reloadServerBeacons
 * with this same object, which reads label and result to continue.
 */
package app.ui.callbacks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation state of BeaconDetailsViewModel.reloadServerBeacons; setting the
 * sign bit of the label marks a resumed call.
 */
@DebugMetadata(c = "de.mimetro.active.gui.main.beacons.beacon_details.BeaconDetailsViewModel", f = "BeaconDetailsViewModel.kt", l = 88, m = "reloadServerBeacons")
public final class ReloadServerBeaconsContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final BeaconDetailsViewModel viewModel;

    public ReloadServerBeaconsContinuation(BeaconDetailsViewModel beaconDetailsViewModel, Continuation<? super ReloadServerBeaconsContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = beaconDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR leaves the remaining bits of the label unchanged, and setting the bit again has no
        // further effect.
        this.label |= Integer.MIN_VALUE;
        return BeaconDetailsViewModel.reloadServerBeacons(this.viewModel, this);
    }
}
