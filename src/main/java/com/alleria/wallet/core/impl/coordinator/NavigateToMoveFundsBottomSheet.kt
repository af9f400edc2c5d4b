package com.alleria.wallet.core.impl.coordinator

import app.parcel4.MoveFundsInput

/**
 * Carries the move funds input for the bottom sheet.
 */
public data class NavigateToMoveFundsBottomSheet(val input: MoveFundsInput) : CardControlsData
