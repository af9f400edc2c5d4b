package app.ui.address

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.ui3.BodyText

/** A postal address in two lines: [line1], then "[city], [state] [zipCode]". */
@Composable
fun AddressText(line1: String, city: String, state: String, zipCode: String) {
    Column {
        BodyText(line1)
        BodyText(listOf(city, "$state $zipCode".trim()).filter { it.isNotBlank() }.joinToString(", "))
    }
}
