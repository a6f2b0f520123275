/*
 * A coroutine lambda that combines its inputs into the list shown in the selectable beacon screen.
 * It takes a beacon Result, a search query and the selected beacons. invoke stores these in a
 * fresh instance and runs invokeSuspend straight away; the body never suspends, so it returns the
 * outcome directly. On success it does the following in order: keeps beacons of the view model's
 * display type, sets the banner flag from their coupling values, filters by name, sorts, marks
 * selection and publishes the beacons. It then wraps them as rows and updates the view model's
 * state flows.
 */
package app.beacon.ui;

import app.beacon3.Beacon2;
import app.beacon3.Result;
import builders.BuildersKt;
import collections.CollectionExtensions;
import collections.Iterables;
import com.google.android.gms.internal.measurement.NoWhenBranchMatchedException;
import comparisons.Comparisons;
import continuation.Continuation;
import coroutinesjvm.DebugMetadata;
import coroutinesjvm.SuspendLambda;
import functions.Function5;
import app.coroutine.CoroutineSingletons;
import jvminternal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlincore.Unit;
import text.StringChecks;
import text.StringSearch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

@DebugMetadata(c = "de.mimetro.active.gui.main.beacons.beacon_management.selectable_beacon.ResourceListViewModel$selectableBeacons$2$2", f = "ResourceListViewModel.kt", l = {}, m = "invokeSuspend")
public final class SelectableBeaconsContinuation extends SuspendLambda implements Function5 {
    // Filled in by invoke just before invokeSuspend reads them.
    public Result beacon;
    public String query;
    public List selectedIds;

    public final ResourceListViewModel viewModel;

