package app.beacon3;

import kotlin.jvm.internal.Intrinsics;

final public class UserMessage {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserMessage)) {
            return false;
        }
        if (Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        throw null;
    }

    public final String toString() {
        return "UserMessage(title=" + null + ", message=" + null + ", linkBtnUrl=" + null + ", linkBtnTitle=" + null + ", url=" + null + ", type=" + null + ", closeBtnVisible=false, closeBtnTitle=" + null + ", trackingEnabled=false, showOnlyOnce=false)";
    }
}
