/*
 * Effect that carries the dialog content of a failed adjustment call.
 */
package com.alleria.wallet.savings.impl.adjust

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent) : ConfirmationEffect
