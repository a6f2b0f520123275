/*
 * Holds a crop culture's display values (name, abbreviation, hex color and a selection flag) as an
 * immutable value compared field by field. equals, hashCode and toString all cover the same four
 * fields in the same order, so a new field must be added to all three.
 */
package app.beacon3;

import kotlin.jvm.internal.Intrinsics;

final public class FieldCulture {
    public final String abbreviation;
    public final String hexColor;
    public final String name;
    /**
     * A boxed Boolean, so the flag has three states: true, false and unset (null).
     */
    public final Boolean selected;

    /**
     * No checks here: every field, selected included, may be null.
     */
    public FieldCulture(String name, String abbreviation, String hexColor, Boolean selected) {
        this.name = name;
        this.abbreviation = abbreviation;
        this.hexColor = hexColor;
        this.selected = selected;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldCulture)) {
            return false;
        }
        FieldCulture fieldCulture = (FieldCulture) obj;
        // selected is a Boolean, so null and false count as different values.
        if (!Intrinsics.areEqual(this.name, fieldCulture.name) || !Intrinsics.areEqual(this.abbreviation, fieldCulture.abbreviation) || !Intrinsics.areEqual(this.hexColor, fieldCulture.hexColor) || !Intrinsics.areEqual(this.selected, fieldCulture.selected)) {
            return false;
        }
        return true;
    }

    /**
     * Worked example: with name, abbreviation and hexColor null and selected false, the result is
     * 0 + Boolean.hashCode(false) = 1237.
     */
    public final int hashCode() {
        String name = this.name;
        // Each null field contributes 0, so a culture with all four fields null hashes to
        // ((0*31+0)*31+0)*31+0 = 0.
        int withName = (name == null ? 0 : name.hashCode()) * 31;
        String abbreviation = this.abbreviation;
        int withAbbreviation = (withName + (abbreviation == null ? 0 : abbreviation.hashCode())) * 31;
        String hexColor = this.hexColor;
        int withHexColor = (withAbbreviation + (hexColor == null ? 0 : hexColor.hashCode())) * 31;
        Boolean selected = this.selected;
        return withHexColor + (selected != null ? selected.hashCode() : 0);
    }

    /**
     * String concatenation prints each null field as the text null.
     */
    public final String toString() {
        return "FieldCulture(name=" + this.name + ", abbreviation=" + this.abbreviation + ", hexColor=" + this.hexColor + ", selected=" + this.selected + ")";
    }
}
