/*
 * Holds a record made of fieldId, name, an optional geometry map, a boxed farmable area and four
 * optional strings, with value-based equals and hashCode and a name=value toString. Only fieldId
 * and name are required. The other six may be null everywhere: equals counts two nulls as equal,
 * and hashCode adds 0 for them.
 */
package app.db.entity;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.firebase_auth_api.c6_2;
import com.google.android.gms.internal.firebase_auth_api.n6_2;

import java.util.Map;

public final class DbField {
    public final String fieldId;
    public final String name;
    public final Map<String, Object> geometry;
    public final Float farmableAreaInHa;
    public final String number;
    public final String cropName;
    public final String cropAbbreviation;
    public final String cropHexColor;

    /**
     * fieldId and name throw on null. geometry is the caller's own map, only cast to Map<String,
     * Object>, so later changes to that map change the results of equals and hashCode.
     */
    public DbField(final String fieldId, final String name, final Map<String, ?> geometry, final Float farmableAreaInHa, final String number, final String cropName, final String cropAbbreviation, final String cropHexColor) {
        Intrinsics.checkNotNullParameter((Object) fieldId, "fieldId");
        Intrinsics.checkNotNullParameter((Object) name, "name");
        this.fieldId = fieldId;
        this.name = name;
        this.geometry = (Map<String, Object>)geometry;
        this.farmableAreaInHa = farmableAreaInHa;
        this.number = number;
        this.cropName = cropName;
        this.cropAbbreviation = cropAbbreviation;
        this.cropHexColor = cropHexColor;
    }

    @Override
    public final boolean equals(final Object o) {
        // The same instance returns true at once. Otherwise the first field that differs, in
        // declaration order, returns false.
        if (this != o) {
            if (!(o instanceof DbField)) {
                return false;
            }
            final DbField item = (DbField) o;
            if (!Intrinsics.areEqual(this.fieldId, item.fieldId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, item.name)) {
                return false;
            }
            // Under the Map contract, maps are equal when they hold the same key-value pairs,
            // whatever their iteration order or implementation.
            if (!Intrinsics.areEqual(this.geometry, item.geometry)) {
                return false;
            }
            // farmableAreaInHa is a boxed Float, so Float.equals applies: two NaN values are
            // equal, while 0.0f and -0.0f are not.
            if (!Intrinsics.areEqual(this.farmableAreaInHa, item.farmableAreaInHa)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.number, item.number)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cropName, item.cropName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cropAbbreviation, item.cropAbbreviation)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cropHexColor, item.cropHexColor)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // After name, each nullable field adds its own hashCode, or 0 when null, and the sum is
        // multiplied by 31 before the next field is added.
        final int hashCode = this.fieldId.hashCode();
        final int b = n6_2.b(this.name, hashCode * 31, 31);
        final Map<String, Object> geometry = this.geometry;
        int hashCode2;
        if (geometry == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = geometry.hashCode();
        }
        final int n = (b + hashCode2) * 31;
        final Float farmableAreaInHa = this.farmableAreaInHa;
        int hashCode3;
        if (farmableAreaInHa == null) {
            hashCode3 = 0;
        } else {
            // Float.hashCode is built on floatToIntBits, so it agrees with Float.equals: equal
            // boxed values, including two NaNs, hash the same.
            hashCode3 = farmableAreaInHa.hashCode();
        }
        final int n2 = (n + hashCode3) * 31;
        final String number = this.number;
        int hashCode4;
        if (number == null) {
            hashCode4 = 0;
        } else {
            hashCode4 = number.hashCode();
        }
        final int n3 = (n2 + hashCode4) * 31;
        final String cropName = this.cropName;
        int hashCode5;
        if (cropName == null) {
            hashCode5 = 0;
        } else {
            hashCode5 = cropName.hashCode();
        }
        final int n4 = (n3 + hashCode5) * 31;
        final String cropAbbreviation = this.cropAbbreviation;
        int hashCode6;
        if (cropAbbreviation == null) {
            hashCode6 = 0;
        } else {
            hashCode6 = cropAbbreviation.hashCode();
        }
        final int n5 = (n4 + hashCode6) * 31;
        final String cropHexColor = this.cropHexColor;
        int hashCode7;
        if (cropHexColor == null) {
            hashCode7 = 0;
        } else {
            hashCode7 = cropHexColor.hashCode();
        }
        return n5 + hashCode7;
    }

    @Override
    public final String toString() {
        // Fields are appended as name=value in declaration order. geometry and farmableAreaInHa
        // print through their own toString, and any of these appended fields that is null prints
        // as null.
        final StringBuilder sb = new StringBuilder("DbField(fieldId=");
        sb.append(this.fieldId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", geometry=");
        sb.append((Object)this.geometry);
        sb.append(", farmableAreaInHa=");
        sb.append((Object)this.farmableAreaInHa);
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
