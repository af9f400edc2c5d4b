/*
 * An intent the fragment handles by opening url through CustomTabsLauncher.
 */
package com.alleria.signature.impl

data class LaunchBrowserIntent(val url: String) : SignatureIntent
