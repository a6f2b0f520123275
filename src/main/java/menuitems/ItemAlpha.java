/*
 * Parcelable menu entry holding three int values and an optional icon, read through the MenuItem2
 * getters. writeToParcel and ParcelCreator.createFromParcel must keep the same order: title,
 * summary, details, then the icon flag and value.
 */
package menuitems;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemAlpha implements MenuItem2, Parcelable {
    public final int title;
    public final int summary;
    public final int details;
    public final Integer icon;

    public static final Parcelable.Creator<ItemAlpha> CREATOR = new ParcelCreator();

    public ItemAlpha(int title, int summary, int details, Integer icon) {
        this.title = title;
        this.summary = summary;
        this.details = details;
        this.icon = icon;
    }

    /**
     * Delegates to the int constructor with 0, so it yields the same fixed values.
     */
    public ItemAlpha() {
        this(0);
    }

    /**
     * The argument is ignored. Every instance built here carries the same four fixed values, and
     * the icon is not null.
     */
    public ItemAlpha(int arg) {
        this(2131887227,
             2131887226,
             2131099718,
             2131230924);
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
        // The flags parameter is reused as the icon slot. With no icon, the only int written here
        // is 0, which also serves as the absence flag.
        i = 0;
        if (num != null) {
            out.writeInt(1);
            i = num;
        }
        out.writeInt(i);
    }

    public static final class ParcelCreator
            implements Parcelable.Creator<ItemAlpha> {

        @Override
        public ItemAlpha createFromParcel(Parcel in) {
            // The icon int is consumed only after a nonzero flag, so a null icon leaves nothing
            // more to read.
            return new ItemAlpha(in.readInt(), in.readInt(), in.readInt(), in.readInt() == 0 ? null : Integer.valueOf(in.readInt()));
        }

        @Override
        public ItemAlpha[] newArray(int size) {
            return new ItemAlpha[size];
        }
    }

}
