package com.alleria.wallet.core.impl.coordinator

import app.ui.option.LabelledOption

/**
 * status is a LabelledOption for the KYC status screen.
 */
public data class NavigateToKycStatusFragment(val status: LabelledOption) : CardControlsData
