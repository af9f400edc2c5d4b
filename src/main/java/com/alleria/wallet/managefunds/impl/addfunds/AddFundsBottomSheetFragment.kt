/*
 * Renders the add-funds sheet as a titled dialog listing items that the input builds for the
 * user's current region. A tap on an option row or an info card reports the choice through
 * sendOutput and then dismisses. An info card whose output is null does nothing when tapped. Back
 * and the close button dismiss without sending any output.
 */
package com.alleria.wallet.managefunds.impl.addfunds

import app.wallet.addfunds.AddFundsItemProvider
import app.wallet.addfunds.AddFundsListener
import app.wallet.addfunds.AddFundsOption
import app.wallet.addfunds.InfoSection
import app.wallet.addfunds.SheetBlock
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.layout.TitleBodyActionCard
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetInput
import com.alleria.wallet.managefunds.impl.R
import app.ui3.ActionRow
import dagger.hilt.android.AndroidEntryPoint
import app.compose.wrapper.DialogComponents
import javax.inject.Inject
import app.suspend.LocationRepository
import util.getStringRes
import util.toRegion

@AndroidEntryPoint
class AddFundsBottomSheetFragment :
    Hilt_AddFundsBottomSheetFragment<AddFundsBottomSheetInput, AddFundsListener>(
        ADD_FUNDS_BOTTOM_SHEET_KEY,
    ) {
    companion object {
        const val ADD_FUNDS_BOTTOM_SHEET_KEY = "ADD_FUNDS_BOTTOM_SHEET_KEY"
    }

    override var allowCancel = false

    @Inject
    lateinit var locationRepository: LocationRepository

    override fun onSystemBackClick() {
        dismiss()
    }

    @Composable
    override fun ScreenContent() {
        val items = remember {
            // Wrapped in remember, so the location lookup and item building run once when the
            // composable first enters composition and are not repeated on recomposition; isDebug
            // is fixed to false here.
            input.buildItems(locationRepository.getCurrentLocation().regionCountry.toRegion(isDebug = false))
        }
        val title = getStringRes(R.string.wallet_load_add_funds_title)
        val description = getStringRes(R.string.wallet_load_add_funds_description)

        DialogComponents.showTitleDialog(title = title, onCloseClick = ::dismiss, subtitle = description) {
            // Shared by the top spacer and the padding around each info card, so changing it moves
            // both.
            val contentSpacing = 24.dp
            Spacer(modifier = Modifier.height(contentSpacing))
            items.forEach { item ->
                when (item) {
                    is AddFundsOption -> {
                        ActionRow(
                            item.titleRes,
                            item.primaryButton,
                            item.secondaryButton,
                            null,
                            onClick = { handleRowClick(item) },
                        )
                        // Each option row is followed by an 8dp gap, including the last one.
                        Spacer(modifier = Modifier.height(8.dp))
                    }

                    is SheetBlock -> TODO()
                    is InfoSection -> TitleBodyActionCard(
                        iconRes = item.iconRes,
                        titleText = item.titleText,
                        bodyText = item.bodyText,
                        modifier = Modifier.padding(contentSpacing),
                        enabled = item.isEnabled,
                        showNote = item.showDisclaimer,

                    ) { item.output?.let { sendOutput(it); dismiss() } }
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Track the page view as soon as the view is available
        eventTracker.trackEvent(eventName = "wallet:addFunds|menu:pageview")
    }

    /**
     * A non-null deeplink is passed to the tracker as the event name. The category is sent before
     * dismiss so the listener receives it while the fragment is still attached.
     */
    private fun handleRowClick(item: AddFundsOption) {
        item.deeplink?.let { eventTracker.trackEvent(it) }
        sendOutput(item.category)
        dismiss()
    }
}
