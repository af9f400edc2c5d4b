/*
 * Builds update functions for message receipts and the text input binding. receiptStateUpdate maps
 * message direction, delivery status and the failure flag to a receipt view state, animation flag
 * and label and icon colors. receiptRenderingUpdate wraps that state update so it can be applied
 * to a whole rendering. textFieldBindingUpdate returns a block run on a TwoFieldBinding that
 * watches text changes and moves focus and the keyboard.
 */
package messaging.list

import android.view.inputmethod.InputMethodManager
import app.binding.TwoFieldBinding
import app.ui3.ColorBlender
import messaging.FieldTextWatcher
import messaging.MessageDirection
import messaging.MessageLabelSource
import messaging.MessagingTheme
import messaging.receipt.ReceiptRendering
import messaging.receipt.ReceiptRenderingBuilder
import messaging.receipt.ReceiptState
import messaging.receipt.ReceiptStateBuilder
import messaging.receipt.ReceiptViewState
import messaging.status.DeliveryDelivered
import messaging.status.DeliveryError
import messaging.status.DeliveryFailed
import messaging.status.DeliverySending
import messaging.status.DeliverySent
import messaging.status.DeliveryStatus

/**
 * Only the state is taken from the incoming rendering; everything else comes from a fresh builder,
 * and the state is then passed through receiptStateUpdate with the same arguments.
 */
fun receiptRenderingUpdate(
    messagingTheme: MessagingTheme,
    labelSource: MessageLabelSource,
    showReceipt: Boolean,
    direction: MessageDirection,
    status: DeliveryStatus,
    hasFailed: Boolean,
): (ReceiptRendering) -> ReceiptRendering = { receiptViewRendering ->
    val builder = ReceiptRenderingBuilder(19)
    builder.state = receiptViewRendering.state
    builder.state = receiptStateUpdate(messagingTheme, labelSource, showReceipt, direction, status, hasFailed)(builder.state)
    ReceiptRendering(builder)
}

/**
 * The label and visibility are always overwritten from labelSource and showReceipt first. Branches
 * are then tried in order: any inbound failure, other inbound messages, then outbound by status.
 */
fun receiptStateUpdate(
    messagingTheme: MessagingTheme,
    labelSource: MessageLabelSource,
    showReceipt: Boolean,
    direction: MessageDirection,
    status: DeliveryStatus,
    hasFailed: Boolean,
): (ReceiptState) -> ReceiptState = { state ->
    val labelColor = ColorBlender.adjustAlpha(messagingTheme.receiptTextColor, 0.65f)
    val errorColor = messagingTheme.errorColor
    val builder = ReceiptStateBuilder()
    builder.state = state
    builder.state = builder.state.copy(label = labelSource.label)
    val labeledState = builder.state.copy(isVisible = showReceipt)
    builder.state = labeledState
    // Inbound messages that failed are drawn with the error color
    if (direction == MessageDirection.INBOUND && status is DeliveryFailed ||
        direction == MessageDirection.INBOUND && hasFailed ||
        direction == MessageDirection.INBOUND && status is DeliveryError
    ) {
        // Inbound counts as failed when the status is DeliveryFailed or DeliveryError, or when
        // hasFailed is true whatever the status.
        builder.viewState(ReceiptViewState.INBOUND_FAILED)
        builder.animated(false)
        builder.labelColor(errorColor)
        builder.iconColor(errorColor)
    } else if (direction == MessageDirection.INBOUND) {
        builder.animated(false)
        val iconColor = messagingTheme.inboundReceiptColor
        builder.viewState(ReceiptViewState.INBOUND)
        builder.labelColor(labelColor)
        builder.iconColor(iconColor)
    } else {
        val outboundColor = messagingTheme.outboundReceiptColor
        // Outbound receipts ignore hasFailed, so an outbound DeliverySent with hasFailed true
        // still shows OUTBOUND_SENT.
        when (status) {
            is DeliverySending -> {
                builder.viewState(ReceiptViewState.OUTBOUND_SENDING)
                // Sending is the only state rendered animated, and its icon uses the outbound
                // color passed through adjustAlpha with 0.66.
                builder.animated(true)
                builder.labelColor(labelColor)
                builder.iconColor(ColorBlender.adjustAlpha(outboundColor, 0.66f))
            }
            is DeliverySent -> {
                builder.viewState(ReceiptViewState.OUTBOUND_SENT)
                builder.animated(false)
                builder.labelColor(labelColor)
                builder.iconColor(outboundColor)
            }
            is DeliveryFailed, is DeliveryError -> {
                builder.viewState(ReceiptViewState.OUTBOUND_FAILED)
                builder.animated(false)
                builder.labelColor(errorColor)
                builder.iconColor(errorColor)
            }
            is DeliveryDelivered -> {
                // Delivered receipts are always shown
                builder.state = labeledState.copy(isVisible = true)
                // Delivered reuses the sent view state and colors; it differs from sent only in
                // that visibility is forced on even when showReceipt was false.
                builder.viewState(ReceiptViewState.OUTBOUND_SENT)
                builder.animated(false)
                builder.labelColor(labelColor)
                builder.iconColor(outboundColor)
            }
        }
    }
    builder.state
}

/**
 * Each run of the returned block adds another FieldTextWatcher to secondField, so applying it
 * twice to one binding registers two watchers.
 */
fun textFieldBindingUpdate(
    hideKeyboard: Boolean,
    inputMethodManager: InputMethodManager?,
    disableSend: (Boolean) -> Unit,
    disable: Boolean,
    disableTextField: (Boolean) -> Unit,
    onTextChanged: (String) -> Unit,
): TwoFieldBinding.() -> Unit = {
    secondField.addTextChangedListener(FieldTextWatcher(onTextChanged, 3))
    if (hideKeyboard) {
        // With hideKeyboard set, the second field takes focus, the soft keyboard is requested for
        // it, and disableSend receives false.
        secondField.requestFocus()
        inputMethodManager?.showSoftInput(secondField, 1)
        disableSend(false)
    }
    if (disable) {
        // This runs after the hideKeyboard block, so when both flags are true, focus and the
        // keyboard end up cleared and disableTextField receives false.
        secondField.clearFocus()
        inputMethodManager?.hideSoftInputFromWindow(secondField.windowToken, 0)
        disableTextField(false)
    }
}
