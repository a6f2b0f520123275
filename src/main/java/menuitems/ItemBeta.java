/*
 * Parcelable menu entry with three int values and a nullable icon, read through the MenuItem2
 * getters. ParcelCreator rebuilds it from the ints that writeToParcel writes, in the same order.
 */
package menuitems;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemBeta implements MenuItem2, Parcelable {

    public final int title;
    public final int summary;
    public final int details;
    public final Integer icon;

    public static final Parcelable.Creator<ItemBeta> CREATOR = new ParcelCreator();

    public ItemBeta(int title, int summary, int details, Integer icon) {
        this.title = title;
        this.summary = summary;
        this.details = details;
        this.icon = icon;
    }

    /**
     * Shorthand for the int constructor with 0.
     */
    public ItemBeta() {
        this(0);
    }

    /**
     * Ignores its argument and fills in fixed values with a null icon. A parcelled default
     * instance therefore takes four ints: three values and a 0 flag.
     */
    public ItemBeta(int arg) {
        this(2131887229,
                2131887228,
                2131099807,
                null);
    }

    @Override
    public int getSummary() {
        return this.summary;
    }

    @Override
    public int getDetails() {
        return this.details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Integer getIcon() {
        return this.icon;
    }

    @Override
    public int getTitle() {
        return this.title;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeInt(this.title);
        out.writeInt(this.summary);
        out.writeInt(this.details);
        // A missing icon is written as a single 0, otherwise 1 followed by the icon
        Integer num = this.icon;
        i = 0;
        if (num != null) {
            out.writeInt(1);
            i = num;
        }
        out.writeInt(i);
    }

    public static final class ParcelCreator
            implements Parcelable.Creator<ItemBeta> {

        @Override
        public ItemBeta createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the reads follow the write order. The
            // fourth int is the icon flag, and a fifth is read only when that flag is nonzero.
            return new ItemBeta(in.readInt(), in.readInt(), in.readInt(), in.readInt() == 0 ? null : Integer.valueOf(in.readInt()));
        }

        @Override
        public ItemBeta[] newArray(int size) {
            return new ItemBeta[size];
        }
    }

}
