package app.usecase;

import app.beacon3.Field;
import app.lambdas.FunctionAdapter;
import app.repository.SupplyRepository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.b_2;
import kotlinx.coroutines.flow.c0_2;
import kotlinx.coroutines.flow.e_2;
import kotlinx.coroutines.flow.f0_2;

import wc.n_2;

public final class FieldUseCaseImpl implements TrackingRepository {
    public final SupplyRepository fieldRepository;

    public FieldUseCaseImpl(SupplyRepository fieldRepository) {
        this.fieldRepository = fieldRepository;
    }

    @Override
    public final c0_2 getState() {
        // The null continuation only makes a template; SelectedCulturesFunction.invoke builds a
        // fresh instance with its own continuation for every call.
        return new c0_2(observeDevices(), fieldRepository.observeSyncState(), new SelectedCulturesFunction((Continuation) null));
    }

    @Override
    public final b_2 observeLocation() {
        return a5.a_2.h(fieldRepository.getSyncInterval());
    }

    @Override
    public final e_2<List<Field>> observeDevices() {
        n_2 manualBeacons = fieldRepository.getManualBeacons();
        id.f_2 source = new id.f_2<>(manualBeacons);
        FieldMapper mapper = FieldMapper.INSTANCE;
        FunctionAdapter functionAdapter = new FunctionAdapter(mapper, 16);
        return c3.s_2.o(c3.s_2.h(a5.a_2.h(new id.y_2<>(source, functionAdapter))));
    }

    @Override
    public final f0_2 getRoute() {
        return fieldRepository.getSelectedField();
    }

    @Override
    public final void clear() {
        // The selection is set to null, not emptied; callers of getRoute must accept a null field.
        fieldRepository.getSelectedField().e((Field) null);
    }

    @Override
    public final void addDevice(Field field) {
        // The selection always passes through null before the new field is set.
        clear();
        fieldRepository.getSelectedField().e(field);
    }

    @Override
    public final Object sync(boolean z, Continuation<? super Unit> continuation) {
        Object await = a9.r_2.c(fieldRepository.syncFields(z), continuation);
        // COROUTINE_SUSPENDED must be passed back unchanged so the caller suspends; any other
        // result means the sync finished and maps to Unit.
        return await == CoroutineSingletons.COROUTINE_SUSPENDED ? await : Unit.INSTANCE;
    }

    @Override
    public final void setDevices(List<String> list) {
        fieldRepository.setSelectedCultures(list);
    }
}
