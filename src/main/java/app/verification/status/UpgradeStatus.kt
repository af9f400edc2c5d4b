package app.verification.status

import android.os.Parcelable

/**
 * Whether the user's account can be upgraded after identity verification (KYC): eligible, in
 * review or failed.
 */
interface UpgradeStatus : Parcelable
