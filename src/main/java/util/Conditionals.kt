@file:JvmName("Conditionals")

package util

/** value when this is true, else null (e.g. a click handler shown only when a button is). */
fun <T> Boolean.ifTrue(value: T): T? = if (this) value else null

/** value when this is true, else null. */
fun <T> Boolean.takeIfTrue(value: T): T? = if (this) value else null

/** value when condition is true, else null. */
@JvmName("takeIfTrueOf")
fun <T> takeIfTrue(condition: Boolean, value: T): T? = if (condition) value else null

/** The simple class name of this object, used as a tag. */
fun Any.simpleNameOf(): String = this::class.java.simpleName

/** The simple class name of obj, used as a tag. */
@JvmName("simpleNameOfValue")
fun simpleNameOf(obj: Any): String = obj::class.java.simpleName

/** action when condition is true, else null (e.g. a click handler handed on only when its button shows). */
fun <T> onlyIf(condition: Boolean, action: T): T? = if (condition) action else null
