/*
 * Wraps one Descriptor, set at construction and never reassigned.
 */
package builtins;

import descriptors.Descriptor;

public final class DescriptorHolder {
    public final Descriptor descriptor;

    public DescriptorHolder(Descriptor descriptor) {
        this.descriptor = descriptor;
    }
}
