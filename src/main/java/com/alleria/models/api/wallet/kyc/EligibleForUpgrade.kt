/*
 * Stateless parcelable singleton that is one case of UpgradeStatus.
 */
package com.alleria.models.api.wallet.kyc

import kotlinx.parcelize.Parcelize

import app.verification.status.UpgradeStatus

@Parcelize
data object EligibleForUpgrade: UpgradeStatus
