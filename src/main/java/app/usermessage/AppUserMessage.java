/*
 * Immutable value describing a message shown to the user: title, body, link and close button
 * settings, plus flags for tracking and one-time display. equals, hashCode and toString cover all
 * ten fields. writeToParcel and AppUserMessageCreator.createFromParcel let it travel in an Android
 * Parcel. The two must handle the fields in exactly the same order (six strings, an int, a string,
 * two ints), or values land in the wrong fields.
 */
package app.usermessage;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.n6_2;

import kotlin.jvm.internal.Intrinsics;

public final class AppUserMessage implements Parcelable {
   /**
    * Android finds this static field named CREATOR when it rebuilds instances from a Parcel.
    */
   public static final Creator<AppUserMessage> CREATOR = new AppUserMessage.AppUserMessageCreator();
   public final String closeBtnTitle;
   public final boolean closeBtnVisible;
   public final String linkBtnTitle;
   public final String linkBtnUrl;
   public final String message;
   public final boolean showOnlyOnce;
   public final String title;
   public final boolean trackingEnabled;
   public final String type;
   public final String url;

   /**
    * All seven strings are checked for null and fail here if missing; the three flags are plain
    * booleans.
    */
   public AppUserMessage(String title, String message, String linkBtnUrl, String linkBtnTitle, String url, String type, boolean closeBtnVisible, String closeBtnTitle, boolean trackingEnabled, boolean showOnlyOnce) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(linkBtnUrl, "linkBtnUrl");
      Intrinsics.checkNotNullParameter(linkBtnTitle, "linkBtnTitle");
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(closeBtnTitle, "closeBtnTitle");
      this.title = title;
      this.message = message;
      this.linkBtnUrl = linkBtnUrl;
      this.linkBtnTitle = linkBtnTitle;
      this.url = url;
      this.type = type;
      this.closeBtnVisible = closeBtnVisible;
      this.closeBtnTitle = closeBtnTitle;
      this.trackingEnabled = trackingEnabled;
      this.showOnlyOnce = showOnlyOnce;
   }

   @Override
   public final int describeContents() {
      // 0 means the flattened form holds no file descriptors.
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AppUserMessage)) {
         return false;
      } else {
         AppUserMessage message = (AppUserMessage)other;
         // Fields are compared in constructor order and the first difference returns false;
         // strings are compared by value, flags with !=.
         if (!Intrinsics.areEqual(this.title, message.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.message, message.message)) {
            return false;
         } else if (!Intrinsics.areEqual(this.linkBtnUrl, message.linkBtnUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.linkBtnTitle, message.linkBtnTitle)) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, message.url)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, message.type)) {
            return false;
         } else if (this.closeBtnVisible != message.closeBtnVisible) {
            return false;
         } else if (!Intrinsics.areEqual(this.closeBtnTitle, message.closeBtnTitle)) {
            return false;
         } else if (this.trackingEnabled != message.trackingEnabled) {
            return false;
         } else {
            return this.showOnlyOnce == message.showOnlyOnce;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the fields with factor 31 in constructor order; each boolean adds 1 or 0 before
      // the next multiply. Example: if next is 10 and closeBtnVisible is true, hash becomes (10 +
      // 1) * 31 = 341.
      int hash = this.title.hashCode();
      int next = n6_2.b(this.message, hash * 31, 31);
      hash = n6_2.b(this.linkBtnUrl, next, 31);
      next = n6_2.b(this.linkBtnTitle, hash, 31);
      hash = n6_2.b(this.url, next, 31);
      next = n6_2.b(this.type, hash, 31);
      int flag = this.closeBtnVisible ? 1 : 0;
      hash = (next + flag) * 31;
      next = n6_2.b(this.closeBtnTitle, hash, 31);
      flag = this.trackingEnabled ? 1 : 0;
      hash = (next + flag) * 31;
      flag = this.showOnlyOnce ? 1 : 0;
      // showOnlyOnce is added last with no further multiply, so true and false differ by exactly
      // 1.
      return hash + flag;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("AppUserMessage(title=");
      builder.append(this.title);
      builder.append(", message=");
      builder.append(this.message);
      builder.append(", linkBtnUrl=");
      builder.append(this.linkBtnUrl);
      builder.append(", linkBtnTitle=");
      builder.append(this.linkBtnTitle);
      builder.append(", url=");
      builder.append(this.url);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", closeBtnVisible=");
      builder.append(this.closeBtnVisible);
      builder.append(", closeBtnTitle=");
      builder.append(this.closeBtnTitle);
      builder.append(", trackingEnabled=");
      builder.append(this.trackingEnabled);
      builder.append(", showOnlyOnce=");
      builder.append(this.showOnlyOnce);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.title);
      out.writeString(this.message);
      out.writeString(this.linkBtnUrl);
      out.writeString(this.linkBtnTitle);
      out.writeString(this.url);
      out.writeString(this.type);
      // Booleans travel as the ints 1 and 0; the creator reads any nonzero int back as true.
      out.writeInt(this.closeBtnVisible ? 1 : 0);
      out.writeString(this.closeBtnTitle);
      out.writeInt(this.trackingEnabled ? 1 : 0);
      out.writeInt(this.showOnlyOnce ? 1 : 0);
   }

   public static final class AppUserMessageCreator implements Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Java evaluates these arguments left to right, so the reads consume the parcel in the
         // order writeToParcel wrote it; a null string slot makes the constructor's null check
         // throw.
         AppUserMessage message = new AppUserMessage(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0);
         return message;
      }

      @Override
      public final Object[] newArray(int size) {
         // Returns an array of the requested size with every slot null, for reading typed arrays
         // from a Parcel.
         return new AppUserMessage[size];
      }
   }
}
