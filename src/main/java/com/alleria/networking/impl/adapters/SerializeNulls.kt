/*
 * Runtime-retained Moshi JSON qualifier annotation with no members.
 */
package com.alleria.networking.impl.adapters

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@JsonQualifier
@Retention(RUNTIME)
annotation class SerializeNulls
