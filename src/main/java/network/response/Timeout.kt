package network.response

/** The call timeout annotation, under the name these files import. */
typealias Timeout = com.alleria.networking.impl.response.model.Timeout
