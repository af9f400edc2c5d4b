/*
 * Stateless parcelable singleton that serves as another UpgradeStatus case.
 */
package com.alleria.models.api.wallet.kyc

import kotlinx.parcelize.Parcelize

import app.verification.status.UpgradeStatus

@Parcelize
data object Failed: UpgradeStatus
