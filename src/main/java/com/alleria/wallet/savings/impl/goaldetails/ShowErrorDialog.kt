/*
 * Effect that makes the fragment show the given dialog content.
 */
package com.alleria.wallet.savings.impl.goaldetails

import app.messaging.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent) : GoalDetailsEffect
