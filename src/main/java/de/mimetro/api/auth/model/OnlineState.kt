/*
 * Two-valued connectivity state; Keep retains the constants through code shrinking.
 */
package de.mimetro.api.auth.model

import androidx.annotation.Keep

@Keep
internal enum class OnlineState {
    ONLINE,
    OFFLINE,
}
