/*
 * Implements TrackingRepository on top of a SupplyRepository, covering fields, the selected field,
 * sync and culture selection. observeDevices turns the repository's Rx stream into a Flow of Field
 * lists. getState combines that flow with the sync state through SelectedCulturesFunction. The
 * selected field lives in the repository's StateFlow, which getRoute returns and which clear and
 * addDevice write.
 */
package app.usecase;

import app.beacon3.Field;
import app.lambdas.FunctionAdapter;
import app.repository.SupplyRepository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import io.reactivex.Observable;

public final class FieldUseCaseImpl implements TrackingRepository {
    public final SupplyRepository fieldRepository;

    public FieldUseCaseImpl(SupplyRepository fieldRepository) {
        this.fieldRepository = fieldRepository;
    }

    @Override
    public final Flow getState() {
        // On each emission from either flow, the latest field list and sync-state value go to
        // SelectedCulturesFunction. That function returns the second value when it is non-null,
        // otherwise the distinct field names.
        return FlowKt.combine(observeDevices(), fieldRepository.observeSyncState(), new SelectedCulturesFunction((Continuation) null));
    }

    @Override
    public final Flow observeLocation() {
        return kotlinx.coroutines.rx2.RxConvertKt.asFlow(fieldRepository.getSyncInterval());
    }

    @Override
    public final Flow<List<Field>> observeDevices() {
        Observable manualBeacons = fieldRepository.getManualBeacons();
        // Consecutive equal lists are dropped by equals before mapping, so the mapper runs only
        // when the list changes.
        io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged source = new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged<>(manualBeacons, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate());
        FieldMapper mapper = FieldMapper.INSTANCE;
        FunctionAdapter functionAdapter = new FunctionAdapter(mapper, 16);
        // conflate lets a slow collector skip straight to the latest list, and
        // distinctUntilChanged again drops equal consecutive mapped lists.
        return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(kotlinx.coroutines.flow.FlowKt.conflate(kotlinx.coroutines.rx2.RxConvertKt.asFlow(new io.reactivex.internal.operators.observable.ObservableMap<>(source, functionAdapter))));
    }

    @Override
    public final StateFlow getRoute() {
        return fieldRepository.getSelectedField();
    }

    @Override
    public final void clear() {
        fieldRepository.getSelectedField().setValue((Field) null);
    }

    @Override
    public final void addDevice(Field field) {
        clear();
        // The field is written right after the null that clear sets.
        fieldRepository.getSelectedField().setValue(field);
    }

    @Override
    public final Object sync(boolean z, Continuation<? super Unit> continuation) {
        Object await = kotlinx.coroutines.rx2.RxAwaitKt.await(fieldRepository.syncFields(z), continuation);
        // The suspension marker is passed back so the caller suspends; any completed result is
        // replaced by Unit.
        return await == CoroutineSingletons.COROUTINE_SUSPENDED ? await : Unit.INSTANCE;
    }

    @Override
    public final void setDevices(List<String> list) {
        fieldRepository.setSelectedCultures(list);
    }
}
