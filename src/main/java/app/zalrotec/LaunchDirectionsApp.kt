/*
 * Value implementing LocatorListener that carries one location as a plain string.
 */
package app.zalrotec

data class LaunchDirectionsApp(val location: String) : LocatorListener
