/*
 * Suspend lambda bound to an AppLifecycleTracker and an Activity that runs one of two UI actions.
 * caseIndex 0 opens the biometric prompt through the tracker's passcodeBiometricsNavigator, and
 * any other index opens the terms screen through handleUnacceptedTerms. invoke builds a fresh copy
 * with create and runs that copy's invokeSuspend once with Unit, then returns Unit. Neither body
 * suspends: each rethrows a failed result and then runs straight through.
 */
package app.home.support;

import android.app.Activity;

import app.account.OnboardingFlowLauncher;
import kotlin.ResultKt;

import com.alleria.passcodebiometrics.api.PasscodeBiometricsCoordinatorInput;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class FragmentLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the biometric prompt; every other value selects the terms screen and is copied as
     * 1 by create.
     */
    public final int caseIndex;
    public final AppLifecycleTracker owner;
    public final Activity activity;

    public FragmentLambda(AppLifecycleTracker owner, Activity activity, kotlin.coroutines.Continuation continuation, int caseIndex) {
        // Arity 2 matches the scope and continuation arguments of invoke.
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        switch (caseIndex) {
            case 0:
                {
                    Activity activity = this.activity;
                    return new FragmentLambda(this.owner, activity, continuation, 0);
                }
            default:
                {
                    Activity activity = this.activity;
                    return new FragmentLambda(this.owner, activity, continuation, 1);
                }
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int caseIndex = this.caseIndex;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuation;
        switch (caseIndex) {
            case 0:
                {
                    FragmentLambda lambda = (FragmentLambda) create(coroutineScope, cont);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    FragmentLambda lambda = (FragmentLambda) create(coroutineScope, cont);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Activity activity = this.activity;
        AppLifecycleTracker owner = this.owner;
        switch (caseIndex) {
            case 0:
                {
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Passes a fixed PasscodeBiometricsCoordinatorInput and null as the third
                    // argument, so every run requests the same prompt configuration.
                    owner.passcodeBiometricsNavigator.showBiometricPrompt(activity, new PasscodeBiometricsCoordinatorInput(false, true, false, false, null), null);
                    return unit;
                }
            default:
                {
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Fails first on a failed result. After that the cast throws
                    // ClassCastException unless handleUnacceptedTerms is an
                    // OnboardingFlowLauncher.
                    ResultKt.throwOnFailure(result);
                    ((OnboardingFlowLauncher) owner.handleUnacceptedTerms).showTerms(activity);
                    return unit;
                }
        }
    }
}
