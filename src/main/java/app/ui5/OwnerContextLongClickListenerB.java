package app.ui5;

import android.content.Context;
import android.view.View;

/**
 * Long-click listener that passes its stored use case and context to
 * BeaconUseCase.handleSecondaryLongClick, then returns true so the long click counts as consumed.
 */
public final class OwnerContextLongClickListenerB implements View.OnLongClickListener {
    public final BeaconUseCase owner;
    public final Context context;

    public OwnerContextLongClickListenerB(BeaconUseCase beaconUseCase, Context context) {
        this.owner = beaconUseCase;
        this.context = context;
    }

    @Override
    public final boolean onLongClick(View view) {
        BeaconUseCase.handleSecondaryLongClick(this.owner, this.context);
        return true;
    }
}
