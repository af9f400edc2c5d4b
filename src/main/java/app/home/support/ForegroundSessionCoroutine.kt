/*
 * Top-level suspend helpers for events and flows. One stamps an event record and sends it to its
 * source's sink. One scrolls a card list and then collects its confirmation flow. One collects a
 * single flow from an array while a shared counter tracks how many flows remain.
 */
package app.home.support

import app.codeinput.scrollToItem
import app.event.collector.ConfirmedTotal
import app.flow.effects.EffectCollector
import app.map2.MapLazyAction
import app.passcode.flow.PasscodeResultCollector
import app.branch.flow.ComposeUtils
import cards.CardConfirmationState
import eventmodels.EventPayload
import eventmodels.EventRecord
import events.EventSource
import flowutils.FlowCollectionUtils
import items.ItemList
import kotlinx.coroutines.flow.Flow
import timeformat.TimestampFormatter
import updates.UpdatesChannel
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

suspend fun recordEvent(
    eventSource: EventSource,
    requestId: String,
    type: EventPayload,
    mask: Int
) {
    // The timestamp is the current time formatted with the shared date format, and the source is
    // taken from the event source's tag.
    val eventRecord = EventRecord(
        requestId = requestId,
        type = type,
        timestamp = TimestampFormatter.dateFormat.format(Date()),
        mask = mask,
        source = eventSource.tag
    )
    eventSource.sink.send(eventRecord)
}

suspend fun runCards(
    context: CardConfirmationState,
    index: Int,
    user: Function1<Object, Object>,
    ledger: ItemList
) {
    context.scrollToItem(index)
    FlowCollectionUtils.transform(
        ComposeUtils.observeAsFlow(
            MapLazyAction(context, 2)
        )
    ).collect(
        ConfirmedTotal(
            PasscodeResultCollector(
                context,
                user,
                ledger,
                3
            ),
            4
        )
    )
}

suspend fun runAllEffects(
    flows: Array<Flow<*>>,
    index: Int,
    done: AtomicInteger,
    channel: UpdatesChannel
) {
    // Callers must start done at flows.size and call this once for each index, so the channel
    // closes exactly once, after every flow has ended.
    try {
        flows[index].collect(EffectCollector(channel, index))
    } finally {
        // The last flow to finish closes the channel
        if (done.decrementAndGet() == 0) {
            // The decrement sits in finally, so a flow that throws or is cancelled still counts as
            // ended. For example, with three flows the counter goes 3, 2, 1, 0, and only the third
            // flow to end closes the channel.
            channel.close(null)
        }
    }
}
