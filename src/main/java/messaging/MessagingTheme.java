/*
 * Immutable value holding nineteen int colour fields for messaging screens, with value-based
 * equals, hashCode and toString that each cover all nineteen fields in declaration order. Two
 * themes are equal exactly when every field matches, and equal themes feed identical inputs
 * through the same HashCombiner.combine chain, so their hashes match. DEFAULT is the all-zero
 * theme.
 */
package messaging;

import app.account.main.HashCombiner;

public final class MessagingTheme {
  /**
   * All nineteen arguments are zero, so DEFAULT equals any theme constructed with nineteen zeros.
   */
  public static final MessagingTheme DEFAULT = new MessagingTheme(0, 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0);

  public final int primaryColor;
  public final int onPrimaryColor;
  public final int messageColor;
  public final int onMessageColor;
  public final int actionColor;
  public final int onActionColor;
  public final int inboundMessageColor;
  public final int systemMessageColor;
  public final int backgroundColor;
  public final int onBackgroundColor;
  public final int elevatedColor;
  public final int notifyColor;
  public final int successColor;
  public final int dangerColor;
  public final int onDangerColor;
  public final int disabledColor;
  public final int iconColor;
  public final int actionBackgroundColor;
  public final int onActionBackgroundColor;

  /**
   * Arguments follow field order and all are int, so swapping two arguments still compiles but
   * stores each colour in the wrong field.
   */
  public MessagingTheme(int primaryColor, int onPrimaryColor, int messageColor, int onMessageColor, int actionColor, int onActionColor, int inboundMessageColor, int systemMessageColor, int backgroundColor, int onBackgroundColor, int elevatedColor, int notifyColor, int successColor, int dangerColor, int onDangerColor, int disabledColor, int iconColor, int actionBackgroundColor, int onActionBackgroundColor) {
    this.primaryColor = primaryColor;
    this.onPrimaryColor = onPrimaryColor;
    this.messageColor = messageColor;
    this.onMessageColor = onMessageColor;
    this.actionColor = actionColor;
    this.onActionColor = onActionColor;
    this.inboundMessageColor = inboundMessageColor;
    this.systemMessageColor = systemMessageColor;
    this.backgroundColor = backgroundColor;
    this.onBackgroundColor = onBackgroundColor;
    this.elevatedColor = elevatedColor;
    this.notifyColor = notifyColor;
    this.successColor = successColor;
    this.dangerColor = dangerColor;
    this.onDangerColor = onDangerColor;
    this.disabledColor = disabledColor;
    this.iconColor = iconColor;
    this.actionBackgroundColor = actionBackgroundColor;
    this.onActionBackgroundColor = onActionBackgroundColor;
  }

  @Override
  public final boolean equals(Object other) {
    // The identity check returns true before any field is compared.
    if (this == other) {
      return true;
    } else if (!(other instanceof MessagingTheme)) {
      return false;
    } else {
      MessagingTheme that = (MessagingTheme) other;
      // Fields are compared in declaration order and the first mismatch returns false; when every
      // earlier field matches, the result is the comparison of onActionBackgroundColor. A field
      // added to the class must be added to this chain, to hashCode and to toString.
      if (this.primaryColor != that.primaryColor) {
        return false;
      } else if (this.onPrimaryColor != that.onPrimaryColor) {
        return false;
      } else if (this.messageColor != that.messageColor) {
        return false;
      } else if (this.onMessageColor != that.onMessageColor) {
        return false;
      } else if (this.actionColor != that.actionColor) {
        return false;
      } else if (this.onActionColor != that.onActionColor) {
        return false;
      } else if (this.inboundMessageColor != that.inboundMessageColor) {
        return false;
      } else if (this.systemMessageColor != that.systemMessageColor) {
        return false;
      } else if (this.backgroundColor != that.backgroundColor) {
        return false;
      } else if (this.onBackgroundColor != that.onBackgroundColor) {
        return false;
      } else if (this.elevatedColor != that.elevatedColor) {
        return false;
      } else if (this.notifyColor != that.notifyColor) {
        return false;
      } else if (this.successColor != that.successColor) {
        return false;
      } else if (this.dangerColor != that.dangerColor) {
        return false;
      } else if (this.onDangerColor != that.onDangerColor) {
        return false;
      } else if (this.disabledColor != that.disabledColor) {
        return false;
      } else if (this.iconColor != that.iconColor) {
        return false;
      } else if (this.actionBackgroundColor != that.actionBackgroundColor) {
        return false;
      } else {
        return this.onActionBackgroundColor == that.onActionBackgroundColor;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Seed step: Integer.hashCode returns the int itself, so a primaryColor of 2 starts the chain
    // at 62.
    int result = Integer.hashCode(this.primaryColor) * 31;
    // Each step passes the next field, the running value and 31 to HashCombiner.combine, and the
    // result feeds the following step, so the chain follows declaration order like equals does.
    int result_1 = HashCombiner.combine(this.onPrimaryColor, result, 31);
    int result_2 = HashCombiner.combine(this.messageColor, result_1, 31);
    int result_3 = HashCombiner.combine(this.onMessageColor, result_2, 31);
    int result_4 = HashCombiner.combine(this.actionColor, result_3, 31);
    int result_5 = HashCombiner.combine(this.onActionColor, result_4, 31);
    int result_6 = HashCombiner.combine(this.inboundMessageColor, result_5, 31);
    int result_7 = HashCombiner.combine(this.systemMessageColor, result_6, 31);
    int result_8 = HashCombiner.combine(this.backgroundColor, result_7, 31);
    int result_9 = HashCombiner.combine(this.onBackgroundColor, result_8, 31);
    int result_10 = HashCombiner.combine(this.elevatedColor, result_9, 31);
    int result_11 = HashCombiner.combine(this.notifyColor, result_10, 31);
    int result_12 = HashCombiner.combine(this.successColor, result_11, 31);
    int result_13 = HashCombiner.combine(this.dangerColor, result_12, 31);
    int result_14 = HashCombiner.combine(this.onDangerColor, result_13, 31);
    int result_15 = HashCombiner.combine(this.disabledColor, result_14, 31);
    int result_16 = HashCombiner.combine(this.iconColor, result_15, 31);
    int result_17 = HashCombiner.combine(this.actionBackgroundColor, result_16, 31);
    // The last field is added as is, with no multiplication by 31, unlike the seed step.
    return Integer.hashCode(this.onActionBackgroundColor) + result_17;
  }

  @Override
  public final String toString() {
    // Prints every field as name=value in declaration order, with each colour shown as a signed
    // decimal int.
    return "MessagingTheme(primaryColor=" + this.primaryColor + ", onPrimaryColor=" + this.onPrimaryColor + ", messageColor=" + this.messageColor + ", onMessageColor=" + this.onMessageColor + ", actionColor=" + this.actionColor + ", onActionColor=" + this.onActionColor + ", inboundMessageColor=" + this.inboundMessageColor + ", systemMessageColor=" + this.systemMessageColor + ", backgroundColor=" + this.backgroundColor + ", onBackgroundColor=" + this.onBackgroundColor + ", elevatedColor=" + this.elevatedColor + ", notifyColor=" + this.notifyColor + ", successColor=" + this.successColor + ", dangerColor=" + this.dangerColor + ", onDangerColor=" + this.onDangerColor + ", disabledColor=" + this.disabledColor + ", iconColor=" + this.iconColor + ", actionBackgroundColor=" + this.actionBackgroundColor + ", onActionBackgroundColor=" + this.onActionBackgroundColor + ")";
  }
}
