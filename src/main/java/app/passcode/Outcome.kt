package app.passcode

import app.model.ApiError
import com.alleria.networking.api.models.Either

/** The result of a passcode helper's server call: its value, or the API error. */
typealias Outcome<T> = Either<T, ApiError>
