package webview

/**
 * Where a conversation extension was opened from (LaunchVelveLor.sourceType); the kinds are the
 * chat back end's, nothing in the app names one.
 */
interface ExtensionSourceType
