package app.util

import com.gojuno.koptional.Optional
import common.NotificationExtras

/** Some(this), or None for null. */
fun <T : Any> T?.toOption(): Optional<T> = NotificationExtras.toOptional(this)
