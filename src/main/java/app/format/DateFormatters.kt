package app.format

import java.time.format.DateTimeFormatter
import java.util.Locale

/** Date formats of the form fields. */
object DateFormatters {
    /** A date as the US writes it in a form: 03/05/2026. */
    @JvmField
    val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)

    /** The form date fields' format when the caller names none (FormFields' dateField): [DATE]. */
    @JvmField
    val DEFAULT: DateTimeFormatter = DATE
}
