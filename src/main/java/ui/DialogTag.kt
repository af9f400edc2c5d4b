package ui

/** The tag a screen shows its dialogs under: the simple class name of [owner] (e.g. "EwaMainFragment"). */
fun dialogTag(owner: Any): String = owner.javaClass.simpleName

/** [dialogTag] of this screen. */
@JvmName("dialogTagOf")
fun Any.dialogTag(): String = dialogTag(this)
