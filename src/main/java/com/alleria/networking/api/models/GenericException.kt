package com.alleria.networking.api.models

/** An error the API reported with a message of its own (no HTTP failure, no ApiError body). */
class GenericException(message: String?) : Exception(message)
