/*
 * Compose content lambda over a PercentSelectionViewState. Kind 0 draws an outlined button that is
 * enabled only once a percent has been selected. Its click handler wraps onAction and is
 * remembered across recompositions. Kind 1 hands the whole state and onAction to
 * PercentSelectionScreens.PercentSelectionContent.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.screens.ActionLambda;

import app.ui.buttons.ButtonKt;

import app.ui2.UserInfoParsingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateSectionLambda implements Function2 {
   public final Function1 onAction;
   public final int kind;
   public final PercentSelectionViewState state;

   public StateSectionLambda(PercentSelectionViewState state, Function1 onAction) {
      super();
      this.kind = 0;
      this.state = state;
      this.onAction = onAction;
   }

   /**
    * variant is not stored; this constructor exists only to set kind 1.
    */
   public StateSectionLambda(PercentSelectionViewState state, Function1 onAction, int variant) {
      super();
      this.kind = 1;
      this.state = state;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.kind) {
      case 0:
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         boolean shouldRun;
         // Body is skipped only when the low two bits of flags are exactly 2 and the composer is
         // skipping. For example, flags 3 always runs.
         if ((flags & 3) != 2) {
            shouldRun = true;
         } else {
            shouldRun = false;
         }

         int skipBit = flags & 1;
         androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)composer;
         if ((shouldRun || !composerImpl.getSkipping())) {
            Modifier modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 16);
            boolean enabled;
            // The button stays disabled while getSelectedPercent() returns null, that is, until a
            // choice is made.
            if (this.state.getSelectedPercent() != null) {
               enabled = true;
            } else {
               enabled = false;
            }

            String text = UserInfoParsingKt.getStringRes(composerImpl, 2131887768);
            Function1 onAction = this.onAction;
            boolean actionChanged = composerImpl.changedInstance(onAction);
            Object onClick = composerImpl.rememberedValue();
            // A new ActionLambda is built only when onAction's identity changed or the slot is
            // still empty. Otherwise the same handler object is reused.
            if (actionChanged || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
               onClick = new ActionLambda(onAction, 25);
               composerImpl.updateRememberedValue(onClick);
            }

            ButtonKt.outlinedButton(text, (Function0)onClick, modifier, null, enabled, false, 0L, composerImpl, 384, 232);
         } else {
            composerImpl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      default:
         Composer contentComposer = (Composer)first;
         ((Integer)second).getClass();
         int changed = A0.c_2.C(1);
         PercentSelectionScreens.PercentSelectionContent(this.state, this.onAction, contentComposer, changed);
         return Unit.INSTANCE;
      }
   }
}
