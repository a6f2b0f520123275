package menuitems;

import android.os.Parcel;
import android.os.Parcelable;

import de.mimetro.active.R;

/**
 * Holds four values as given. Written to and rebuilt from a Parcel through CREATOR; both sides
 * must keep the same field order.
 */
public final class ItemZeta implements ListItem, Parcelable {
    public final int title;
    public final int summary;
    public final int details;
    public final Integer icon;

    public static final Parcelable.Creator<ItemZeta> CREATOR = new ParcelCreator();

    public ItemZeta(int title, int summary, int details, Integer icon) {
        this.title = title;
        this.summary = summary;
        this.details = details;
        this.icon = icon;
    }

    /**
     * The fixed values of the GPS_DISABLED warning (CoroutineHelpers.toMenuItem passes 0): its title and
     * text, the warning colour of the other map warnings and no icon. The argument is not stored.
     */
    public ItemZeta(int arg) {
        this(R.string.warning_gps_disabled_title,
                R.string.warning_gps_disabled_text,
                R.color.warning,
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
        // Holds the last int written: 0 when there is no icon, otherwise the icon. Example: icon 7
        // writes title, summary, details, 1, 7; no icon writes four ints.
        int i2 = 0;
        if (num != null) {
            out.writeInt(1);
            i2 = num;
        }
        out.writeInt(i2);
    }

    public static final class ParcelCreator
            implements Parcelable.Creator<ItemZeta> {

        @Override
        public ItemZeta createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, matching the write order. The fifth int is
            // read only when the flag is non-zero.
            return new ItemZeta(in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt() == 0 ? null : Integer.valueOf(in.readInt()));
        }

        @Override
        public ItemZeta[] newArray(int size) {
            return new ItemZeta[size];
        }

    }

}
