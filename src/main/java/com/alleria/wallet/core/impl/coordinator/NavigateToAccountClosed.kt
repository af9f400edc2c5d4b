/*
 * Card-controls data carrying the closing date as a String, not a date type.
 */
package com.alleria.wallet.core.impl.coordinator

data class NavigateToAccountClosed(val dateString: String) : CardControlsData
