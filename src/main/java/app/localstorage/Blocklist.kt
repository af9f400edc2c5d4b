package app.localstorage

import data.session.SessionStorage

/** Every local store that logout clears (a DI multibinding), under the name these files import. */
typealias Blocklist = Set<@JvmSuppressWildcards SessionStorage>
