package measurement

import android.adservices.measurement.MeasurementManager

/**
 * The framework measurement manager behind the privacy-sandbox measurement API. The served
 * library's implementation (androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
 * .Api33Ext5Impl, built on the same framework manager) is final, so MeasurementManagerWrapper
 * extends this; the wrapper picks how the framework manager is obtained.
 */
open class MeasurementBase(val measurementManager: MeasurementManager?)
