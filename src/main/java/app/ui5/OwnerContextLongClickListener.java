package app.ui5;

import android.content.Context;
import android.view.View;

/**
 * Long-click listener that passes its stored use case and context to
 * BeaconUseCase.handleLongClick, then returns true to mark the long click as consumed.
 */
public final class OwnerContextLongClickListener implements View.OnLongClickListener {
    public final BeaconUseCase owner;
    public final Context context;

    public OwnerContextLongClickListener(BeaconUseCase beaconUseCase, Context context) {
        this.owner = beaconUseCase;
        this.context = context;
    }

    @Override
    public final boolean onLongClick(View view) {
        BeaconUseCase.handleLongClick(this.owner, this.context);
        return true;
    }
}
