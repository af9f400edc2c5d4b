/*
 * An event that wraps one landing output so that handleAction can emit it.
 */
package app.galvemex.landing

import com.alleria.galvemex.impl.landing.GalveMexLandingOutput

internal data class SendOutput(val output: GalveMexLandingOutput) : GalveMexLandingEvent
