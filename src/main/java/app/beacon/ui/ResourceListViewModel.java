/*
 * Holds the state behind a selectable beacon list: selection, search text and tracking flag live
 * in MutableStateFlows that callers read and write. Two lazily built flows tie that state to the
 * beacon repository. firstSelectedBeacons takes the first selected-beacons emission, seeds
 * selectedBeacons through FirstSelectedBeaconsFilter and logs failures through
 * FirstSelectedBeaconsErrorHandler. displayItems combines all beacons, searchQuery, the selection
 * and trackingEnabled into results that getSelectableBeacons unwraps into rows. displayType must
 * be assigned before the seeding step runs, since getDisplayType throws while it is null. The
 * boolean flags start false, and each has a second field naming the very same flow.
 */
package app.beacon.ui;

import androidx.lifecycle.ViewModel;

import app.beacon3.Beacon2;
import app.beacon3.Beacon2.DisplayType;
import app.beacon3.TrackingStates;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.StateFlowKt;
import app.usecase.DeviceStatusUseCase;
import app.usecase.MqttBeaconRepository;
import app.usecase.TrackingGateway;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public final class ResourceListViewModel extends ViewModel {
   public final MqttBeaconRepository beaconUseCase;
   public final TrackingGateway analyticsUseCase;
   /**
    * Null means not yet seeded; FirstSelectedBeaconsFilter writes it only while it is null.
    */
   public final MutableStateFlow selectedBeacons;
   public final MutableStateFlow pendingBeacons;
   /**
    * Null until a flag arrives; InitTrackingFlagCollector writes it only while it is still null.
    */
   public final MutableStateFlow trackingEnabled;
   /**
    * Collectors of this view see nothing until trackingEnabled holds a non-null flag.
    */
   public final kotlinx.coroutines.flow.Flow trackingEnabledFlow;
   public final MutableStateFlow searchQuery;
   public final kotlin.Lazy firstSelectedBeacons;
   public final MutableStateFlow isLoadingBeacons;
   public final MutableStateFlow isLoadingBeaconsFlow;
   public final MutableStateFlow isRefreshing;
   public final MutableStateFlow isRefreshingFlow;
   public final MutableStateFlow isEmptyState;
   public final MutableStateFlow isEmptyStateFlow;
   public final MutableStateFlow isBannerVisible;
   public final MutableStateFlow isBannerVisibleFlow;
   public final MutableStateFlow isDialogVisible;
   public final MutableStateFlow isDialogVisibleFlow;
   public final MutableStateFlow isSheetVisible;
   public final MutableStateFlow isSheetVisibleFlow;
   public final MutableStateFlow isMenuVisible;
   public final MutableStateFlow isMenuVisibleFlow;
   public final Observable<TrackingStates> trackingStates;
   public final kotlin.Lazy displayItems;
   /**
    * Null until assigned from outside this class; read through getDisplayType, which throws while
    * it is unset.
    */
   public DisplayType displayType;
   /** The same flow as trackingEnabled, under the name the fragment writes the tracking flag to. */
   public final MutableStateFlow isTrackingEnabled;

   public ResourceListViewModel(MqttBeaconRepository beaconUseCase, TrackingGateway analyticsUseCase, DeviceStatusUseCase getTrackingStateUseCase) {
      super();
      // Each dependency is checked at construction, so a missing one fails here with its parameter
      // name rather than inside a flow.
      Intrinsics.checkNotNullParameter(beaconUseCase, "beaconUseCase");
      Intrinsics.checkNotNullParameter(analyticsUseCase, "analyticsUseCase");
      Intrinsics.checkNotNullParameter(getTrackingStateUseCase, "getTrackingStateUseCase");
      this.beaconUseCase = beaconUseCase;
      this.analyticsUseCase = analyticsUseCase;
      this.selectedBeacons = StateFlowKt.MutableStateFlow((Object)null);
      this.pendingBeacons = StateFlowKt.MutableStateFlow((Object)null);
      this.trackingEnabled = StateFlowKt.MutableStateFlow((Object)null);
      this.trackingEnabledFlow = kotlinx.coroutines.flow.FlowKt.filterNotNull(this.trackingEnabled);
      this.isTrackingEnabled = this.trackingEnabled;
      this.searchQuery = StateFlowKt.MutableStateFlow("");

      // Builds the flow that preselects the beacons matching the display type once.
      final class FirstSelectedBeaconsProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
         public FirstSelectedBeaconsProvider() {
            super(0);
         }

         @Override
         public final Object invoke() {
            ResourceListViewModel viewModel = ResourceListViewModel.this;
            // take with a count of 1 passes on only the first selected-beacons emission and then
            // stops collecting the repository flow, so seeding runs at most once per built flow.
            kotlinx.coroutines.flow.Flow source = kotlinx.coroutines.flow.FlowKt.take(viewModel.beaconUseCase.observeSelectedBeacons(), 1);
            FirstSelectedBeaconsFlow mapped = new FirstSelectedBeaconsFlow(source);
            // Created with a null continuation because it is only a template: create makes a new
            // instance for every list.
            FirstSelectedBeaconsFilter filter = new FirstSelectedBeaconsFilter(viewModel, null);
            kotlinx.coroutines.flow.Flow filtered = kotlinx.coroutines.flow.FlowKt.onEach(mapped, filter);
            FirstSelectedBeaconsErrorHandler errorHandler = new FirstSelectedBeaconsErrorHandler(null);
            return app.flow.FlowCatch.catchFlow(filtered, errorHandler);
         }
      }

      // lazy defers subscribing to the repository until firstSelectedBeacons.getValue is first
      // called, then returns the same flow every time; the default mode synchronizes the first
      // build.
      this.firstSelectedBeacons = LazyKt.lazy(new FirstSelectedBeaconsProvider());
      this.isLoadingBeacons = StateFlowKt.MutableStateFlow(false);
      // Each ...Flow field gets the same instance as its partner, not a read-only view, so a write
      // through either name reaches all collectors of both.
      this.isLoadingBeaconsFlow = this.isLoadingBeacons;
      this.isRefreshing = StateFlowKt.MutableStateFlow(false);
      this.isRefreshingFlow = this.isRefreshing;
      this.isEmptyState = StateFlowKt.MutableStateFlow(false);
      this.isEmptyStateFlow = this.isEmptyState;
      this.isBannerVisible = StateFlowKt.MutableStateFlow(false);
      this.isBannerVisibleFlow = this.isBannerVisible;
      this.isDialogVisible = StateFlowKt.MutableStateFlow(false);
      this.isDialogVisibleFlow = this.isDialogVisible;
      this.isSheetVisible = StateFlowKt.MutableStateFlow(false);
      this.isSheetVisibleFlow = this.isSheetVisible;
      this.isMenuVisible = StateFlowKt.MutableStateFlow(false);
      this.isMenuVisibleFlow = this.isMenuVisible;
      // observeStatus is called once, here; every reader shares the Observable it returned.
      this.trackingStates = getTrackingStateUseCase.observeStatus();

      // Combines beacons, search query, selection and tracking flag into the list items.
      final class DisplayItemsProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
         public DisplayItemsProvider() {
            super(0);
         }

         @Override
         public final Object invoke() {
            ResourceListViewModel viewModel = ResourceListViewModel.this;
            kotlinx.coroutines.flow.Flow beacons = viewModel.beaconUseCase.observeBeacons();
            SelectedBeaconsTransform transform = new SelectedBeaconsTransform(viewModel, null);
            // onStart runs SelectedBeaconsTransform when collection begins, before the current
            // selectedBeacons value is passed on.
            kotlinx.coroutines.flow.Flow selected = kotlinx.coroutines.flow.FlowKt.onStart(viewModel.selectedBeacons, transform);
            DisplayItemsCombiner combiner = new DisplayItemsCombiner(viewModel, null);
            kotlinx.coroutines.flow.Flow[] flows = {beacons, viewModel.searchQuery, selected, viewModel.trackingEnabled};
            // combine emits once all four flows have a value and again whenever any of them
            // changes. selectedBeacons and trackingEnabled are passed unfiltered, so their
            // starting null can reach the combiner as the selection and the flag.
            return kotlinx.coroutines.flow.FlowKt.combine(flows[0], flows[1], flows[2], flows[3], combiner);
         }
      }

      this.displayItems = LazyKt.lazy(new DisplayItemsProvider());
   }

   /**
    * Returns displayType, or throws UninitializedPropertyAccessException naming the property when
    * it was never assigned; that call never returns normally, so the trailing throw is not
    * reached.
    */
   public final DisplayType getDisplayType() {
      DisplayType type = this.displayType;
      if (type != null) {
         return type;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("displayType");
         throw null;
      }
   }

   /**
    * The rows the list shows: the values of the successful results of the flow built by
    * displayItems on first use; a failure keeps the rows last shown.
    */
   public final kotlinx.coroutines.flow.Flow<java.util.List<ListItem>> getSelectableBeacons() {
      return ResultSuccessValues.successValues((kotlinx.coroutines.flow.Flow<app.beacon3.Result<java.util.List<ListItem>>>) this.displayItems.getValue());
   }

   /**
    * Rows of the list: a beacon entry, a header and a hint for a display type, each with
    * value-style equals and hashCode.
    */
   public abstract static class ListItem {

      public static final class Entity extends ResourceListViewModel.ListItem {
         public final Beacon2 beacon;

         public Entity(Beacon2 beacon) {
            Intrinsics.checkNotNullParameter(beacon, "beacon");
            this.beacon = beacon;
         }

         @Override
         public final boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof ResourceListViewModel.ListItem.Entity)) {
               return false;
            } else {
               ResourceListViewModel.ListItem.Entity entity = (ResourceListViewModel.ListItem.Entity)other;
               // Two Entity rows are equal exactly when their beacons are equal, matching
               // hashCode, which uses beacon.hashCode; beacon cannot be null after the constructor
               // check.
               return Intrinsics.areEqual(this.beacon, entity.beacon);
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

      /**
       * Holds no state: every Header equals every other, hashes to 0 and prints a null title.
       */
      public static final class Header extends ResourceListViewModel.ListItem {

         @Override
         public final boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof ResourceListViewModel.ListItem.Header)) {
               return false;
            } else {
               return Intrinsics.areEqual((Object) null, null);
            }
         }

         @Override
         public final int hashCode() {
            return 0;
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

         @Override
         public final boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof ResourceListViewModel.ListItem.Hint)) {
               return false;
            } else {
               ResourceListViewModel.ListItem.Hint hint = (ResourceListViewModel.ListItem.Hint)other;
               // Display types are compared with ==; hashCode below needs a non-null displayType,
               // which the constructor does not check.
               return this.displayType == hint.displayType;
            }
         }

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
