/*
 * Captures every argument of one transaction row, then replays them into
 * EwaTransactionComposables.TransactionRow each time it is invoked as a two-argument function with
 * a Composer.
 */
package app.ewa.ui;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import com.alleria.models.api.ewa.TransactionDetailStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepLauncher implements Function2 {
   /**
    * Every field is final and set only by the constructor, so each invocation draws the same row.
    */
   public final int number;
   public final String title;
   public final String subtitle;
   public final Modifier modifier;
   public final String amount;
   public final TransactionDetailStatus status;
   public final boolean highlighted;
   public final Function0 onClick;
   public final boolean enabled;
   /**
    * Change flags from the caller; invoke sets their lowest bit before passing them on.
    */
   public final int changed;
   /**
    * Default-parameter flags, passed through unchanged.
    */
   public final int defaults;

   public StepLauncher(int number, String title, String subtitle, Modifier modifier, String amount, TransactionDetailStatus status, boolean highlighted, Function0 onClick, boolean enabled, int changed, int defaults) {
      this.number = number;
      this.title = title;
      this.subtitle = subtitle;
      this.modifier = modifier;
      this.amount = amount;
      this.status = status;
      this.highlighted = highlighted;
      this.onClick = onClick;
      this.enabled = enabled;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int updatedChanged = A0.c_2.C(this.changed | 1);
      EwaTransactionComposables.TransactionRow(this.number, this.title, this.subtitle, this.modifier, this.amount, this.status, this.highlighted, this.onClick, this.enabled, composer, updatedChanged, this.defaults);
      return Unit.INSTANCE;
   }
}
