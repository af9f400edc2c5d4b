package app.ime

/** Whether the software keyboard is on screen. */
enum class KeyboardState {
    Shown,
    Hidden,
}
