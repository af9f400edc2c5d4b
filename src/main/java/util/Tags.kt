package util

/** The simple class name of the receiver, used as a fragment or dialog tag. */
val Any.tag: String
    get() = this::class.java.simpleName
