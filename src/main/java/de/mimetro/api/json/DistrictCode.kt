/*
 * Runtime-retained Moshi qualifier annotation; Moshi pairs it with adapters requested under the
 * same qualifier.
 */
package de.mimetro.api.json

import androidx.annotation.Keep
import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Keep
@Retention(AnnotationRetention.RUNTIME)
annotation class DistrictCode
