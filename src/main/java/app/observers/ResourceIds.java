/*
 * Three attribute-id arrays; the first two each hold android.R.attr.name alone.
 */
package app.observers;

public abstract class ResourceIds {
    public static final int[] ATTRS_PRIMARY = {android.R.attr.name};
    public static final int[] ATTRS_SECONDARY = {android.R.attr.name};
    public static final int[] ATTRS_TERTIARY = {2130969007};
}
