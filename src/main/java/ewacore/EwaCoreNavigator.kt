package ewacore

/** Opens the Ewa (pay advance) tab's screens; handed to the home nav graph for the Ewa tab. */
class EwaCoreNavigator
