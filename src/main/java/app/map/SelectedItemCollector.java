package app.map;

import app.beacon3.Field;

/**
 * Applies the stored selected item. A null field leaves the current selection as it is.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.agrilog.mobile.gui.main.map.MapViewHolder$handleSubscriptions$1$5", f = "MapViewHolder.kt", l = {}, m = "invokeSuspend")
public final class SelectedItemCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object location;
    public final FieldMapController holder;

    public SelectedItemCollector(FieldMapController fieldMapController, kotlin.coroutines.Continuation<? super SelectedItemCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.holder = fieldMapController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Field field = (Field) this.location;
        if (field != null) {
            FieldMapController fieldMapController = this.holder;
            // The selection is cleared before selectField runs, so only this field ends up
            // selected.
            fieldMapController.mapViewModel.clearSelection();
            fieldMapController.selectField(field.fieldId);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        SelectedItemCollector selectedItemCollector = new SelectedItemCollector(this.holder, (kotlin.coroutines.Continuation) continuation);
        selectedItemCollector.location = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) selectedItemCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SelectedItemCollector) (Object) create((Field) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
