/*
 * Card-controls data holding an already parsed android Uri for a deep link.
 */
package com.alleria.wallet.core.impl.coordinator

import android.net.Uri

data class LaunchDeepLink(val uri: Uri) : CardControlsData
