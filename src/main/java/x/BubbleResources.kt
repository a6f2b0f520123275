// Resource helpers of the feedback and profile screens: drawables resolved against the context's theme.
package x

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

object BubbleResources {

    /** Loads drawables the way AppCompat does, so vector and themed drawables work on every API level. */
    object DrawableLoader {
        /** The drawable [resId], or null when the resource cannot be loaded. */
        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
    }
}
