// Resource helpers of the feedback and profile screens: drawables resolved against the context's theme.
package x

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

object BubbleResources {

    /** Lock object of the resource helpers; reading it makes sure they are initialised. */
    @JvmField
    val lock = Any()

    /** Storage contexts: preferences that must be readable before the user unlocks the device. */
    object StorageApi {
        /** The device-protected storage context of [context]. */
        @JvmStatic
        fun createStorageContext(context: Context): Context = ContextCompat.createDeviceProtectedStorageContext(context)!!
    }

    /** Loads drawables the way AppCompat does, so vector and themed drawables work on every API level. */
    object DrawableLoader {
        /** The drawable [resId], or null when the resource cannot be loaded. */
        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
    }
}
