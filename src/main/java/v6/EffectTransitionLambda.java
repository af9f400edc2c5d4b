/*
 * Coroutine body that acts only when the visible state is true. It then launches two
 * LandingAnimation jobs for the first and second details with their float values, and two
 * AnimationCoroutine jobs for the third detail. The output effect is published into currentEffect
 * between those last two launches. When visible is false it does nothing. create makes a copy
 * bound to the new scope, and invoke runs that copy once with Unit.
 */
package v6;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EffectTransitionLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The receiver scope stays null until create assigns it.
     */
    public Object scope;
    public final T0.OutputEffect outputEffect;
    public final MutableState visible;
    public final Z.DetailType firstDetail;
    public final float firstValue;
    public final Z.DetailType secondDetail;
    public final float secondValue;
    public final Z.DetailType thirdDetail;
    public final MutableState currentEffect;

    public EffectTransitionLambda(T0.OutputEffect outputEffect, MutableState mutableState, Z.DetailType detailType, float f, Z.DetailType detailType2, float f2, Z.DetailType detailType3, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.outputEffect = outputEffect;
        this.visible = mutableState;
        this.firstDetail = detailType;
        this.firstValue = f;
        this.secondDetail = detailType2;
        this.secondValue = f2;
        this.thirdDetail = detailType3;
        this.currentEffect = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Z.DetailType detailType = this.thirdDetail;
        MutableState mutableState = this.currentEffect;
        T0.OutputEffect actionId = this.outputEffect;
        MutableState visible = this.visible;
        Z.DetailType detailType2 = this.firstDetail;
        float x = this.firstValue;
        Z.DetailType detailType3 = this.secondDetail;
        float z = this.secondValue;
        EffectTransitionLambda effectTransitionLambda = new EffectTransitionLambda(actionId, visible, detailType2, x, detailType3, z, detailType, mutableState, continuation);
        effectTransitionLambda.scope = obj;
        return effectTransitionLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation.
        EffectTransitionLambda effectTransitionLambda = (EffectTransitionLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effectTransitionLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure. Nothing below suspends, so the body runs in one
        // call.
        ResultKt.throwOnFailure(obj);
        // The state must hold a non-null Boolean, because it is unboxed for this test.
        if ((Boolean) this.visible.getValue()) {
            // LandingAnimation kinds 1 and 2 take the first and second detail with their values.
            // Each launch returns without waiting for its job.
            BuildersKt.launch$default(coroutineScope2, null, null, new com.alleria.wallet.savings.impl.landing.LandingAnimation(this.firstDetail, this.firstValue, null, 1), 3, null);
            BuildersKt.launch$default(coroutineScope2, null, null, new com.alleria.wallet.savings.impl.landing.LandingAnimation(this.secondDetail, this.secondValue, null, 2), 3, null);
            Z.DetailType detailType = this.thirdDetail;
            // The third detail gets kind 0 before currentEffect is set and kind 1 after it. This
            // order fixes when each job is started, not when it finishes.
            BuildersKt.launch$default(coroutineScope2, null, null, new AnimationCoroutine(detailType, null, 0), 3, null);
            this.currentEffect.setValue(this.outputEffect);
            BuildersKt.launch$default(coroutineScope2, null, null, new AnimationCoroutine(detailType, null, 1), 3, null);
        }
        return Unit.INSTANCE;
    }
}
