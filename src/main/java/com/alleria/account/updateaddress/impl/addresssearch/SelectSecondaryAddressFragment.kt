/*
 * Shows an address-search screen in Compose built from the screen input and turns each user action
 * into a SelectSecondaryAddressOutput passed to sendOutput. Picking a row, choosing manual entry,
 * back and close each send their own output, and the system back button sends the same output as
 * the on-screen back.
 */
package com.alleria.account.updateaddress.impl.addresssearch

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressOutput.BackClicked
import com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressOutput.CloseClicked
import com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressOutput.NavigateToManualUpdateAddress
import com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressOutput.NavigateToUpdateAddress
import app.addresssearch.AddressSearchLayout
import app.addresssearch.EnterManually
import app.addresssearch.Item
import kotlinx.collections.immutable.toPersistentList
import app.util.postponeEnterTransitionUntilDrawn

class SelectSecondaryAddressFragment() :
    Hilt_SelectSecondaryAddressFragment<SelectSecondaryAddressInput, SelectSecondaryAddressOutput>(
        SELECT_SECONDARY_ADDRESS_KEY
    ) {

    companion object {
        /**
         * Passed to the superclass constructor as this screen's key.
         */
        const val SELECT_SECONDARY_ADDRESS_KEY = "select_secondary_address_key"
    }

    @Composable
    override fun ScreenContent() {
        val items = input.suggestions
            .map { Item(it) }
            .plus(EnterManually(""))
            .toPersistentList()

        // The rows shown are exactly input.suggestions, and the selected address is highlighted
        // from input.selected.
        AddressSearchLayout(
            selected = input.selected,
            addressRows = input.suggestions.toPersistentList(),
            onAddressItemClicked = remember(this) { { sendOutput(NavigateToUpdateAddress(it.address)) } },
            onEnterManuallyClicked = remember(this) { { sendOutput(NavigateToManualUpdateAddress(input.selected)) } },
            onBackClicked = remember(this) { { sendOutput(BackClicked) } },
            onCloseClicked = remember(this) { { sendOutput(CloseClicked) } }
        )
    }

    override fun onSystemBackClick() {
        sendOutput(BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super so the view exists, and delays the enter transition until that view
        // is drawn.
        postponeEnterTransitionUntilDrawn(view, this)
    }
}
