package app.model

import com.alleria.networking.api.models.Either

/** The error a failed call carries, under the name these files read it by (`result.error`). */
val <F> Either.Failure<F>.error: F get() = value
