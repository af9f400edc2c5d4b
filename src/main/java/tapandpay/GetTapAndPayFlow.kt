package tapandpay

/**
 * The Google Pay (Tap and Pay) flow lookup that CardControlsViewModel is given. Card controls
 * reads the device's tokens through the TapAndPay client itself and calls none of its members.
 */
interface GetTapAndPayFlow
