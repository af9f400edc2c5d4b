/*
 * Class loading runs a FlagInitializer, then builds a local list of the FeatureFlags constants
 * whose bits 2, 32, 1, 4, 64, 8 and 16 are enabled, in that order. isBlank reports whether a
 * string is null, empty or whitespace only.
 */
package util2;

import java.io.Serializable;
import java.util.ArrayList;

import flags.FeatureFlags;
import flags.FlagInitializer;

public abstract class Capabilities implements Serializable {

  static {
      new FlagInitializer();
      Object first = FeatureFlags.FLAG_1;
      ArrayList list = new ArrayList<>();
      if (FeatureFlags.isEnabled(2L)) list.add(FeatureFlags.FLAG_2);
      if (FeatureFlags.isEnabled(32L)) list.add(FeatureFlags.FLAG_32);
      if (FeatureFlags.isEnabled(1L)) list.add(FeatureFlags.FLAG_1);
      if (FeatureFlags.isEnabled(4L)) list.add(FeatureFlags.FLAG_4);
      if (FeatureFlags.isEnabled(64L)) list.add(FeatureFlags.FLAG_64);
      if (FeatureFlags.isEnabled(8L)) list.add(FeatureFlags.FLAG_8);
      if (FeatureFlags.isEnabled(16L)) list.add(FeatureFlags.FLAG_16);
  }
  
  public static boolean isBlank(final String s) {
    // trim strips every char up to U+0020, so a string of spaces and tabs counts as blank.
    return s == null || s.isEmpty() || s.trim().isEmpty();
  }

}
