package app.ui3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.beacon3.Beacon2;
import app.icon.BeaconIcon;

import kotlin.text.StringsKt;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import ui.binding.ListItemBinding;

import kotlin.Unit;

public final class ViewUtilsKt {
    public static final void hideSubtitles(ListItemBinding listItemBinding) {
        TextView textView = listItemBinding.subtitle;
        hide(textView);
        TextView textView2 = listItemBinding.subtitle2;
        hide(textView2);
    }

    public static final int dpToPxForView(float dp, View view) {
        Context context = view.getContext();
        return ContextUtilsKt.dpToPx(context, dp);
    }

    public static final void hide(View view) {
        // 8 is View.GONE, so the view also gives up its layout space.
        view.setVisibility(8);
    }

    public static final void invisible(View view) {
        // 4 is View.INVISIBLE, so the view keeps its layout space.
        view.setVisibility(4);
    }

    public static final void loadImage(String url, Drawable drawable, ImageView imageView, kotlin.jvm.functions.Function0<Unit> onLoadSuccess, Integer backgroundTintRes, Integer padding) {
        Picasso.get().cancelRequest(imageView);
        // Without an explicit padding, the current bottom padding is applied to all four sides
        // while the drawable is shown.
        int iPaddingBottom = padding != null ? padding.intValue() : imageView.getPaddingBottom();
        // The drawable is tinted while it shows. A successful load clears the tint and padding so
        // the loaded image shows unpadded in its own colors.
        imageView.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(imageView.getContext(), 2131099957)));
        if (backgroundTintRes != null) {
            imageView.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(imageView.getContext(), backgroundTintRes));
        }
        // A null URL shows the drawable directly and starts no load.
        if (url == null) {
            imageView.setPadding(iPaddingBottom, iPaddingBottom, iPaddingBottom, iPaddingBottom);
            imageView.setImageDrawable(drawable);
            return;
        }
        Picasso picasso = Picasso.get();
        // A blank or whitespace-only URL throws, unlike null.
        if (url.trim().length() == 0) {
            throw new IllegalArgumentException("Path must not be empty.");
        }
        Uri uri = Uri.parse(url);
        RequestCreator requestCreator = picasso.load(uri);
        CircleCropTransformation transformation = new CircleCropTransformation();
        // The transformation list is created on first use.
        requestCreator.transform(transformation);
        requestCreator.placeholder(drawable);
        requestCreator.error(drawable);
        requestCreator.into(imageView, new com.squareup.picasso.Callback() {
            @Override
            public final void onError(Exception exc) {
                // On failure the placeholder stays.
            }

            @Override
            public final void onSuccess() {
                imageView.setImageTintList(null);
                imageView.setPadding(0, 0, 0, 0);
                if (onLoadSuccess != null) {
                    onLoadSuccess.invoke();
                }
            }
        });
    }

    /**
     * Bit 2 of the mask selects the no-op load callback, bit 4 drops the given padding.
     */
    public static void setBeaconIcon(ImageView imageView, Beacon2 beacon2, Integer padding, int mask) {
        NoOpLoadCallbackF onLoadSuccess;
        if ((mask & 2) != 0) {
            onLoadSuccess = NoOpLoadCallbackF.INSTANCE;
        } else {
            onLoadSuccess = null;
        }
        Integer iconPadding = (mask & 4) != 0 ? null : padding;
        Resources resources = imageView.getContext().getResources();
        // Throws IllegalArgumentException if iconType's name has no matching BeaconIcon constant.
        int iconRes = BeaconIcon.valueOf(beacon2.type.name()).drawableRes;
        Resources.Theme theme = imageView.getContext().getTheme();
        Drawable drawableB = resources.getDrawable(iconRes, theme);
        // If the drawable is missing, the view is left unchanged.
        if (drawableB == null) {
            return;
        }
        // The background tint comes from the beacon's display type.
        loadImage(beacon2.imageUrl, drawableB, imageView, onLoadSuccess, FabUtilsKt.getBeaconIconRes(beacon2.getDisplayType()), iconPadding);
    }

    /**
     * Bit 4 of the mask selects the no-op load callback, bits 8 and 16 drop the
     * background tint and the padding.
     */
    public static void setIconFromResource(ImageView imageView, String url, int drawableRes, Integer backgroundTintRes, Integer padding, int mask) {
        NoOpLoadCallbackG onLoadSuccess;
        if ((mask & 4) != 0) {
            onLoadSuccess = NoOpLoadCallbackG.INSTANCE;
        } else {
            onLoadSuccess = null;
        }
        // A set bit overrides the argument passed for that parameter.
        Integer tintRes = (mask & 8) != 0 ? null : backgroundTintRes;
        Integer iconPadding = (mask & 0x10) != 0 ? null : padding;
        Resources resources = imageView.getContext().getResources();
        Resources.Theme theme = imageView.getContext().getTheme();
        Drawable drawableB = resources.getDrawable(drawableRes, theme);
        if (drawableB == null) {
            return;
        }
        loadImage(url, drawableB, imageView, onLoadSuccess, tintRes, iconPadding);
    }

    public static final void setTextOrHide(TextView textView, String value) {
        // 0 is View.VISIBLE. The text is set even when the view is hidden.
        textView.setVisibility(!StringsKt.isBlank(value) ? 0 : 8);
        textView.setText(value);
    }

    public static final void show(View view) {
        view.setVisibility(0);
    }

    /** setTextOrHide under the name the list adapters call it by. */
    public static final void showText(TextView textView, String value) {
        setTextOrHide(textView, value);
    }

    /**
     * Puts a list row back to its plain look before a bind fills it: both subtitles hidden, so a
     * recycled row shows only what the new bind sets.
     */
    public static final void applyDefaultStyle(ListItemBinding listItemBinding) {
        hideSubtitles(listItemBinding);
    }

    /** setIconFromResource under the name the entity lists call it by; the mask bits are the same. */
    public static void loadImage(ImageView imageView, String url, int drawableRes, Integer backgroundTintRes, Integer padding, int mask) {
        setIconFromResource(imageView, url, drawableRes, backgroundTintRes, padding, mask);
    }

    /** setIconFromResource under the name of its Kotlin default-arguments bridge; the mask bits are the same. */
    public static void setIconFromResource$default(ImageView imageView, String url, int drawableRes, Integer backgroundTintRes, Integer padding, int mask) {
        setIconFromResource(imageView, url, drawableRes, backgroundTintRes, padding, mask);
    }

    /** setBeaconIcon under the name the search results call it by; the mask bits are the same. */
    public static void bindBeaconIcon(ImageView imageView, Beacon2 beacon2, Integer padding, int mask) {
        setBeaconIcon(imageView, beacon2, padding, mask);
    }
}
