package tasks;

import app.snackbar.PopupView;

/**
 * Runnable posted to run later; {@code kind} selects what it does with {@code target}.
 * Kind 6: removes a {@link PopupView} that was dismissed without animation from its parent.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                ((PopupView) target).removeNow();
                return;
            default:
                throw new IllegalStateException("Unknown delayed action kind " + kind);
        }
    }
}
