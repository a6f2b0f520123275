/*
 * One click listener class serves several unrelated views: the constructor stores a kind code and
 * two objects, and onClick casts those objects to the types that kind expects and runs the
 * matching action. Kinds 0, 3 and any other value pass a list item to the click callback held by
 * its view holder. Kind 1 closes a search view or goes back, and kind 2 opens ProfileActivity. The
 * casts happen only on click, so a kind paired with the wrong object types fails there with a
 * ClassCastException, not at construction.
 */
package app.beacon.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.mimetro.active.gui.profile.ProfileActivity;

import app.beacon.ui.ResourceListFragment;
import app.map.BeaconMapFragment;
import app.map.MapItem;
import app.map.SearchResultsAdapter;
import app.resource.select.ResourceItemViewHolder;
import app.resource.select.ResourceListItem;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

  /**
   * kind selects the branch in onClick, and target and argument must match it; for example, kind 0
   * needs a BeaconViewHolder as target and a SelectBeaconViewModel.ListItem.Entity as argument.
   */
  public final int kind; public final Object target; public final Object argument;
  public ActionClickListener(int kind, Object target, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void onClick(View v) {
    int kind = this.kind;
    Object argument = this.argument;
    Object target = this.target;
    // Any kind other than 0 to 3 falls to the default branch, so an unknown code is handled as a
    // ResourceItemViewHolder click rather than rejected.
    switch (kind) {

      case 0: {
        BeaconViewHolder thisRef = (BeaconViewHolder) target;
        SelectBeaconViewModel.ListItem.Entity item = (SelectBeaconViewModel.ListItem.Entity) argument;
        Intrinsics.checkNotNullParameter(thisRef, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        thisRef.onItemClick.invoke(item);
        break;
      }
      case 1: {
        SearchView searchView = (SearchView) target;
        ResourceListFragment thisRef2 = (ResourceListFragment) argument;
        int position = ResourceListFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(searchView, "$searchView");
        Intrinsics.checkNotNullParameter(thisRef2, "this$0");
        // An iconified search view has no open search, so the click leaves through the activity's
        // back handling; otherwise the click only collapses the open search.
        if(searchView.isIconified()) {
          thisRef2.requireActivity().onBackPressed();
        } else {
          searchView.onActionViewCollapsed();
        }
        break;
      }
      case 2: {
        final BeaconMapFragment thisRef3 = (BeaconMapFragment) target;
        final FloatingActionButton button = (FloatingActionButton) argument;
        BeaconMapFragment.Companion companion = BeaconMapFragment.Companion;
        Intrinsics.checkNotNullParameter(thisRef3, "this$0");
        Intrinsics.checkNotNullParameter(button, "$this_with");
        Context context = button.getContext();
        Intent intent = new Intent(context, ProfileActivity.class);
        thisRef3.startActivity(intent);
        // The transition override runs after startActivity and is skipped when the fragment has no
        // activity.
        Activity activity = thisRef3.getActivity();
        if(activity != null) {
          activity.overridePendingTransition(2130772006, 2130771996);
        }
        break;
      }
      case 3: {
        final SearchResultsAdapter.HeaderViewHolder holder = (SearchResultsAdapter.HeaderViewHolder) target;
        final MapItem.Header header = (MapItem.Header) argument;
        final int type = SearchResultsAdapter.HeaderViewHolder.STABLE;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(header, "$item");
        holder.listener.onItemClick(header);
        break;
      }
      default: {
        ResourceItemViewHolder thisRef4 = (ResourceItemViewHolder) target;
        ResourceListItem item = (ResourceListItem) argument;
        int index = ResourceItemViewHolder.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(thisRef4, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        thisRef4.onItemClick.invoke(item);
        break;
      }
    }
  }
}
