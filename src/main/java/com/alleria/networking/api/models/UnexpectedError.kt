package com.alleria.networking.api.models

/** The unknown API error, under the name these files import. */
typealias UnexpectedError = app.model.UnknownError
