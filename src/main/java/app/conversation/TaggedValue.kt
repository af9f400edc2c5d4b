/*
 * Holds a string value, possibly null, paired with a string tag.
 */
package app.conversation

class TaggedValue(val tag: String, val value: String?)
