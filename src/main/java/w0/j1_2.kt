package w0

/** Material 3's snackbar data (the message shown and its dismiss/action calls), under its shrunk name. */
typealias j1_2 = androidx.compose.material3.SnackbarData
