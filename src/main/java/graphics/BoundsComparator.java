package graphics;

import java.util.Comparator;

import androidx.compose.ui.geometry.Rect;
import kotlin.Pair;
import androidx.compose.ui.semantics.SemanticsNode;

/**
 * Three orderings chosen by kind. Kinds 0 and 1 cast to SemanticsNode; any other kind casts to a
 * Pair with Rect first.
 */
public final class BoundsComparator implements Comparator {

  public static final BoundsComparator byBounds         = new BoundsComparator(0);
  public static final BoundsComparator byBoundsReversed = new BoundsComparator(1);
  /**
   * Any kind other than 0 or 1 takes the default branch.
   */
  public static final BoundsComparator byPriority       = new BoundsComparator(2);

  public final int kind;

  public BoundsComparator(int kind) {
    this.kind = kind;
  }

  @Override
  public final int compare(Object lhs, Object rhs) {
    switch (kind) {
      case 0: {
        SemanticsNode placeable1 = (SemanticsNode)lhs;
        SemanticsNode placeable2 = (SemanticsNode)rhs;

        Rect bounds1 = placeable1.getBoundsInWindow();
        Rect bounds2 = placeable2.getBoundsInWindow();

        // compare first by left boundary, then top boundary, then bottom boundary,
        // then right boundary
        int result = Float.compare(bounds1.getLeft(), bounds2.getLeft());
        if (result == 0) {
            result = Float.compare(bounds1.getTop(), bounds2.getTop());
            if (result == 0) {
                result = Float.compare(bounds1.getBottom(), bounds2.getBottom());
                if (result == 0) {
                    result = Float.compare(bounds1.getRight(), bounds2.getRight());
                }
            }
        }
        return result;
      }

      // Right-to-left mirror of kind 0: the left and right edges compare descending, while top and
      // bottom stay ascending.
      case 1: {
        SemanticsNode placeable1 = (SemanticsNode)lhs;
        SemanticsNode placeable2 = (SemanticsNode)rhs;

        Rect bounds1 = placeable1.getBoundsInWindow();
        Rect bounds2 = placeable2.getBoundsInWindow();

        // compare first by right boundary descending, then top boundary, then bottom boundary,
        // then left boundary descending
        int result = Float.compare(bounds2.getRight(), bounds1.getRight());
        if (result == 0) {
          result = Float.compare(bounds1.getTop(), bounds2.getTop());
          if (result == 0) {
            result = Float.compare(bounds1.getBottom(), bounds2.getBottom());
            if (result == 0) {
              result = Float.compare(bounds2.getLeft(), bounds1.getLeft());
            }
          }
        }
        return result;
      }

      default: {
        // compare by top boundary, then bottom boundary of the pair's bounds
        Pair<Rect, ?> pair1 = (Pair<Rect, ?>)lhs;
        Pair<Rect, ?> pair2 = (Pair<Rect, ?>)rhs;
        // Only the bounds are compared. Pairs with equal top and bottom compare as 0 whatever
        // their second elements are.
        int result = Float.compare(pair1.getFirst().getTop(), pair2.getFirst().getTop());
        if (result == 0) {
          result = Float.compare(pair1.getFirst().getBottom(), pair2.getFirst().getBottom());
        }
        return result;
      }
    }
  }

}
