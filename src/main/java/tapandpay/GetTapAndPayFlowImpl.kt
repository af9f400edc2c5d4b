package tapandpay

import javax.inject.Inject

/**
 * The Tap and Pay flow lookup given to CardControlsViewModel. The interface declares no members and
 * card controls calls none: it reads the device's tokens through the TapAndPay client itself.
 */
class GetTapAndPayFlowImpl @Inject constructor() : GetTapAndPayFlow
