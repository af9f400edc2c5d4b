package com.alleria.networking.api.models

import androidx.annotation.Keep
import app.model.ResponseHolder
import retrofit2.Response

@Keep
sealed class Either<out S, out F> {

    /**
     * The call succeeded with [value]. [response] is the HTTP response it was read from, set by the
     * call adapter (null for a Success made in code); it takes no part in equality.
     */
    data class Success<out S>(val value: S) : Either<S, Nothing>(), ResponseHolder {
        override var response: Response<*>? = null
    }

    /** The call failed with [value], usually an app.model.ApiError. */
    data class Failure<out F>(val value: F) : Either<Nothing, F>()

    /** The same result with a success value transformed by [transform]; a failure stays as it is. */
    inline fun <R> mapSuccessValue(transform: (S) -> R): Either<R, F> = when (this) {
        is Success -> Success(transform(value))
        is Failure -> this
    }

    /** The value of whichever side this is, passed to [onSuccess] or [onFailure]. */
    inline fun <R> fold(onSuccess: (S) -> R, onFailure: (F) -> R): R = when (this) {
        is Success -> onSuccess(value)
        is Failure -> onFailure(value)
    }

    /** The same as [mapSuccessValue]: the success value transformed, a failure unchanged. */
    inline fun <R> map(transform: (S) -> R): Either<R, F> = mapSuccessValue(transform)

    /**
     * An empty companion lets extension functions be declared on Either.Companion.
     */
    companion object {
        fun <S> success(value: S): Either<S, Nothing> = Success(value)

        fun <F> failure(value: F): Either<Nothing, F> = Failure(value)

        /** The failure side, as Either.left(error). */
        fun <F> left(value: F): Either<Nothing, F> = Failure(value)
    }
}
