/*
 * Maps a list of CoreField to a list of Field, one output per input in the same order, copying id,
 * name, geometry, area, number and crop data.
 */
package app.usecase;

import app.beacon3.Field;
import core.model.CoreField;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FieldMapper extends Lambda<List<? extends Field>> implements Function1<List<? extends CoreField>, List<? extends Field>> {
    public static final FieldMapper INSTANCE = new FieldMapper();

    public FieldMapper() {
        super(1);
    }

    @Override
    public final List<? extends Field> invoke(List<? extends CoreField> list) {
        // The result list is presized to the input's size.
        List arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (CoreField coreField : list) {
            arrayList.add(new Field(coreField.id, coreField.name, coreField.geometry, coreField.farmableAreaInHa, coreField.number, coreField.cropName, coreField.cropAbbreviation, coreField.cropHexColor));
        }
        return arrayList;
    }
}
