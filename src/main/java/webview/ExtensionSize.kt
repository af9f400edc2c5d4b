package webview

/**
 * How much of the screen a conversation extension's web view takes (LaunchVelveLor.size); the
 * sizes are the chat back end's, nothing in the app names one.
 */
interface ExtensionSize
