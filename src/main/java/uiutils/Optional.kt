package uiutils

/** [action] when [condition] holds, else null (so a button that takes a nullable click is left out). */
fun optional(condition: Boolean, action: () -> Unit): (() -> Unit)? = if (condition) action else null
