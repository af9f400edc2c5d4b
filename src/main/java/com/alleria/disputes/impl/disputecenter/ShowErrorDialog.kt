/*
 * Event telling DisputeCenterFragment to show this dialog content and then finish.
 */
package com.alleria.disputes.impl.disputecenter

import app.messaging.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent) : DisputeCenterEvent
