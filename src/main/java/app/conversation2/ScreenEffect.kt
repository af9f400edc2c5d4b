package app.conversation2

/**
 * A one-off effect of the conversation screen for its fragment to carry out (open a file attachment,
 * launch a conversation extension's web view).
 */
interface ScreenEffect
