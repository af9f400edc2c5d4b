package app.torredor

import torredor.TorreDorEffect

/**
 * Effect carrying the number to dial, passed through unchanged.
 */
data class LaunchPhoneIntent(val phoneNumber: String) : TorreDorEffect
