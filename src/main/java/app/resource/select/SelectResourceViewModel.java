/*
 * Loads a list of ResourceListItem values from one of three repository sources, chosen by the
 * ordinal of resourceType, into resultState. It exposes items, which combines that state with
 * searchQuery and filters and orders the list for display. A caller sets the type and then calls
 * loadData. Each list the source emits is stored as Result.Success and an error as Result.Failure,
 * and any change to resultState or searchQuery re-runs the filter. Result.Empty in resultState
 * serves as the marker of a load in progress.
 */
package app.resource.select;

import androidx.lifecycle.ViewModel;

import app.beacon3.HarvestStorageInfo;
import app.beacon3.MapController;
import app.beacon4.FertilizerFilterFlow;
import app.beacon4.PlantProtectionFilterFlow;
import app.beacon4.WaterRepositoryHolder;
import app.beacon4.WaterResourceHolder;
import app.beacon4.WaterResourceSource;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.flow.FlowHelpers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import timber.log.Timber;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;
import app.util.FlowCaster;
import app.viewmodel2.Result;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SelectResourceViewModel extends ViewModel {
    /**
     * Holds null until the first loadData, then Empty while loading, then either Success with the
     * unfiltered list or Failure. items reads it through a read-only view.
     */
    public final MutableStateFlow resultState;
    /**
     * Search text. It starts empty, and since every string contains the empty string, the first
     * filter run keeps every item.
     */
    public final MutableStateFlow searchQuery;
    /**
     * Emits null before any load and passes Empty and Failure through unchanged. For a Success it
     * emits a new Success holding the filtered, grouped and sorted list.
     */
    public final Flow items;
    public final WaterRepositoryHolder fertilizersUseCase;
    public final WaterResourceSource seedsUseCase;
    public final WaterResourceHolder plantProtectionUseCase;
    /**
     * loadData throws if this is still null when it reaches the type switch.
     */
    public SelectResourceType resourceType;

    /** The listed resource type; Kotlin callers read and set it as {@code type}. */
    public final SelectResourceType getType() {
        return resourceType;
    }

    public final void setType(final SelectResourceType type) {
        this.resourceType = type;
    }
    /**
     * Holds names for map items, keyed by item id. The filter reads the current map on each run,
     * but assigning a new map does not re-run the filter by itself; only a new state or query
     * does.
     */
    public Map<MapController.MapItemId, String> resourceNames = MapsKt.emptyMap();

    public SelectResourceViewModel(final WaterRepositoryHolder getFertilizersUseCase, final WaterResourceSource getSeedsUseCase, final WaterResourceHolder getPlantProtectionUseCase) {
        Intrinsics.checkNotNullParameter(getFertilizersUseCase, "getFertilizersUseCase");
        Intrinsics.checkNotNullParameter(getSeedsUseCase, "getSeedsUseCase");
        Intrinsics.checkNotNullParameter(getPlantProtectionUseCase, "getPlantProtectionUseCase");
        fertilizersUseCase = getFertilizersUseCase;
        seedsUseCase = getSeedsUseCase;
        plantProtectionUseCase = getPlantProtectionUseCase;
        searchQuery = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow("");
        resultState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        final StateFlow resultFlow = FlowKt.asStateFlow(resultState);

        final class FilterItemsSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
            public Result state;
            public String query;
            public FilterItemsSuspend(final Continuation<? super FilterItemsSuspend> completion) {
                super(3, (Continuation<Object>)completion);
            }

            @Override
            public final Object invoke(final Object state, final Object query, final Object completion) {
                // A fresh instance per call holds that call's state and query, so each run works
                // on its own copy of the two inputs.
                final FilterItemsSuspend suspend = new FilterItemsSuspend((Continuation<? super FilterItemsSuspend>)(Continuation) completion);
                suspend.state = (Result) state;
                suspend.query = (String) query;
                return suspend.invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(final Object result) {
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                final Result state = this.state;
                final String query = this.query;
                // The query and all compared names are lowercased with Locale.ROOT, so case is
                // ignored the same way on every device locale. Nothing is trimmed, so a trailing
                // space in the query must also appear in the name.
                final String lowerCase = query.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                // resourceNames is read once per run, so the whole run uses one map even if the
                // field is reassigned meanwhile.
                final Map<MapController.MapItemId, String> names = resourceNames;

                // Null (nothing loaded yet), Empty and Failure skip filtering and are returned as
                // they are.
                if (state instanceof Result.Success) {
                    final Result.Success success = (Result.Success) state;
                    // done is set on the incoming Success, which is the object resultState holds,
                    // not on the new Success returned below.
                    success.done = true;
                    final Iterable items = (Iterable) success.value;
                    final ArrayList filtered = new ArrayList();

                    // Keep items whose own name, storage name or resource name contains the query
                    for (Object next : items) {
                        final ResourceListItem item = (ResourceListItem) next;
                        final String lowerName = item.name.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        final boolean matches;
                        // The item's own name is tried first. Only on a miss does the type of
                        // value decide a second try: the storage name for HarvestStorageInfo, the
                        // looked-up name for MapController, and none for anything else.
                        if (!StringsKt.contains(lowerName, lowerCase, false)) {
                            final Object value = item.value;
                            if (value instanceof HarvestStorageInfo) {
                                final String storageName = ((HarvestStorageInfo) value).storage.name.toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(storageName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                                matches = StringsKt.contains(storageName, lowerCase, false);
                            } else if (value instanceof MapController) {
                                String resourceName = names.get(((MapController) value).itemId);
                                // An item id missing from resourceNames counts as an empty name.
                                // That only contains the empty query, which has already matched on
                                // the item's own name.
                                if (resourceName == null) {
                                    resourceName = "";
                                }
                                final String lowerResourceName = resourceName.toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(lowerResourceName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                                matches = StringsKt.contains(lowerResourceName, lowerCase, false);
                            } else {
                                matches = false;
                            }
                        } else {
                            matches = true;
                        }
                        if (matches) {
                            filtered.add(next);
                        }
                    }

                    // Group by first letter of the lower-cased name
                    final LinkedHashMap map = new LinkedHashMap();
                    for (Object entry : filtered) {
                        final String lowerCase2 = ((ResourceListItem) entry).name.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        // An empty name gets the null key, so all items with empty names form one
                        // group, and CharacterKeyComparator puts that group first.
                        final Character key = lowerCase2.length() == 0 ? null : lowerCase2.charAt(0);
                        Object obj2 = map.get(key);
                        if (obj2 == null) {
                            obj2 = new ArrayList();
                            map.put(key, obj2);
                        }
                        ((List) obj2).add(entry);
                    }

                    // Groups are ordered by key, then each group is sorted by NameComparator on
                    // the original, case-kept names. Example: "beet", "Barley" and "alfalfa" give
                    // keys b, b and a, so the output is alfalfa, Barley, beet, because 'B' (66)
                    // comes before 'b' (98).
                    final Iterable sorted = CollectionsKt.sortedWith(MapsKt.toList(map), new CharacterKeyComparator());
                    final ArrayList sortedItems = new ArrayList();

                    for (Pair pair : (Iterable<Pair>) sorted) {
                        CollectionsKt.addAll(sortedItems, CollectionsKt.sortedWith((Iterable) pair.getSecond(), new NameComparator()));
                    }

                    // A new Success is built on each run, so resultState keeps the full list and a
                    // later query change filters from the whole set again.
                    return new Result.Success(sortedItems);
                } else {
                    return state;
                }
            }
        }

        final FilterItemsSuspend filterItems = new FilterItemsSuspend(null);
        // combine re-runs filterItems with the latest pair whenever either flow emits. Nothing
        // runs until items is collected.
        items = FlowKt.combine(resultFlow, searchQuery, filterItems);
    }

    /**
     * Runs when the screen's action button is clicked (PrimaryActionClickListener kind 14). The
     * view model keeps no edits of its own; a pick goes straight on to the amount screen. So this
     * takes the list fresh from the repositories, which loadData asks with a forced refresh. As with
     * loadData, a load that is already running is not started twice.
     */
    public final void save() {
        loadData();
    }

    public final void loadData() {
        // A call that finds Empty returns at once, and a new load begins by setting Empty. Empty
        // is replaced only when the source emits (Success) or fails (Failure). If the source ends
        // without emitting, the value stays Empty and later calls do nothing.
        if (!(resultState.getValue() instanceof Result.Empty)) {
            resultState.setValue(new Result.Empty());
            // resourceType must be set before calling. A null type throws the
            // uninitialized-property exception here, after resultState has already become Empty.
            final SelectResourceType type = resourceType;
            if (type == null) {
                Intrinsics.throwUninitializedPropertyAccessException("type");
                throw null;
            } else {
                // Ordinal 0 loads through seedsUseCase, 1 through plantProtectionUseCase and 2
                // through fertilizersUseCase; any other ordinal throws
                // NoWhenBranchMatchedException. Each repository stream is RxJava 2 and is turned
                // into a Flow with asFlow before it is wrapped.
                final int ordinal = type.ordinal();
                kotlinx.coroutines.flow.Flow flow;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }

                        // For ordinals 1 and 2 the converted flow is wrapped twice, for 0 only
                        // once, and each outer wrapper also receives this view model.
                        flow = FlowCaster.cast(kotlinx.coroutines.rx2.RxConvertKt.asFlow(fertilizersUseCase.repository.getFertilizers(true)));
                        flow = new FertilizersFlow(new FertilizerFilterFlow(flow), this);
                    } else {
                        flow = FlowCaster.cast(kotlinx.coroutines.rx2.RxConvertKt.asFlow(plantProtectionUseCase.resourceRepository.getZenleBex(true)));
                        flow = new PlantProtectionFlow(new PlantProtectionFilterFlow(flow), this);
                    }
                } else {
                    flow = FlowCaster.cast(kotlinx.coroutines.rx2.RxConvertKt.asFlow(seedsUseCase.resourceRepository.getSeeds(true)));
                    flow = new CropsFlow(flow, this);
                }

                // Runs for each list the chained flow emits and replaces resultState with a
                // Success of that list. A later emission replaces it again, so resultState follows
                // the source for as long as it keeps emitting.
                final class StoreItemsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
                    public Object items;

                    public StoreItemsSuspend(final Continuation<? super StoreItemsSuspend> continuation) {
                        super(2, (Continuation<Object>) continuation);
                    }

                    @Override
                    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
                        final StoreItemsSuspend suspend = new StoreItemsSuspend((Continuation<? super StoreItemsSuspend>) (Continuation) completion);
                        suspend.items = value;
                        return (Continuation<Unit>) (Continuation) suspend;
                    }

                    @Override
                    public final Object invokeSuspend(final Object result) {
                        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                        ResultKt.throwOnFailure(result);
                        resultState.setValue(new Result.Success<>((List) items));
                        return Unit.INSTANCE;
                    }

                    @Override
                    public final Object invoke(final Object list, final Object completion) {
                        return ((StoreItemsSuspend) (Object) create((List) list, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                    }
                }

                // This is the error handler passed to catchFlow. It logs the throwable with Timber
                // and stores it as Result.Failure, which also clears the Empty marker so loadData
                // can start a new load.
                final class HandleErrorSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
                    public Throwable error;

                    public HandleErrorSuspend(final Continuation<? super HandleErrorSuspend> completion) {
                        super(3, (Continuation<Object>)completion);
                    }

                    @Override
                    public final Object invoke(final Object collector, final Object error, final Object completion) {
                        final HandleErrorSuspend suspend = new HandleErrorSuspend((Continuation<? super HandleErrorSuspend>) (Continuation) completion);
                        suspend.error = (Throwable) error;
                        return suspend.invokeSuspend(Unit.INSTANCE);
                    }

                    @Override
                    public final Object invokeSuspend(final Object result) {
                        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                        ResultKt.throwOnFailure(result);
                        final Throwable error = this.error;
                        Timber.Forest.e(error);
                        resultState.setValue(new Result.Failure(error));
                        return Unit.INSTANCE;
                    }
                }

                // launchIn starts collecting in viewModelScope and returns without waiting. The
                // load is therefore cancelled when the view model is cleared, and loadData returns
                // before any result arrives.
                FlowKt.launchIn(app.flow.FlowCatch.catchFlow(FlowKt.onEach(flow, (Function2) new StoreItemsSuspend(null)), new HandleErrorSuspend(null)), ViewModelKt.getViewModelScope(this));
            }
        }
    }
}
