package app.beacon.ui;

import androidx.lifecycle.ViewModel;

import app.beacon3.Beacon2;
import app.beacon3.Beacon2.DisplayType;
import app.beacon3.TrackingStates;
import app.common.NotificationExtras;
import app.flow.FlowHelpers;
import app.usecase.DeviceStatusUseCase;
import app.usecase.MqttBeaconRepository;
import app.usecase.TrackingGateway;
import kotlinx.coroutines.flow.i0_2;
import le.i_2;
import wc.n_2;

/**
 * Holds the state for a selectable beacon list. Loading, refresh, empty, banner, dialog, sheet and
 * menu flags all start false. Each *Flow field refers to the same object as its counterpart, so a
 * write through either name is seen through both.
 */
public final class ResourceListViewModel extends ViewModel {
   public final MqttBeaconRepository beaconUseCase;
   public final TrackingGateway analyticsUseCase;
   public final i0_2 selectedBeacons;
   public final i0_2 pendingBeacons;
   public final i0_2 trackingEnabled;
   public final kotlinx.coroutines.flow.y_2 trackingEnabledFlow;
   public final i0_2 searchQuery;
   public final xd.k_2 firstSelectedBeacons;
   public final i0_2 isLoadingBeacons;
   public final i0_2 isLoadingBeaconsFlow;
   public final i0_2 isRefreshing;
   public final i0_2 isRefreshingFlow;
   public final i0_2 isEmptyState;
   public final i0_2 isEmptyStateFlow;
   public final i0_2 isBannerVisible;
   public final i0_2 isBannerVisibleFlow;
   public final i0_2 isDialogVisible;
   public final i0_2 isDialogVisibleFlow;
   public final i0_2 isSheetVisible;
   public final i0_2 isSheetVisibleFlow;
   public final i0_2 isMenuVisible;
   public final i0_2 isMenuVisibleFlow;
   public final n_2<TrackingStates> trackingStates;
   public final xd.k_2 displayItems;
   public DisplayType displayType;

   public ResourceListViewModel(MqttBeaconRepository beaconUseCase, TrackingGateway analyticsUseCase, DeviceStatusUseCase getTrackingStateUseCase) {
      super();
      i_2.f(beaconUseCase, "beaconUseCase");
      i_2.f(analyticsUseCase, "analyticsUseCase");
      i_2.f(getTrackingStateUseCase, "getTrackingStateUseCase");
      this.beaconUseCase = beaconUseCase;
      this.analyticsUseCase = analyticsUseCase;
      // selectedBeacons, pendingBeacons and trackingEnabled start as null. For selectedBeacons and
      // trackingEnabled, null means "not seeded yet": FirstSelectedBeaconsFilter and
      // InitTrackingFlagCollector write only while the field still reads null. Once any value is
      // stored, even an empty list or false, they never replace it.
      this.selectedBeacons = FlowHelpers.createStateFlow((Object)null);
      this.pendingBeacons = FlowHelpers.createStateFlow((Object)null);
      this.trackingEnabled = FlowHelpers.createStateFlow((Object)null);
      this.trackingEnabledFlow = new kotlinx.coroutines.flow.y_2(this.trackingEnabled);
      this.searchQuery = FlowHelpers.createStateFlow("");

      // Builds the flow that preselects the beacons matching the display type once.
      final class FirstSelectedBeaconsProvider extends le.k_2 implements ke.a_2 {
         public FirstSelectedBeaconsProvider() {
            super(0);
         }

         @Override
         public final Object invoke() {
            ResourceListViewModel viewModel = ResourceListViewModel.this;
            // Selected beacons from beaconUseCase are mapped by FirstSelectedBeaconsFlow and then
            // passed to FirstSelectedBeaconsFilter. Errors are routed to
            // FirstSelectedBeaconsErrorHandler, which only logs them.
            kotlinx.coroutines.flow.t_2 source = new kotlinx.coroutines.flow.t_2(viewModel.beaconUseCase.observeSelectedBeacons());
            FirstSelectedBeaconsFlow mapped = new FirstSelectedBeaconsFlow(source);
            // The filter calls getDisplayType(), so displayType must be assigned before this flow
            // delivers a list while selectedBeacons is still null.
            FirstSelectedBeaconsFilter filter = new FirstSelectedBeaconsFilter(viewModel, null);
            kotlinx.coroutines.flow.z_2 filtered = new kotlinx.coroutines.flow.z_2(filter, mapped);
            FirstSelectedBeaconsErrorHandler errorHandler = new FirstSelectedBeaconsErrorHandler(null);
            return new kotlinx.coroutines.flow.n_2(filtered, errorHandler);
         }
      }

      this.firstSelectedBeacons = NotificationExtras.lazy(new FirstSelectedBeaconsProvider());
      this.isLoadingBeacons = FlowHelpers.createStateFlow(false);
      this.isLoadingBeaconsFlow = this.isLoadingBeacons;
      this.isRefreshing = FlowHelpers.createStateFlow(false);
      this.isRefreshingFlow = this.isRefreshing;
      this.isEmptyState = FlowHelpers.createStateFlow(false);
      this.isEmptyStateFlow = this.isEmptyState;
      this.isBannerVisible = FlowHelpers.createStateFlow(false);
      this.isBannerVisibleFlow = this.isBannerVisible;
      this.isDialogVisible = FlowHelpers.createStateFlow(false);
      this.isDialogVisibleFlow = this.isDialogVisible;
      this.isSheetVisible = FlowHelpers.createStateFlow(false);
      this.isSheetVisibleFlow = this.isSheetVisible;
      this.isMenuVisible = FlowHelpers.createStateFlow(false);
      this.isMenuVisibleFlow = this.isMenuVisible;
      this.trackingStates = getTrackingStateUseCase.observeStatus();

      // Combines beacons, search query, selection and tracking flag into the list items.
      final class DisplayItemsProvider extends le.k_2 implements ke.a_2 {
         public DisplayItemsProvider() {
            super(0);
         }

         @Override
         public final Object invoke() {
            ResourceListViewModel viewModel = ResourceListViewModel.this;
            kotlinx.coroutines.flow.e_2 beacons = viewModel.beaconUseCase.observeBeacons();
            SelectedBeaconsTransform transform = new SelectedBeaconsTransform(viewModel, null);
            kotlinx.coroutines.flow.m_2 selected = new kotlinx.coroutines.flow.m_2(transform, viewModel.selectedBeacons);
            DisplayItemsCombiner combiner = new DisplayItemsCombiner(viewModel, null);
            kotlinx.coroutines.flow.e_2[] flows = {beacons, viewModel.searchQuery, selected, viewModel.trackingEnabled};
            return new kotlinx.coroutines.flow.b0_2(flows, combiner);
         }
      }

      // invoke() reads beaconUseCase, selectedBeacons, searchQuery and trackingEnabled. All of
      // them are assigned earlier in this constructor, so keep those assignments ahead of this
      // line.
      this.displayItems = NotificationExtras.lazy(new DisplayItemsProvider());
   }

