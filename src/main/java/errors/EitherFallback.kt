package errors

import com.alleria.networking.api.models.Either

/** A success that carries no value becomes a success with [fallback]; a failure stays as it is. */
fun <S : Any, F> Either<S?, F>.withFallback(fallback: S): Either<S, F> = when (this) {
    is Either.Success -> Either.Success(value ?: fallback)
    is Either.Failure -> this
}
