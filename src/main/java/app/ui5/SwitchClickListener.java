/*
 * Routes a click by the integer kind fixed at construction, casting owner and extra to the types
 * each branch expects. Kind 0 runs the secondary header action. Kinds 1 and 2 forward an entity
 * item or beacon to a view-holder callback, and kind 3 emits a field through the adapter's field
 * selection. Kind 4 tries a list of power-manager intents in order. Any other kind shows a
 * SelectResourceFragment for a resource type inside ResourceSelectionActivity.
 */
package app.ui5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mikepenz.aboutlibraries.ui.item.HeaderItem;

import androidx.fragment.app.FragmentActivity;

import app.beacon.couple.EntityViewHolder;
import app.beacon.couple.ListItem;

import de.mimetro.active.gui.resource_selection.ResourceSelectionActivity;

import app.beacon.ui.BeaconViewHolder;

import app.beacon3.Beacon2;
import app.beacon3.Field;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.fieldlist.FieldListAdapter;

import app.information.AppInformationSettingFragment;

import app.resourceselection.overview.SupplyOverviewFragment;

import app.resource.select.SelectResourceFragment;
import app.resource.select.SelectResourceType;

public final class SwitchClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object extra;

    public SwitchClickListener(int kind, Object object, Object object2) {
        this.kind = kind;
        this.owner = object;
        this.extra = object2;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object extra = this.extra;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                AboutItemClicks.handleSecondaryAction((HeaderItem) owner, (Context) extra, view);
                return;
            }
            case 1: {
                // Kinds 1 and 2 forward the entity item or beacon to the holder's click callback
                // after the usual null checks.
                EntityViewHolder entityViewHolder = (EntityViewHolder) owner;
                ListItem.EntityItem entityItem = (ListItem.EntityItem) extra;
                final int viewType = EntityViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(entityViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(entityItem, "$item");
                entityViewHolder.onItemClick.invoke(entityItem);
                return;
            }
            case 2: {
                BeaconViewHolder beaconViewHolder = (BeaconViewHolder) owner;
                Beacon2 beacon2 = (Beacon2) extra;
                final int viewType = BeaconViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(beaconViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(beacon2, "$item");
                beaconViewHolder.onClick.invoke(beacon2);
                return;
            }
            case 3: {
                FieldListAdapter fieldListAdapter = (FieldListAdapter) owner;
                Field field = (Field) extra;
                Intrinsics.checkNotNullParameter(fieldListAdapter, "this$0");
                // Kind 3 emits the clicked field through the adapter's field-selection stream.
                fieldListAdapter.getFieldSelection().onNext(field);
                return;
            }
            case 4: {
                // Kind 4 reverses the usual roles: owner is the list of intents and extra is the
                // fragment.
                List list = (List) owner;
                AppInformationSettingFragment appInformationSettingFragment = (AppInformationSettingFragment) extra;
                AppInformationSettingFragment.Companion companion = AppInformationSettingFragment.Companion;
                Intrinsics.checkNotNullParameter(list, "$powerManagerIntents");
                Intrinsics.checkNotNullParameter(appInformationSettingFragment, "this$0");
                // Starts the first intent that is allowed to run.
                Iterator it = list.iterator();
                // A SecurityException moves on to the next intent, while any other exception
                // propagates. If the list is empty or every intent is refused, the click does
                // nothing.
                while (it.hasNext()) {
                    Intent intent = (Intent) it.next();
                    try {
                        appInformationSettingFragment.startActivity(intent);
                    } catch (SecurityException e) {
                        continue;
                    }
                    return;
                }
                return;
            }
            default: {
                SupplyOverviewFragment supplyOverviewFragment = (SupplyOverviewFragment) owner;
                SelectResourceType selectResourceType = (SelectResourceType) extra;
                int i = SupplyOverviewFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(supplyOverviewFragment, "this$0");
                Intrinsics.checkNotNullParameter(selectResourceType, "$resType");
                FragmentActivity activity = supplyOverviewFragment.getActivity();
                // Only a ResourceSelectionActivity host can show the fragment. A detached
                // fragment, whose getActivity returns null, or any other host makes the click do
                // nothing.
                ResourceSelectionActivity resourceSelectionActivity = activity instanceof ResourceSelectionActivity ? (ResourceSelectionActivity) activity : null;
                if (resourceSelectionActivity != null) {
                    SelectResourceFragment.Companion selectResourceCompanion = SelectResourceFragment.Companion;
                    SelectResourceFragment selectResourceFragment = new SelectResourceFragment();
                    Bundle bundle = new Bundle();
                    // The chosen resource type reaches the new fragment as a serializable argument
                    // under the key EXTRA_TYPE.
                    bundle.putSerializable("EXTRA_TYPE", selectResourceType);
                    selectResourceFragment.setArguments(bundle);
                    ResourceSelectionActivity.Companion activityCompanion = ResourceSelectionActivity.Companion;
                    resourceSelectionActivity.showFragment(selectResourceFragment, false);
                    return;
                }
                return;
            }
        }
    }
}
