package com.alleria.networking.impl.response.model

import java.util.concurrent.TimeUnit

/**
 * A call timeout of [value] in [unit]: the default bound of every call, and on an API method the
 * longer bound that call needs.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Timeout(
    val value: Long,
    val unit: TimeUnit,
)
