package app.ui5;

import android.content.Context;
import android.view.View;

/**
 * Click listener that passes its stored use case and context to BeaconUseCase.handleClick on every
 * click of the view.
 */
public final class OwnerContextClickListener implements View.OnClickListener {
    public final BeaconUseCase owner;
    public final Context context;

    public OwnerContextClickListener(BeaconUseCase beaconUseCase, Context context) {
        this.owner = beaconUseCase;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        BeaconUseCase.handleClick(this.owner, this.context);
    }
}
