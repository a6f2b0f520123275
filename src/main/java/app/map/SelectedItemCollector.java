/*
 * When a non-null Field is emitted, this clears the map view model's selection and then selects
 * that field's id on the controller. A null emission is ignored. e stores each value in a fresh
 * instance, and z runs o on it.
 */
package app.map;

import app.beacon3.Field;

@de.e_2(c = "de.agrilog.mobile.gui.main.map.MapViewHolder$handleSubscriptions$1$5", f = "MapViewHolder.kt", l = {}, m = "invokeSuspend")
public final class SelectedItemCollector extends de.h_2 implements ke.p_2 {
    // Holds the emitted value as stored by e; o reads it as a Field.
    public Object location;
    public final FieldMapController holder;

    public SelectedItemCollector(FieldMapController fieldMapController, be.d_2<? super SelectedItemCollector> continuation) {
        super(2, (be.d_2) continuation);
        this.holder = fieldMapController;
    }

    @Override
    public final Object o(Object result) {
        x2.c_2.U(result);
        Field field = (Field) this.location;
        // A null emission leaves the current selection untouched.
        if (field != null) {
            FieldMapController fieldMapController = this.holder;
            fieldMapController.mapViewModel.clearSelection();
            fieldMapController.selectField(field.fieldId);
        }
        return xd.o_2.a;
    }

    @Override
    public final be.d_2<xd.o_2> e(Object value, be.d_2<?> continuation) {
        // Each emission gets its own instance that shares holder. z builds one with the value cast
        // to Field and runs o on it immediately.
        SelectedItemCollector selectedItemCollector = new SelectedItemCollector(this.holder, (be.d_2) continuation);
        selectedItemCollector.location = value;
        return (be.d_2<xd.o_2>) (be.d_2) selectedItemCollector;
    }

    @Override
    public final Object z(Object value, Object continuation) {
        return ((SelectedItemCollector) e((Field) value, (be.d_2) continuation)).o(xd.o_2.a);
    }
}
