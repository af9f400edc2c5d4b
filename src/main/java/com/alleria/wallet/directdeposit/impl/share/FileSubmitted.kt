package com.alleria.wallet.directdeposit.impl.share

import app.branch.ui.ShareEffect
import kotlinx.parcelize.Parcelize

/**
 * Emitted when the file has been submitted.
 *
 * @property email The email address the file was submitted to.
 */
@Parcelize data class FileSubmitted(val email: String) : ShareEffect
