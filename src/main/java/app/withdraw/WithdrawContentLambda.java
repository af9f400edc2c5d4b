/*
 * Compose content for a WithdrawConfirmationViewState. In kind 0 it shows a ClickableBox coloured
 * from PaletteAccess while isLoading is true; otherwise it shows InputFields with amount, fee,
 * total, message and onAction. Kind 1 hands the whole state to ComposablesKt.ViewStateContent.
 */
package app.withdraw;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.config.PaletteAccess;
import app.config.ThemeHolder;

import app.comparison.ComponentsKt;

import app.ui2.ComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WithdrawContentLambda implements Function2 {
   public final Function1 onAction;
   public final int kind;
   public final WithdrawConfirmationViewState state;

   public WithdrawContentLambda(WithdrawConfirmationViewState state, Function1 onAction) {
      super();
      this.kind = 0;
      this.state = state;
      this.onAction = onAction;
   }

   /**
    * variant is not stored; this constructor exists only to set kind 1.
    */
   public WithdrawContentLambda(WithdrawConfirmationViewState state, Function1 onAction, int variant) {
      super();
      this.kind = 1;
      this.state = state;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      Composer composer = (Composer)first;
      Integer flagsValue = (Integer)second;
      switch(kind) {
      case 0:
         int flags = flagsValue;
         boolean shouldRun;
         // Skipping is possible only when the low two bits of flags are exactly 2. For example,
         // flags 2 with a skipping composer reaches skipToGroupEnd.
         if ((flags & 3) != 2) {
            shouldRun = true;
         } else {
            shouldRun = false;
         }

         int skipBit = flags & 1;
         ComposerImpl composerImpl = (ComposerImpl)composer;
         if (shouldRun || !composerImpl.getSkipping()) {
            WithdrawConfirmationViewState state = this.state;
            // Each branch has its own replace-group key. When isLoading flips, the loading box and
            // the input fields replace each other instead of reusing each other's slots.
            if (state.isLoading) {
               composerImpl.startReplaceGroup(647350784);
               PaletteAccess.INSTANCE.getClass();
               ComponentsKt.ClickableBox(null, PaletteAccess.currentDarkGray(composerImpl), PaletteAccess.currentWhite(composerImpl), 0.0F, composerImpl, 0, 9);
               composerImpl.endReplaceGroup();
            } else {
               composerImpl.startReplaceGroup(647506497);
               // Passing 0 as the changed mask makes InputFields check each argument itself.
               ComposablesKt.InputFields(state.amount, state.fee, state.total, state.message, this.onAction, composerImpl, 0);
               composerImpl.endReplaceGroup();
            }
         } else {
            composerImpl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      default:
         // The incoming mask is only null-checked; a recomputed mask is passed to
         // ViewStateContent.
         flagsValue.getClass();
         int changed = A0.c_2.C(1);
         ComposablesKt.ViewStateContent(this.state, this.onAction, composer, changed);
         return Unit.INSTANCE;
      }
   }
}
