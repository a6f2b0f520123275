/*
 * Carries a message for the user (title and text, an optional link button, close button settings
 * and two flags) and hands it to the user message screen as an AppUserMessage. The constructor
 * stores all ten values unchecked, so every String field may be null. equals and hashCode cover
 * the same ten fields, so a new field must be added to both and to the conversion.
 */
package app.beacon3;

import app.usermessage.AppUserMessage;
import kotlin.jvm.internal.Intrinsics;

final public class UserMessage {
    public final String title;
    public final String message;
    public final String linkBtnUrl;
    public final String linkBtnTitle;
    public final String url;
    public final String type;
    public final boolean closeBtnVisible;
    public final String closeBtnTitle;
    public final boolean trackingEnabled;
    public final boolean showOnlyOnce;

    public UserMessage(String title, String message, String linkBtnUrl, String linkBtnTitle, String url, String type, boolean closeBtnVisible, String closeBtnTitle, boolean trackingEnabled, boolean showOnlyOnce) {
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

    /** The message as the user message screen takes it. */
    public final AppUserMessage toAppUserMessage() {
        // The ten values are passed by position in this class's declaration order, and most of
        // them are Strings, so two swapped arguments would still compile.
        return new AppUserMessage(title, message, linkBtnUrl, linkBtnTitle, url, type, closeBtnVisible, closeBtnTitle, trackingEnabled, showOnlyOnce);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserMessage)) {
            return false;
        }
        UserMessage other = (UserMessage) obj;
        // Every one of the ten fields must match; the three booleans are compared with ==.
        if (Intrinsics.areEqual(title, other.title) && Intrinsics.areEqual(message, other.message) && Intrinsics.areEqual(linkBtnUrl, other.linkBtnUrl) && Intrinsics.areEqual(linkBtnTitle, other.linkBtnTitle) && Intrinsics.areEqual(url, other.url) && Intrinsics.areEqual(type, other.type) && closeBtnVisible == other.closeBtnVisible && Intrinsics.areEqual(closeBtnTitle, other.closeBtnTitle) && trackingEnabled == other.trackingEnabled && showOnlyOnce == other.showOnlyOnce) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Objects.hash boxes the three booleans into a new array on each call and counts a null
        // field as 0.
        return java.util.Objects.hash(title, message, linkBtnUrl, linkBtnTitle, url, type, closeBtnVisible, closeBtnTitle, trackingEnabled, showOnlyOnce);
    }

    public final String toString() {
        // Null fields appear as the text null.
        return "UserMessage(title=" + title + ", message=" + message + ", linkBtnUrl=" + linkBtnUrl + ", linkBtnTitle=" + linkBtnTitle + ", url=" + url + ", type=" + type + ", closeBtnVisible=" + closeBtnVisible + ", closeBtnTitle=" + closeBtnTitle + ", trackingEnabled=" + trackingEnabled + ", showOnlyOnce=" + showOnlyOnce + ")";
    }
}
