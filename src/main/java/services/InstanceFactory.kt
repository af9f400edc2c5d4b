package services

/** A provider of instances. */
typealias InstanceFactory = javax.inject.Provider<Any>
