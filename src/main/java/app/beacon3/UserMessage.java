package app.beacon3;

import le.i_2;

final public class UserMessage {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserMessage)) {
            return false;
        }
        if (i_2.a(null, null) && i_2.a(null, null) && i_2.a(null, null) && i_2.a(null, null) && i_2.a(null, null) && i_2.a(null, null) && i_2.a(null, null)) {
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
