/*
 * Shows a bottom sheet that cannot be cancelled and lists the card actions from the input. A row
 * tap either sends that row's output and then closes the sheet, or does nothing when a display
 * card has no output. ScreenContent filters and remembers the items once and hands them to
 * renderRows. renderRows draws clickable rows, which go through handleRowClick, or display cards
 * that send their own optional output. A page view is tracked when the view is created, and a
 * find-ATM tap is tracked before its output is sent.
 */
package com.alleria.wallet.managefunds.impl.movefunds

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
import com.alleria.wallet.managefunds.impl.R
import app.compose.wrapper.DialogComponents
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetInput
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetOutput as AddCardAction
import fundsmodel.CardActionState
import fundsmodel.ClickableAddCardAction
import fundsmodel.DisplayAddCardAction
import fundsmodel.FindAnAtm
import util.getStringRes
import app.ui3.ActionRow

class MoveFundsBottomSheetFragment :
  Hilt_MoveFundsBottomSheetFragment<MoveFundsBottomSheetInput, AddCardAction>(MOVE_FUNDS_BOTTOM_SHEET_KEY) {

  companion object {
    const val MOVE_FUNDS_BOTTOM_SHEET_KEY = "MOVE_FUNDS_BOTTOM_SHEET_KEY"
  }

  /**
   * The sheet still closes through the close button, a row tap or onSystemBackClick, because each
   * of these calls dismiss.
   */
  override val allowCancel: Boolean = false

  @Composable
  override fun ScreenContent() {
    // remember keeps the filtered list across recompositions. Entries in input.items that are not
    // CardActionState are dropped and never shown.
    val items = remember { input.items.filterIsInstance<CardActionState>() }
    val title = getStringRes(R.string.manage_options_modal_title)
    val desc = getStringRes(R.string.manage_options_modal_description)
    DialogComponents.showTitleDialog(title, onCloseClick = { dismiss() }, subtitle = desc) {
      renderRows(items)
    }
  }

  @Composable
  private fun renderRows(items: Iterable<CardActionState>) {
    Spacer(Modifier.height(24.dp))
    // Only two subtypes are handled, so any other CardActionState renders nothing.
    items.forEach { row ->
      when (row) {
        is ClickableAddCardAction -> {
          ActionRow.ClickableRow(
            iconRes = row.iconId,
            title = row.text,
            description = row.extraBody,
            onClick = { handleRowClick(row) },
          )
          // The 8dp gap follows only clickable rows, because display cards get their spacing from
          // their own 24dp padding.
          Spacer(Modifier.height(8.dp))
        }

        is DisplayAddCardAction -> {
          TitleBodyActionCard(
            titleText = row.title,
            bodyText = row.description,
            modifier = Modifier.padding(24.dp),
            iconRes = row.iconRes,
            enabled = row.onClick != null,
            // Cards without an output do nothing when tapped.
            onClick = { row.onClick?.let { sendOutput(it); dismiss() } },
          )
        }
      }
    }
  }

  private fun handleRowClick(row: ClickableAddCardAction) {
    // Only FindAnAtm taps are tracked, but every clickable row still sends its output.
    if (row is FindAnAtm) {
      eventTracker.trackEvent("wallet:moveFunds|menu:findAnATM.tap")
    }
    // The output is sent before dismiss, so the choice is delivered even though the sheet then
    // closes.
    sendOutput(row.output)
    dismiss()
  }

  override fun onSystemBackClick() {
    dismiss()
  }
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    eventTracker.trackEvent("wallet:moveFunds|menu:pageview")
  }
}
