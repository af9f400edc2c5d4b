package app.conversation

/**
 * The Moshi DataStore serializer (a stored type, its JSON adapter and the value of an empty store),
 * under the name the preference stores import.
 */
typealias ConverterHolder<T> = serialization.MoshiSerializer<T>
