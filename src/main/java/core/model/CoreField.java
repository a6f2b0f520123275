/*
 * Domain record for a farm field: a required id and name, plus an optional polygon geometry,
 * farmable area and crop details. The constructor rejects a null id or name and accepts null for
 * the other six values. equals compares all eight fields null-safely, and hashCode mirrors it,
 * counting 0 for each null optional field.
 */
package core.model;

import app.beacon3.Geometry;

import kotlin.jvm.internal.Intrinsics;

public final class CoreField {
    public final String id;
    public final String name;

    public final Geometry geometry;
    /**
     * Boxed so that it may be null; null and 0f count as different values in equals.
     */
    public final Float farmableAreaInHa;

    public final String number;
    public final String cropName;
    public final String cropAbbreviation;
    public final String cropHexColor;

    public CoreField(String id, String name, Geometry geometry, Float farmableAreaInHa, String number, String cropName, String cropAbbreviation, String cropHexColor) {

        // Only id and name are checked, which is why hashCode can call them directly while
        // guarding the other six fields.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");

        this.id = id;
        this.name = name;
        this.geometry = geometry;
        this.farmableAreaInHa = farmableAreaInHa;
        this.number = number;
        this.cropName = cropName;
        this.cropAbbreviation = cropAbbreviation;
        this.cropHexColor = cropHexColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoreField)) return false;

        CoreField coreField = (CoreField) other;

        if (!Intrinsics.areEqual(id, coreField.id)) return false;
        if (!Intrinsics.areEqual(name, coreField.name)) return false;
        if (!Intrinsics.areEqual(geometry, coreField.geometry)) return false;
        // Float.equals treats NaN as equal to NaN but 0.0f and -0.0f as different, consistent with
        // Float.hashCode.
        if (!Intrinsics.areEqual(farmableAreaInHa, coreField.farmableAreaInHa)) return false;
        if (!Intrinsics.areEqual(number, coreField.number)) return false;
        if (!Intrinsics.areEqual(cropName, coreField.cropName)) return false;
        if (!Intrinsics.areEqual(cropAbbreviation, coreField.cropAbbreviation)) return false;
        if (!Intrinsics.areEqual(cropHexColor, coreField.cropHexColor)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        // A null optional field contributes 0 before the next multiply by 31.
        result = 31 * result + (geometry == null ? 0 : geometry.hashCode());
        result = 31 * result + (farmableAreaInHa == null ? 0 : farmableAreaInHa.hashCode());
        result = 31 * result + (number == null ? 0 : number.hashCode());
        result = 31 * result + (cropName == null ? 0 : cropName.hashCode());
        result = 31 * result + (cropAbbreviation == null ? 0 : cropAbbreviation.hashCode());
        result = 31 * result + (cropHexColor == null ? 0 : cropHexColor.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CoreField(id=" + id + ", name=" + name + ", geometry=" + geometry + ", farmableAreaInHa=" + farmableAreaInHa +
                ", number=" + number + ", cropName=" + cropName + ", cropAbbreviation=" + cropAbbreviation +
                ", cropHexColor=" + cropHexColor + ')';
    }
}
