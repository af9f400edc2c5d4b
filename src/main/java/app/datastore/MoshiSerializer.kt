package app.datastore

/** The Moshi DataStore serializer, under the name these files import. */
typealias MoshiSerializer<T> = serialization.MoshiSerializer<T>
