/*
 * Support event whose only payload is the TorreDorInput it carries.
 */
package app.support.contact

import com.alleria.support.impl.torredor.TorreDorInput

data class NavigateToTorreDor(
    val input: TorreDorInput
) : SupportEvent
