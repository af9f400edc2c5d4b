/*
 * Immutable settings for one bottom sheet message: texts, optional colours, display flag, and a
 * duration defaulting to 5000.
 */
package app.wallet.ui

data class BottomSheetState(val messageText: String,
                            val actionText: String,
                            val duration: Long = 5000L,
                            val showBottomSheet: Boolean,
                            val backgroundColor: Int?,
                            val messageTextColor: Int?,
                            val actionTextColor: Int?)
