package ui.binding;

import android.widget.FrameLayout;

public final class FramePairBinding {
    public final FrameLayout frameA;
    public final FrameLayout frameB;

    /**
     * Keeps both frames as given, with no null check.
     */
    public FramePairBinding(final FrameLayout frameA, final FrameLayout frameB) {
        this.frameA = frameA;
        this.frameB = frameB;
    }

    /** The layout's root view, frameA, that ResourceSelectionActivity sets as its content. */
    public FrameLayout getRoot() {
        return frameA;
    }
}
