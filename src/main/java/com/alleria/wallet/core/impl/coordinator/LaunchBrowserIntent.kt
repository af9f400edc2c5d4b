/*
 * Card-controls data holding a URL as a plain, unvalidated String.
 */
package com.alleria.wallet.core.impl.coordinator

data class LaunchBrowserIntent(val url: String) : CardControlsData
