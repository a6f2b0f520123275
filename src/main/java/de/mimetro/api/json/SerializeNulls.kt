/*
 * Runtime-retained Moshi qualifier annotation, matched against adapters requested under the same
 * qualifier.
 */
package de.mimetro.api.json

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializeNulls
