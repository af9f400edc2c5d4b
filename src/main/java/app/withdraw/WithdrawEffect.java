/*
 * One-argument suspend lambda whose body is chosen by kind. Kind 0 sends ConfirmationAction to a
 * WithdrawConfirmationViewModel, and kind 1 dispatches EwaConfirmationAction to an
 * EwaConfirmationViewModel. Kind 2 calls so.x_2.w with a gq.c_2 built from the receiver's b field
 * and returns E0_2.a. Any other kind returns the receiver's b field as a String. invoke builds a
 * fresh instance through create and runs its body at once.
 */
package app.withdraw;

import app.confirmation.EwaConfirmationAction;
import app.confirmation.EwaConfirmationViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import app.ui2.C7_2;

public final class WithdrawEffect extends SuspendLambda implements Function1 {
   public final int kind;
   /**
    * Its type must match kind. create and invokeSuspend cast it, so a mismatch throws
    * ClassCastException.
    */
   public final Object receiver;

   public WithdrawEffect(Object receiver, Continuation completion, int kind) {
      super(1, completion);
      this.kind = kind;
      this.receiver = receiver;
   }

   /**
    * Copies kind and receiver into a new instance bound to completion, so each call runs with its
    * own state.
    */
   @Override
   public final Continuation create(Continuation completion) {
      Object receiver = this.receiver;
      switch(this.kind) {
      case 0:
         return new WithdrawEffect((WithdrawConfirmationViewModel)receiver, completion, 0);
      case 1:
         return new WithdrawEffect((EwaConfirmationViewModel)receiver, completion, 1);
      case 2:
         return new WithdrawEffect((zendesk.conversationkit.internal.U_2)receiver, completion, 2);
      default:
         return new WithdrawEffect((m1.c1_2)receiver, completion, 3);
      }
   }

   @Override
   public final Object invoke(Object completion) {
      // Kinds 0 to 2 ignore invokeSuspend's return value and return a fixed value. The default
      // branch returns it, which is the receiver's b string.
      switch(this.kind) {
      case 0:
         ((WithdrawEffect)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      case 1:
         ((WithdrawEffect)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      case 2:
         ((WithdrawEffect)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         return app.conversation.action.E0_2.a;
      default:
         return ((WithdrawEffect)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Unit unit = Unit.INSTANCE;
      Object receiver = this.receiver;
      switch(this.kind) {
      case 0:
         // Every branch first passes the resume value to C7_2.e before doing its own work.
         C7_2.e(result);
         ((WithdrawConfirmationViewModel)receiver).handleAction(ConfirmationAction.INSTANCE);
         return unit;
      case 1:
         C7_2.e(result);
         EwaConfirmationViewModel ewaViewModel = (EwaConfirmationViewModel)receiver;
         ewaViewModel.dispatchAction(EwaConfirmationAction.INSTANCE);
         return unit;
      case 2:
         C7_2.e(result);
         gq.f_2 client = ((zendesk.conversationkit.internal.U_2)receiver).b;
         so.x_2.w(client.c, null, new gq.c_2(client, null, 4), 3);
         return app.conversation.action.E0_2.a;
      default:
         C7_2.e(result);
         // Reached for kind 3 and any other value; the receiver's b field must hold a String or
         // the cast throws.
         return (String)((m1.c1_2)receiver).b;
      }
   }
}
