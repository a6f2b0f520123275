/*
 * Holds no state: equals treats any two CoreUserMessage objects as equal, and toString returns one
 * fixed text with every listed property null or false.
 */
package core.model;

public final class CoreUserMessage {

    public CoreUserMessage() {
        throw null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoreUserMessage)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        throw null;
    }

    @Override
    public String toString() {
        return "CoreUserMessage(title=null, message=null, linkBtnUrl=null, linkBtnTitle=null, url=null, type=null, closeBtnVisible=false, closeBtnTitle=null, trackingEnabled=false, showOnlyOnce=false)";
    }
}
