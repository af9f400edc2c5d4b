package app.naming

/** The simple class name of the receiver, e.g. as the tag of the dialogs a coordinator shows. */
fun Any.simpleNameOf(): String = this::class.java.simpleName
