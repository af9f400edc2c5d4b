/*
 * Support event whose only payload is the help-center URL as a TextSource.
 */
package app.support.contact

import app.messaging.TextSource

data class LaunchHelpCenterAndFinish(
    val helpCenterUrl: TextSource
) : SupportEvent
