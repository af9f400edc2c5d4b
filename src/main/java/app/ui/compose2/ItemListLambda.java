/*
 * Splits one list of label/percent pairs between two Compose slots. An instance of kind 0 shows
 * the first two entries, and an instance of any other kind shows everything after them, so a pair
 * of instances covers each entry exactly once. Each entry becomes a PercentOption that is marked
 * selected when its percent equals selectedPercent. Both branches share the same skip check and
 * option loop.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Renders one PercentOption per entry taken from items. The kinds differ only in the call that
 * extracts the list (the first two, take, or the rest, drop: a guess).
 */
public final class ItemListLambda implements Function3 {
   public final int kind;
   /**
    * Elements must be Pairs of a String and a Number; any other element type fails the casts
    * inside invoke.
    */
   public final kotlinx.collections.immutable.ImmutableList items;
   /**
    * Null means no option is shown as selected.
    */
   public final Integer selectedPercent;
   public final Function1 onAction;

   public ItemListLambda(kotlinx.collections.immutable.ImmutableList items, Integer selectedPercent, Function1 onAction, int kind) {
      this.kind = kind;
      this.items = items;
      this.selectedPercent = selectedPercent;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      int kind = this.kind;
      ((Boolean)first).booleanValue();
      Composer composer = (Composer)second;
      int flags = (Integer)third;
      boolean shouldRun;
      androidx.compose.runtime.Composer composerImpl;
      List options;
      switch(kind) {
      case 0:
         // Only bits 0 and 4 are tested. For example, flags 16 gives shouldRun false, so the body
         // may be skipped, while 0, 1 or 17 always run it.
         if ((flags & 17) != 16) {
            shouldRun = true;
         } else {
            shouldRun = false;
         }

         composerImpl = (androidx.compose.runtime.Composer)composer;
         if ((shouldRun || !composerImpl.getSkipping())) {
            // take(items, 2) returns all items when there are fewer than two, and an empty list
            // emits no options.
            options = (List)kotlin.collections.CollectionsKt.take(this.items, 2);
            Iterator iterator = options.iterator();

            while(iterator.hasNext()) {
               Pair option = (Pair)iterator.next();
               String label = (String)option.getFirst();
               int percent = ((Number)option.getSecond()).intValue();
               Integer selected = this.selectedPercent;
               boolean isSelected;
               // selected is unboxed and compared by value, so an Integer 10 matches a percent of
               // 10 even when the boxed objects differ.
               if (selected != null && selected == percent) {
                  isSelected = true;
               } else {
                  isSelected = false;
               }

               // Passing 0 as the changed mask leaves PercentOption to do its own change checks on
               // each argument.
               PercentSelectionScreens.PercentOption(label, percent, isSelected, this.onAction, composerImpl, 0);
            }
         } else {
            composerImpl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      default:
         if ((flags & 17) != 16) {
            shouldRun = true;
         } else {
            shouldRun = false;
         }

         composerImpl = (androidx.compose.runtime.Composer)composer;
         if ((shouldRun || !composerImpl.getSkipping())) {
            // drop(items, 2) gives an empty list for two or fewer items. With five items it yields
            // the entries at positions 2, 3 and 4.
            options = (List)kotlin.collections.CollectionsKt.drop(this.items, 2);
            Iterator iterator = options.iterator();

            while(iterator.hasNext()) {
               Pair option = (Pair)iterator.next();
               String label = (String)option.getFirst();
               int percent = ((Number)option.getSecond()).intValue();
               Integer selected = this.selectedPercent;
               boolean isSelected;
               if (selected != null && selected == percent) {
                  isSelected = true;
               } else {
                  isSelected = false;
               }

               PercentSelectionScreens.PercentOption(label, percent, isSelected, this.onAction, composerImpl, 0);
            }
         } else {
            composerImpl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
   }
}
