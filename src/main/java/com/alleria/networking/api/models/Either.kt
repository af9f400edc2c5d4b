package com.alleria.networking.api.models

import androidx.annotation.Keep

@Keep
sealed class Either<out S, out F> {

    /**
     * An empty companion lets extension functions be declared on Either.Companion.
     */
    companion object
}
