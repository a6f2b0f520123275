/*
 * Keeps only the ProgressBar of a layout, under two names that refer to the same object. The two
 * ImageViews and the ConstraintLayout passed to the constructor are not stored.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressHolder {
    public final ProgressBar progress;
    // the same bar, under the name ProgressUpdateListener reads it by
    public final ProgressBar progressBar;

    public ProgressHolder(final ImageView imageView, final ImageView imageView2, final ProgressBar progress, final ConstraintLayout constraintLayout) {
        this.progress = progress;
        this.progressBar = progress;
    }
}
