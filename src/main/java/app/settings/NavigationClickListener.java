/*
 * Handles two clicks on the map settings screen, chosen by the kind fixed in the constructor: kind
 * 0 runs the hosting activity's back handling, and any other value opens the map filter screen
 * inside the fragment's details container.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.map.filter.MapFilterFragment;

import de.mimetro.active.R;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final MapSettingsFragment fragment;

    public NavigationClickListener(MapSettingsFragment mapSettingsFragment, int n2) {
        this.kind = n2;
        this.fragment = mapSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int n2 = this.kind;
        MapSettingsFragment mapSettingsFragment = this.fragment;
        switch (n2) {
            default: {
                MapSettingsFragment.Companion companion = MapSettingsFragment.Companion;
                Intrinsics.checkNotNullParameter((Object)mapSettingsFragment, (String)"this$0");
                // The child fragment manager keeps the filter screen inside this fragment rather
                // than in the activity.
                FragmentManager iManager = mapSettingsFragment.getChildFragmentManager();
                iManager.getClass();

                FragmentTransaction iTransaction = iManager.beginTransaction();
                // Replacing drops whatever child fragment the container held; addToBackStack lets
                // back bring it back.
                iTransaction.replace(R.id.fragmentDetailsTab, new MapFilterFragment(), null);
                iTransaction.addToBackStack(null);
                // commit is asynchronous, so the filter fragment appears only once the transaction
                // runs.
                iTransaction.commit();
                return;
            }
            case 0:
        }
        MapSettingsFragment.Companion companion = MapSettingsFragment.Companion;
        Intrinsics.checkNotNullParameter((Object)mapSettingsFragment, (String)"this$0");
        // The outcome depends on the activity's back stack and back handling.
        mapSettingsFragment.requireActivity().onBackPressed();
    }
}
