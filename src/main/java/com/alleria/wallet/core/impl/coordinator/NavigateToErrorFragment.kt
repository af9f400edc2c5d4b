/*
 * Carries dialog content for the error screen as a CardControlsData entry.
 */
package com.alleria.wallet.core.impl.coordinator

import app.messaging.DialogContent

public data class NavigateToErrorFragment(val dialogContent: DialogContent) : CardControlsData
