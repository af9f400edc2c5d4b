/*
 * Compose content lambda with two behaviours, chosen by which constructor built it. Kind 0 passes
 * a label, value, active flag and onAction to PercentSelectionScreens.PercentOption. Kind 1 draws
 * an outlined button. The button's main text comes from the string resource in value, and its
 * secondary text comes from the optional resource id in payload. A remembered click handler wraps
 * onAction, so recompositions reuse the same handler instance while onAction stays the same.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import app.ui.buttons.ButtonKt;

import app.ui2.UserInfoParsingKt;

import com.alleria.wallet.savings.impl.adjust.AdjustClickHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConditionalSectionLambda implements Function2 {
   /**
    * The first constructor sets kind to 1 and the second sets it to 0; invoke switches on it, and
    * every value other than 0 takes the button branch.
    */
   public final int kind;
   public final int value;
   public final Function1 onAction;
   public final boolean active;
   /**
    * For kind 1 this is an Integer string-resource id or null. For kind 0 it is the String label.
    * invoke casts it to the type its branch expects.
    */
   public final Object payload;

   public ConditionalSectionLambda(int value, Integer payload, Function1 onAction, boolean active) {
      super();
      this.kind = 1;
      this.value = value;
      this.payload = payload;
      this.onAction = onAction;
      this.active = active;
   }

   /**
    * The incoming changed mask is not stored; the kind 0 branch recomputes one when it runs.
    */
   public ConditionalSectionLambda(String payload, int value, boolean active, Function1 onAction, int changed) {
      super();
      this.kind = 0;
      this.payload = payload;
      this.value = value;
      this.active = active;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.kind) {
      case 0:
         String label = (String)this.payload;
         Composer optionComposer = (Composer)first;
         ((Integer)second).getClass();
         int changed = A0.c_2.C(1);
         PercentSelectionScreens.PercentOption(label, this.value, this.active, this.onAction, optionComposer, changed);
         return Unit.INSTANCE;
      default:
         Integer secondaryRes = (Integer)this.payload;
         Composer composer = (Composer)first;
         int flags = (Integer)second;
         boolean shouldRun;
         // Only the low two bits matter here. For example, flags 2 gives shouldRun false, so the
         // body is skipped if the composer is currently skipping, while flags 0, 1 or 3 always run
         // the body.
         if ((flags & 3) != 2) {
            shouldRun = true;
         } else {
            shouldRun = false;
         }

         int skipBit = flags & 1;
         androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)composer;
         if ((shouldRun || !composerImpl.getSkipping())) {
            String text = UserInfoParsingKt.getStringRes(composerImpl, this.value);
            String secondaryText;
            if (secondaryRes == null) {
               // Each branch opens a group with its own key and closes it with endReplaceGroup(). The keys
               // must differ so that switching between null and non-null secondary text does not
               // reuse the other branch's slots.
               composerImpl.startReplaceGroup(931019426);
               composerImpl.endReplaceGroup();
               secondaryText = null;
            } else {
               composerImpl.startReplaceGroup(931019427);
               secondaryText = UserInfoParsingKt.getStringRes(composerImpl, secondaryRes);
               composerImpl.endReplaceGroup();
            }

            Function1 onAction = this.onAction;
            // changedInstance compares onAction with the instance recorded at this slot in the
            // previous composition, so a new lambda object counts as a change even if it behaves
            // the same.
            boolean actionChanged = composerImpl.changedInstance(onAction);
            Object onClick = composerImpl.rememberedValue();
            // Reuse the stored click handler. Build a new one only when onAction changed or the
            // stored value is still androidx.compose.runtime.Composer.Companion.getEmpty().
            if (actionChanged || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
               onClick = new AdjustClickHandler(onAction, 25);
               composerImpl.updateRememberedValue(onClick);
            }

            // Passing the remembered handler rather than a fresh object keeps the click argument
            // identical across recompositions, so the button can skip its own work when nothing
            // else changed.
            ButtonKt.outlinedButton(text, (Function0)onClick, null, secondaryText, this.active, false, 0L, composerImpl, 0, 228);
         } else {
            // When skipping, the output from the previous composition is kept unchanged.
            composerImpl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
   }
}
