/*
 * Wraps a value handed out by a ValueProvider, together with its fallback and flags. getValue
 * returns null when isNullValue is set and otherwise returns the stored object.
 */
package app.branch.flow;

import kotlin.KotlinNothingValueException;

public final class ProvidedValue {
    public final ValueProvider provider;
    public final boolean isNullValue;
    public final ValueFallback fallback;
    public final boolean isRequired;
    public final Object value;
    public boolean resolved;

    public ProvidedValue(ValueProvider provider, Object value, boolean isNullValue, ValueFallback fallback, boolean isRequired) {
        this.provider = provider;
        this.isNullValue = isNullValue;
        this.fallback = fallback;
        this.isRequired = isRequired;
        this.value = value;
        // Every instance built by this constructor starts with resolved set to true.
        this.resolved = true;
    }

    public final Object getValue() {
        if (this.isNullValue) {
            return null;
        }
        Object value = this.value;
        // A null value while isNullValue is false counts as an inconsistent state: fail is called,
        // and the throw makes sure the method never returns normally on this path.
        if (value == null) {
            ProvidedValueChecks.fail("Unexpected form of a provided value");
            throw new KotlinNothingValueException();
        }
        return value;
    }
}
