package graphics;

import java.util.Comparator;

import geometry.Bounds;
import kotlin.Pair;
import semantics.SortableEntry;

/**
 * Three orderings chosen by kind. Kinds 0 and 1 cast to SortableEntry; any other kind casts to a
 * Pair with Bounds first.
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
        SortableEntry placeable1 = (SortableEntry)lhs;
        SortableEntry placeable2 = (SortableEntry)rhs;

        Bounds bounds1 = placeable1.bounds();
        Bounds bounds2 = placeable2.bounds();

        // compare first by left boundary, then top boundary, then bottom boundary,
        // then right boundary
        int result = Float.compare(bounds1.left, bounds2.left);
        if (result == 0) {
            result = Float.compare(bounds1.top, bounds2.top);
            if (result == 0) {
                result = Float.compare(bounds1.bottom, bounds2.bottom);
                if (result == 0) {
                    result = Float.compare(bounds1.right, bounds2.right);
                }
            }
        }
        return result;
      }

      // Right-to-left mirror of kind 0: the left and right edges compare descending, while top and
      // bottom stay ascending.
      case 1: {
        SortableEntry placeable1 = (SortableEntry)lhs;
        SortableEntry placeable2 = (SortableEntry)rhs;

        Bounds bounds1 = placeable1.bounds();
        Bounds bounds2 = placeable2.bounds();

        // compare first by right boundary descending, then top boundary, then bottom boundary,
        // then left boundary descending
        int result = Float.compare(bounds2.right, bounds1.right);
        if (result == 0) {
          result = Float.compare(bounds1.top, bounds2.top);
          if (result == 0) {
            result = Float.compare(bounds1.bottom, bounds2.bottom);
            if (result == 0) {
              result = Float.compare(bounds2.left, bounds1.left);
            }
          }
        }
        return result;
      }

      default: {
        // compare by top boundary, then bottom boundary of the pair's bounds
        Pair<Bounds, ?> pair1 = (Pair<Bounds, ?>)lhs;
        Pair<Bounds, ?> pair2 = (Pair<Bounds, ?>)rhs;
        // Only the bounds are compared. Pairs with equal top and bottom compare as 0 whatever
        // their second elements are.
        int result = Float.compare(pair1.getFirst().top, pair2.getFirst().top);
        if (result == 0) {
          result = Float.compare(pair1.getFirst().bottom, pair2.getFirst().bottom);
        }
        return result;
      }
    }
  }

}