   /**
    * displayType must be assigned before this is called; while it is null this method never
    * returns normally.
    */
   public final DisplayType getDisplayType() {
      DisplayType type = this.displayType;
      if (type != null) {
         return type;
      } else {
         i_2.l("displayType");
         throw null;
      }
   }

   /**
    * Rows of the list: Entity wraps a beacon, Header holds no state, and Hint holds a display
    * type.
    */
   public abstract static class ListItem {

      public static final class Entity extends ResourceListViewModel.ListItem {
         public final Beacon2 beacon;

         public Entity(Beacon2 beacon) {
            i_2.f(beacon, "beacon");
            this.beacon = beacon;
         }

         /**
          * Two entities are equal when their beacons are equal. hashCode uses the beacon's hash,
          * so the two stay consistent.
          */
         @Override
         public final boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof ResourceListViewModel.ListItem.Entity)) {
               return false;
            } else {
               ResourceListViewModel.ListItem.Entity entity = (ResourceListViewModel.ListItem.Entity)other;
               return i_2.a(this.beacon, entity.beacon);
            }
         }

         @Override
         public final int hashCode() {
            return this.beacon.hashCode();
         }

         @Override
         public final String toString() {
            StringBuilder builder = new StringBuilder("Entity(beacon=");
            builder.append(this.beacon);
            builder.append(')');
            return builder.toString();
         }
      }

      public static final class Header extends ResourceListViewModel.ListItem {

         /**
          * Any two Header instances compare equal, since there is no field to compare.
          */
         @Override
         public final boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof ResourceListViewModel.ListItem.Header)) {
               return false;
            } else {
               return i_2.a(null, null);
            }
         }

         @Override
         public final int hashCode() {
            throw null;
         }

         @Override
         public final String toString() {
            return "Header(title=null)";
         }
      }

      public static final class Hint extends ResourceListViewModel.ListItem {
         public final DisplayType displayType;

         public Hint(DisplayType displayType) {
            this.displayType = displayType;
         }

         /**
          * Display types are compared with ==, so two hints match only when they hold the same
          * DisplayType instance.
          */
         @Override
         public final boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof ResourceListViewModel.ListItem.Hint)) {
               return false;
            } else {
               ResourceListViewModel.ListItem.Hint hint = (ResourceListViewModel.ListItem.Hint)other;
               return this.displayType == hint.displayType;
            }
         }

         /**
          * Requires a non-null displayType.
          */
         @Override
         public final int hashCode() {
            return this.displayType.hashCode();
         }

         @Override
         public final String toString() {
            StringBuilder builder = new StringBuilder("Hint(displayType=");
            builder.append(this.displayType);
            builder.append(')');
            return builder.toString();
         }
      }
   }
}
