/*
 * Passes MeasurementBase a MeasurementManager, obtained through getSystemService when i is 1 and
 * through MeasurementManager.get otherwise.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context

class MeasurementManagerWrapper(context: Context, i: Int) : MeasurementBase(
    when (i) {
        1 -> context.getSystemService(MeasurementManager::class.java)
        else -> MeasurementManager.get(context)
    }
)
