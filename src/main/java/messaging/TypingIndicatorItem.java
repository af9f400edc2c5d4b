/*
 * Typing-indicator entry identified only by avatarUrl: equals and hashCode both use that string,
 * and toString prints it after a fixed id label.
 */
package messaging;

import util.StringFormatter;

public final class TypingIndicatorItem extends DisconnectAccountOutput {
  public final String avatarUrl;

  public TypingIndicatorItem(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof TypingIndicatorItem))  return false;

    TypingIndicatorItem other = (TypingIndicatorItem) obj;
    return avatarUrl.equals(other.avatarUrl);
  }

  @Override
  public final int hashCode() {
    // A fixed offset plus the URL's hash keeps equal items hashing alike, matching equals.
    return 98004200 + avatarUrl.hashCode();
  }

  @Override
  public final String toString() {
    return StringFormatter.concat("TypingIndicatorContainer(id=CONSTANT_TYPING_INDICATOR_ID, avatarUrl=", avatarUrl, ")");
  }
}
