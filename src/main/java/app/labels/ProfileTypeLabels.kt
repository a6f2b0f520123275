package app.labels

import androidx.annotation.StringRes

/** The localized name of the profile type. */
@StringRes
fun UserProfile.Type.toStringRes(): Int = CategoryResourceMapKt.toStringRes(this)
