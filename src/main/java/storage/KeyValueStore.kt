package storage

/** A typed key-value store: a value is saved under its key with the class it is read back as. */
interface KeyValueStore {
    fun put(key: String, value: Any?, type: Class<*>)
}
