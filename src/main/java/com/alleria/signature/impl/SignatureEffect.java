/*
 * Packs three small suspend lambdas into one class, chosen by kind: 0 forwards a flag to a
 * callback as a HandlePadChange, 1 moves a resend timer state to TIMEOUT, and 2 hands a flag to a
 * RunTransferContinuation. Each constructor fixes kind and target, create copies them into a fresh
 * instance per call, and invoke builds that instance and runs invokeSuspend once with Unit. No
 * branch suspends, so invoke returns Unit in every case.
 */
package com.alleria.signature.impl;

import androidx.compose.runtime.MutableState;
import transfer.RunTransferContinuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.ui.compose3.ResendTimerStatus;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SignatureEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int kind;
   /**
    * Holds a Function1, a MutableState or a RunTransferContinuation to match kind; the casts in
    * create and invokeSuspend rely on that pairing.
    */
   public final Object target;
   /**
    * For kind 0 this comes from the lambda argument in create; for kinds 1 and 2 it is fixed at
    * construction and copied.
    */
   public boolean label;

   public SignatureEffect(Function1 onPadChange, Continuation continuation) {
      super(2, continuation);
      this.kind = 0;
      this.target = onPadChange;
   }

   public SignatureEffect(RunTransferContinuation transferContinuation, boolean label, Continuation continuation) {
      super(2, continuation);
      this.kind = 2;
      this.target = transferContinuation;
      this.label = label;
   }

   public SignatureEffect(boolean label, MutableState timerStatus, Continuation continuation) {
      super(2, continuation);
      this.kind = 1;
      this.label = label;
      this.target = timerStatus;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      switch(this.kind) {
         case 0:
            // Kind 0 takes its flag from the argument, e.g. invoke(true, c) makes a copy with
            // label true, which then reports HandlePadChange(isEmpty=true).
            SignatureEffect effect = new SignatureEffect((Function1)this.target, continuation);
            effect.label = (Boolean)value;
            return effect;
         case 1:
            return new SignatureEffect(this.label, (MutableState)this.target, continuation);
         default:
            // Kind 2 and any unexpected kind both land here.
            return new SignatureEffect((RunTransferContinuation)this.target, this.label, continuation);
      }
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      switch(this.kind) {
         case 0:
            ((SignatureEffect)this.create((Boolean)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         case 1:
            ((SignatureEffect)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         default:
            ((SignatureEffect)this.create((CoroutineScope)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int kind = this.kind;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Unit unit = Unit.INSTANCE;
      Object target = this.target;
      switch(kind) {
         case 0:
            // Rethrows if the resume value carries a failure instead of running the effect.
            ResultKt.throwOnFailure(result);
            ((Function1)target).invoke(new HandlePadChange(this.label));
            return unit;
         case 1:
            MutableState timerStatus = (MutableState)target;
            ResultKt.throwOnFailure(result);
            // Writes only when the flag is true and the state is not already TIMEOUT, so false
            // leaves the timer alone and a repeated true writes nothing.
            if (this.label && timerStatus.getValue() != ResendTimerStatus.TIMEOUT) {
               timerStatus.setValue(ResendTimerStatus.TIMEOUT);
            }

            return unit;
         default:
            ResultKt.throwOnFailure(result);
            ((RunTransferContinuation)target).run(this.label);
            return unit;
      }
   }
}
