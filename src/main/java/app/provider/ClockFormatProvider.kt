/*
 * Provides one of two values from an injected source, with the choice made by which constructor
 * was used.
 */
package app.provider

import android.content.Context
import android.text.format.DateFormat
import app.config.AppConfiguration
import javax.inject.Provider as BoundProvider
import inject.ScopedProvider
import javax.inject.Provider as InstanceProvider
import app.modules.AppModule
import app.services.ConfigurationService

class ClockFormatProvider private constructor(
    val kind: Int,
    val source: InstanceProvider<*>,
) : ScopedProvider<Any> {

    constructor(
        source: InstanceProvider<*>,
    ) : this(0, source)

    /**
     * The AppModule argument is unused; this constructor only selects kind 1.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") tokenProvider: AppModule,
        source: BoundProvider<*>,
    ) : this(1, source)

    /**
     * Kind 0 wraps the source's AppConfiguration in a new ConfigurationService on each call; kind
     * 1 reports whether the source Context uses a 24-hour clock.
     */
    override fun get(): Any = when (kind) {
        0 -> ConfigurationService(source.get() as AppConfiguration)
        else -> DateFormat.is24HourFormat(source.get() as Context)
    }
}
