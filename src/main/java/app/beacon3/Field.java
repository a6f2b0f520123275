/*
 * Holds one field's id, name, optional outline, area, number and crop data as an immutable value,
 * with data-class-style equals, hashCode and toString over the eight constructor values. fieldName
 * is a second reference to cropName, so it always matches it and is left out of every comparison.
 */
package app.beacon3;

import com.google.android.gms.internal.firebase_auth_api.c6_2;
import com.google.android.gms.internal.firebase_auth_api.n6_2;
import kotlin.jvm.internal.Intrinsics;

final public class Field {
    public final String cropAbbreviation;
    public final String cropHexColor;
    public final String cropName;
    /**
     * Boxed Float, so an unknown area can be null; equals compares it with Float.equals through
     * areEqual.
     */
    public final Float farmableAreaInHa;

    public final String fieldId;
    public final Geometry geometry;
    public final String name;
    public final String number;
    /** The crop's name, under the name the culture selection groups fields by. */
    public final String fieldName;

    /**
     * Only id and name go through checkNotNullParameter; the other six values may be null, and hashCode treats
     * each null as 0.
     */
    public Field(String id, String name, Geometry geometry, Float farmableAreaInHa, String number, String cropName, String cropAbbreviation, String cropHexColor) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.fieldId = id;
        this.name = name;
        this.geometry = geometry;
        this.farmableAreaInHa = farmableAreaInHa;
        this.number = number;
        this.cropName = cropName;
        this.cropAbbreviation = cropAbbreviation;
        this.cropHexColor = cropHexColor;
        // Copied from cropName, so it is null whenever cropName is.
        this.fieldName = cropName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Field)) {
            return false;
        }
        Field field = (Field) obj;
        // Any of the eight values differing makes two fields unequal. Null equals null through
        // areEqual, so two fields without geometry or crop data can still be equal.
        if (!Intrinsics.areEqual(this.fieldId, field.fieldId) || !Intrinsics.areEqual(this.name, field.name) || !Intrinsics.areEqual(this.geometry, field.geometry) || !Intrinsics.areEqual(this.farmableAreaInHa, field.farmableAreaInHa) || !Intrinsics.areEqual(this.number, field.number) || !Intrinsics.areEqual(this.cropName, field.cropName) || !Intrinsics.areEqual(this.cropAbbreviation, field.cropAbbreviation) || !Intrinsics.areEqual(this.cropHexColor, field.cropHexColor)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // fieldId and name are non-null after the constructor checks, so they are hashed without
        // null guards. Each later value is added and the sum multiplied by 31, in the same order
        // equals compares them.
        int b = n6_2.b(this.name, this.fieldId.hashCode() * 31, 31);
        Geometry geometry = this.geometry;
        int i = 0;
        int withGeometry = (b + (geometry == null ? 0 : geometry.hashCode())) * 31;
        Float area = this.farmableAreaInHa;
        int withArea = (withGeometry + (area == null ? 0 : area.hashCode())) * 31;
        String number = this.number;
        int withNumber = (withArea + (number == null ? 0 : number.hashCode())) * 31;
        String cropName = this.cropName;
        int withCropName = (withNumber + (cropName == null ? 0 : cropName.hashCode())) * 31;
        String cropAbbreviation = this.cropAbbreviation;
        int withCropAbbreviation = (withCropName + (cropAbbreviation == null ? 0 : cropAbbreviation.hashCode())) * 31;
        String cropHexColor = this.cropHexColor;
        // The last value is added without a trailing multiply by 31, which ends the chain.
        if (cropHexColor != null) {
            i = cropHexColor.hashCode();
        }
        return withCropAbbreviation + i;
    }

    public final String toString() {
        // Prints fieldId under the label id, the constructor's parameter name.
        StringBuilder sb = new StringBuilder("Field(id=");
        sb.append(this.fieldId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", geometry=");
        sb.append(this.geometry);
        sb.append(", farmableAreaInHa=");
        sb.append(this.farmableAreaInHa);
        sb.append(", number=");
        sb.append(this.number);
        sb.append(", cropName=");
        sb.append(this.cropName);
        sb.append(", cropAbbreviation=");
        sb.append(this.cropAbbreviation);
        sb.append(", cropHexColor=");
        return c6_2.e(sb, this.cropHexColor, ')');
    }
}
