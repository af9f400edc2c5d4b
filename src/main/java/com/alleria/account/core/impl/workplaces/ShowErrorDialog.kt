/*
 * Effect asking the fragment to show an error dialog.
 */
package com.alleria.account.core.impl.workplaces

import app.messaging.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent) : MileRoEvent
