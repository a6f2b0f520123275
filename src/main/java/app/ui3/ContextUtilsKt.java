/*
 * Context helpers that convert dp to pixels for the display density and resolve the theme's
 * home-as-up indicator drawable.
 */
package app.ui3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.yalantis.ucrop.R;

public final class ContextUtilsKt {
    public static final int dpToPx(Context context, float dp) {
        // Unit 1 is COMPLEX_UNIT_DIP. The cast truncates, so 10 dp at density 2.75 gives 27.5 and
        // returns 27.
        return (int) TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    public static final Drawable getHomeAsUpIcon(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.homeAsUpIndicator, typedValue, true);
        return androidx.core.content.ContextCompat.getDrawable(context, typedValue.resourceId);
    }
}
