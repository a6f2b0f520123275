// Java entry point for showing a drawable resource (or an image URL) in an ImageView.
package ui;

import android.widget.ImageView;

import app.ui3.ViewUtilsKt;

/**
 * Shows an image in an ImageView the way the list rows do; the mask works as in
 * ViewUtilsKt.setIconFromResource.
 */
public final class ImageViews {

    private ImageViews() {
    }

    /**
     * Shows url when it loads, else drawableRes tinted with backgroundTintRes and padded.
     */
    public static void setIcon(ImageView imageView, String url, int drawableRes, Integer backgroundTintRes, Integer padding, int mask) {
        ViewUtilsKt.setIconFromResource(imageView, url, drawableRes, backgroundTintRes, padding, mask);
    }
}
