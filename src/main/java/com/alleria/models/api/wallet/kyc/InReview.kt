/*
 * Stateless parcelable singleton that is a further UpgradeStatus case.
 */
package com.alleria.models.api.wallet.kyc

import kotlinx.parcelize.Parcelize

import app.verification.status.UpgradeStatus

@Parcelize
data object InReview: UpgradeStatus
