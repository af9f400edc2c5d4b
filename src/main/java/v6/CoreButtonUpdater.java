/*
 * Coroutine body with two modes, chosen by which constructor ran. Variant 0 sets a boolean state
 * and launches three AnimationCoroutine jobs, one per detail; the active flag decides their kinds
 * and whether the state is set before or after. Variant 1 reads an offset and a size from two
 * states and stores a HighlightData in the tooltip queue under a new key when all inputs are
 * present. It then records every stop configuration of the item list under its index with that
 * key. create copies the captured values into a fresh instance, and invoke runs that copy once
 * with Unit.
 */
package v6;

import androidx.compose.runtime.MutableState;

import G0.StopCursor;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.Iterator;
import java.util.Map;

import qo.ItemList;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import kotlin.ResultKt;

import app.ui3.IdGenerator;

import app.tooltip.AccessibilityMode;
import app.tooltip.HighlightData;
import app.tooltip.StopConfiguration;
import app.tooltip.StopData;
import app.tooltip.TooltipConfig;
import app.tooltip.TooltipQueue;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CoreButtonUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final MutableState primaryState;
    /**
     * Holds different things per variant. In variant 0 it is the coroutine scope, set by create.
     * In variant 1 it is the size state.
     */
    public Object stateHolder;
    /**
     * These three fields are untyped so both variants can share them. Variant 0 stores three
     * DetailTypes here. Variant 1 stores the Function3, the TooltipQueue and the ItemList.
     */
    public final Object primary;
    public final boolean active;
    public final Object secondary;
    public final Object tertiary;

    public CoreButtonUpdater(MutableState mutableState, MutableState mutableState2, Function3 function3, boolean z, TooltipQueue tooltipQueue, ItemList itemList, Continuation continuation) {
        super(2, continuation);
        this.variant = 1;
        this.primaryState = mutableState;
        this.stateHolder = mutableState2;
        this.primary = function3;
        this.active = z;
        this.secondary = tooltipQueue;
        this.tertiary = itemList;
    }

    /**
     * This constructor leaves stateHolder unset, so the scope must come from create before the
     * body runs.
     */
    public CoreButtonUpdater(boolean z, MutableState mutableState, Z.DetailType detailType, Z.DetailType detailType2, Z.DetailType detailType3, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.active = z;
        this.primaryState = mutableState;
        this.primary = detailType;
        this.secondary = detailType2;
        this.tertiary = detailType3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Variant 0 stores the new receiver scope in stateHolder. Variant 1 ignores obj, because
        // its stateHolder already holds the size state.
        switch (this.variant) {
            case 0: {
                CoreButtonUpdater coreButtonUpdater = new CoreButtonUpdater(this.active, this.primaryState, (Z.DetailType) this.primary, (Z.DetailType) this.secondary, (Z.DetailType) this.tertiary, continuation);
                coreButtonUpdater.stateHolder = obj;
                return coreButtonUpdater;
            }
            default:
                return new CoreButtonUpdater(this.primaryState, (MutableState) this.stateHolder, (Function3) this.primary, this.active, (TooltipQueue) this.secondary, (ItemList) this.tertiary, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Both branches build a fresh instance through create, run its body once with Unit, and
        // return Unit.
        switch (this.variant) {
            case 0: {
                CoreButtonUpdater coreButtonUpdater = (CoreButtonUpdater) create(coroutineScope2, continuation);
                Unit unit = Unit.INSTANCE;
                coreButtonUpdater.invokeSuspend(unit);
                return unit;
            }
            default: {
                CoreButtonUpdater coreButtonUpdater2 = (CoreButtonUpdater) create(coroutineScope2, continuation);
                Unit unit2 = Unit.INSTANCE;
                coreButtonUpdater2.invokeSuspend(unit2);
                return unit2;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        MutableState primaryState = this.primaryState;
        // The key stays null unless a highlight is stored, so stops registered without one carry a
        // null key.
        String key = null;
        switch (this.variant) {
            case 0: {
                Z.DetailType detailType = (Z.DetailType) tertiary;
                Z.DetailType detailType2 = (Z.DetailType) secondary;
                Z.DetailType detailType3 = (Z.DetailType) primary;
                CoroutineScope coroutineScope2 = (CoroutineScope) this.stateHolder;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when resumed with a failure. Nothing below suspends, so the body
                // finishes in one call.
                ResultKt.throwOnFailure(obj);
                // When active, the state turns true first, then kinds 2, 3 and 4 launch. Otherwise
                // kinds 5, 6 and 7 launch first, and the state turns false last. Each launch
                // returns without waiting for its job.
                if (this.active) {
                    primaryState.setValue(Boolean.TRUE);
                    BuildersKt.launch$default(coroutineScope2, null, null, new AnimationCoroutine(detailType3, null, 2), 3, null);
                    BuildersKt.launch$default(coroutineScope2, null, null, new AnimationCoroutine(detailType2, null, 3), 3, null);
                    BuildersKt.launch$default(coroutineScope2, null, null, new AnimationCoroutine(detailType, null, 4), 3, null);
                } else {
                    BuildersKt.launch$default(coroutineScope2, null, null, new AnimationCoroutine(detailType3, null, 5), 3, null);
                    BuildersKt.launch$default(coroutineScope2, null, null, new AnimationCoroutine(detailType2, null, 6), 3, null);
                    BuildersKt.launch$default(coroutineScope2, null, null, new AnimationCoroutine(detailType, null, 7), 3, null);
                    primaryState.setValue(Boolean.FALSE);
                }
                return unit;
            }
            default: {
                HighlightData highlightData;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // A missing offset, size or function means no highlight is stored. Stops are still
                // recorded, with a null key.
                J1.PackedOffset offset = (J1.PackedOffset) primaryState.getValue();
                J1.PackedSize size = (J1.PackedSize) ((MutableState) this.stateHolder).getValue();
                Function3 function3 = (Function3) primary;
                if (function3 != null && offset != null && size != null) {
                    highlightData = new HighlightData(function3, this.active, offset.packedValue, size.packedValue);
                } else {
                    highlightData = null;
                }
                TooltipQueue tooltipQueue = (TooltipQueue) secondary;
                ItemList itemList = (ItemList) tertiary;
                // getClass() here throws if the queue is null.
                tooltipQueue.getClass();
                if (highlightData != null) {
                    key = IdGenerator.newId().toString();
                    tooltipQueue.contentByKey.put(key, highlightData);
                }
                // The iterator is cast to StopCursor, so the ItemList must hand out that type.
                Iterator iterator = itemList.iterator();
                while (true) {
                    StopCursor stopCursor = (StopCursor) iterator;
                    if (!stopCursor.hasNext()) {
                        // Stops when the list runs out. An empty list records no stops.
                        return unit;
                    }
                    StopConfiguration stopConfiguration = (StopConfiguration) stopCursor.next();
                    Map map = tooltipQueue.configById;
                    Integer index = stopConfiguration.index;
                    TooltipConfig tooltipConfig = stopConfiguration.tooltipConfig;
                    boolean z = stopConfiguration.dismissOnOutsideTouch;
                    AccessibilityMode accessibilityMode = stopConfiguration.a11yMode;
                    // configById is keyed by stop index, so a repeated index replaces the earlier
                    // entry. Every stop in one run shares the same key.
                    map.put(index, new StopData(key, tooltipConfig, z, accessibilityMode));
                }
            }
        }
    }
}
