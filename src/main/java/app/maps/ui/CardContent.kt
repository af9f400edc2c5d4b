/*
 * Card body: when showAddress is set it shows an AddressCard for the location with both preference
 * flags, otherwise an ActionButton.
 */
package app.maps.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.LatLng
import widgets.ActionButton

class CardContent(
    val showAddress: Boolean,
    val location: LatLng,
    val prefs: Boolean,
    val themePrefs: Boolean
) {

    @Composable
    fun invoke(scope: ColumnScope) {
        if (showAddress) {
            AddressCard(location, prefs, themePrefs)
        } else {
            ActionButton()
        }
    }
}
