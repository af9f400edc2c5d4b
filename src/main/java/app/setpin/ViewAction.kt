package app.setpin

/**
 * An action the set-PIN screen sends to SetPinViewModel (sendAction).
 */
interface ViewAction
