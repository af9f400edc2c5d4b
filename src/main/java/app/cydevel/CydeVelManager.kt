package app.cydevel

import javax.inject.Inject

/** Holds the KYC / account-upgrade endpoints for the pre-auth repository's account upgrade. */
internal class CydeVelManager @Inject constructor(val service: CydeVelService)
