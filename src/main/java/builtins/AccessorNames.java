/*
 * Shared Name constants for the getFirst and getLast identifiers, created once at class load.
 */
package builtins;

import kotlin.reflect.jvm.internal.impl.name.Name;

public abstract class AccessorNames {
    public static final Name GET_FIRST = Name.identifier("getFirst");
    public static final Name GET_LAST = Name.identifier("getLast");
}
