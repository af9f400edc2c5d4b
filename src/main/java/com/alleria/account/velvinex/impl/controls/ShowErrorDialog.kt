/*
 * Navigation event asking the screen to show the given dialog content.
 */
package com.alleria.account.velvinex.impl.controls

import app.messaging.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent) : VelviNexNavigation
