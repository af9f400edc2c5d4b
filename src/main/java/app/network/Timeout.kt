package app.network

/** The call timeout annotation, under the name these files import. */
typealias Timeout = com.alleria.networking.impl.response.model.Timeout
