package storage

/** The settings a [ContextualStore] is built with. */
interface StoreSettings
