/*
 * Sends each emitted flow value to the target: kind 0 passes it as a StickyEvent? to the
 * activity's handleAuthentication, while any other kind overwrites an AtomicReference, keeping
 * only the latest value.
 */
package app.coroutine

import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity
import app.creators.StickyEvent
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

internal class EventCollectorAdapter(

    private val target: Any,

    private val kind: Int,

    ) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as UpdatePhoneCoordinatorActivity).handleAuthentication(value as StickyEvent?)
            else -> (target as AtomicReference<Any?>).set(value)
        }
    }

}
