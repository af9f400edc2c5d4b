/*
 * Shared single instance of an OperatingHoursComponents subclass that adds no members.
 */
package messaging;

import app.ui3.OperatingHoursComponents;

public final class DefaultTypingIndicator extends OperatingHoursComponents {
  public static final DefaultTypingIndicator instance = new DefaultTypingIndicator();
}