    public SelectableBeaconsContinuation(ResourceListViewModel viewModel, Continuation<? super SelectableBeaconsContinuation> continuation) {
        super(5, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4, Object object5) {
        Result result = (Result) object;
        String query = (String) object2;
        List selectedIds = (List) object3;
        Boolean bool = (Boolean) object4;
        Continuation continuation = (Continuation) object5;
        // A new instance per call keeps each emission's inputs apart from the previous one's.
        SelectableBeaconsContinuation continuation2 = new SelectableBeaconsContinuation(viewModel, continuation);
        continuation2.beacon = result;
        continuation2.query = query;
        continuation2.selectedIds = selectedIds;
        return continuation2.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        BuildersKt.throwOnFailure(obj);
        Result beaconResult = this.beacon;
        String query = this.query;
        Iterable iterable = this.selectedIds;
        if (beaconResult instanceof Result.Success) {
            Iterable collection = (Iterable) ((Result.Success) beaconResult).value;
            Collection arrayList = new ArrayList();
            for (Object obj2 : collection) {
                boolean sameCategory;
                // Compares the category with == against the view model's display type, so only
                // beacons of exactly that category remain.
                if (((Beacon2) obj2).getCategory() == viewModel.getDisplayType()) {
                    sameCategory = true;
                } else {
                    sameCategory = false;
                }
                if (sameCategory) {
                    arrayList.add(obj2);
                }
            }
            MutableStateFlow bannerVisible = viewModel.isBannerVisible;
            Collection arrayList2 = new ArrayList(Iterables.collectionSizeOrDefault(arrayList));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                arrayList2.add(((Beacon2) it.next()).coupling);
            }
            // The banner flag is set before the name filter, so it reflects every beacon of the
            // category whatever the query. For example, couplings A, B, A give 2 distinct values
            // and the banner shows, while A, A or A, B, C hide it.
            bannerVisible.setValue(CollectionExtensions.toSet(arrayList2).size() == 2);
            Collection arrayList3 = new ArrayList();
            for (Object obj3 : arrayList) {
                // Keeps beacons whose name contains the query, as decided by StringSearch.contains
                // with its flag set to true.
                if (StringSearch.contains(((Beacon2) obj3).name, query, true)) {
                    arrayList3.add(obj3);
                }
            }
            // Sorts the matching beacons by name with BeaconNameComparator below.
            Iterable sorted = CollectionExtensions.sortedWith(arrayList3, new BeaconNameComparator<>());
            Collection arrayList4 = new ArrayList(Iterables.collectionSizeOrDefault(sorted));
            for (Beacon2 beacon2 : (Iterable<Beacon2>) sorted) {
                List arrayList5;

                // The selected list is read as Beacon2 objects and reduced to their ids; if it is
                // null, every beacon is marked UNSELECTED.
                if (iterable != null) {
                    arrayList5 = new ArrayList(Iterables.collectionSizeOrDefault(iterable));
                    for (Beacon2 beacon3 : (Iterable<Beacon2>) iterable) {
                        arrayList5.add(beacon3.id);
                    }
                } else {
                    arrayList5 = null;
                }
                Beacon2.Selection selectionState;
                if (arrayList5 != null ? arrayList5.contains(beacon2.id) : false) {
                    selectionState = Beacon2.Selection.SELECTED;
                } else {
                    selectionState = Beacon2.Selection.UNSELECTED;
                }
                // Adds a copy of the beacon that carries the selection state computed above.
                arrayList4.add(Beacon2.copy(beacon2, null, selectionState, null, null, null, null, null, 16319));
            }
            // pendingBeacons gets the filtered, sorted and marked beacons before the Hint row is
            // added.
            viewModel.pendingBeacons.setValue(arrayList4);

            Collection arrayList6 = new ArrayList(Iterables.collectionSizeOrDefault(arrayList4));
            for (Beacon2 beacon2 : (Iterable<Beacon2>) arrayList4) {
                arrayList6.add(new ResourceListViewModel.ListItem.Entity(beacon2));
            }
            List<ResourceListViewModel.ListItem> items = (List<ResourceListViewModel.ListItem>) arrayList6;

            List<ResourceListViewModel.ListItem> updatedItems;
            // For example, no matches with query "ab" sets isLoadingBeacons true, isDialogVisible
            // true and isEmptyState false. No matches with a blank query leaves the dialog flag
            // false.
            viewModel.isLoadingBeacons.setValue(Boolean.valueOf(items.isEmpty()));
            viewModel.isDialogVisible.setValue(Boolean.valueOf(items.isEmpty() && !StringChecks.isBlank(query)));
            viewModel.isEmptyState.setValue(Boolean.valueOf(!items.isEmpty()));
            if (!items.isEmpty()) {
                // The Hint row, which carries the display type, goes at the end and only when at
                // least one beacon row exists.
                updatedItems = CollectionExtensions.plus(items, new ResourceListViewModel.ListItem.Hint(viewModel.getDisplayType()));
            } else {
                updatedItems = items;
            }
            return new Result.Success(updatedItems);
        }
        if (beaconResult instanceof Result.Failure) {
            // On failure, only these two flags change, and the error is passed on in a new
            // Failure.
            viewModel.isRefreshing.setValue(Boolean.TRUE);
            viewModel.isEmptyState.setValue(Boolean.FALSE);
            return new Result.Failure(((Result.Failure) beaconResult).error);
        }
        // Reached only if the Result is neither a Success nor a Failure.
        throw new NoWhenBranchMatchedException();
    }

    // Orders beacons by name, ignoring case
    public static final class BeaconNameComparator<T> implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            String uppercase = ((Beacon2) o1).name;
            Locale locale = Locale.ROOT;
            uppercase = uppercase.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(uppercase, "this as java.lang.String).toUpperCase(Locale.ROOT)");

            String other = ((Beacon2) o2).name;
            other = other.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(other, "this as java.lang.String).toUpperCase(Locale.ROOT)");

            // Both names are upper-cased with Locale.ROOT, so the order does not depend on the
            // device locale; for example, "beta" and "Alpha" compare as "BETA" and "ALPHA", so
            // Alpha comes first.
            return Comparisons.compareValues(uppercase, other);
        }
    }
}
