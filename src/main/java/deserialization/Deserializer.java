/*
 * Single-method contract that turns an OutputEffect into an untyped deserialized value.
 */
package deserialization;

import effects.OutputEffect;

public interface Deserializer {
    Object deserialize(OutputEffect outputEffect);
}
