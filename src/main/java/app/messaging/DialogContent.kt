package app.messaging

/**
 * The dialog content of com.alleria.androidextensions, under the name these files use.
 */
typealias DialogContent = com.alleria.androidextensions.api.util.DialogContent
