/*
 * Single-method contract that turns any object into its String form.
 */
package serialization;

public interface Serializer {
    String serialize(Object value);
}
