package com.alleria.account.core.impl.workplaces

import com.alleria.account.velvinex.impl.NotificationSetting
import com.alleria.account.velvinex.impl.controls.VelviNexStateHolder
import com.alleria.models.api.location.Location
import com.alleria.ewa.core.impl.main.EwaMainStateHolder
import com.alleria.ewa.core.impl.main.TrackingModel

/**
 * State-holder updates that put the captured [list] into the state; [id] selects the holder.
 */
class WorkplacesUpdateLambda(
    @JvmField val id: Int,
    @JvmField val list: ArrayList<*>
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Id 2 and every unlisted id update EwaMainStateHolder's tracking list in the same way.
        when (id) {
            0 -> {
                val holder = o as WorkplacesStateHolder
                return holder.copy(workplaces = list as List<Location>)
            }
            // o is ignored here, and the new holder is built from list alone.
            1 -> return VelviNexStateHolder(list as List<NotificationSetting?>)
            2 -> {
                val holder = o as EwaMainStateHolder
                return holder.copy(trackingList = list as List<TrackingModel>)
            }
            else -> {
                val holder = o as EwaMainStateHolder
                return holder.copy(trackingList = list as List<TrackingModel>)
            }
        }
    }
}
