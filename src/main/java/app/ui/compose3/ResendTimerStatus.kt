package app.ui.compose3

/** Whether a resend-code countdown is still to run ([SHOWN]) or has run out ([TIMEOUT]). */
enum class ResendTimerStatus {
    SHOWN,
    TIMEOUT,
}
