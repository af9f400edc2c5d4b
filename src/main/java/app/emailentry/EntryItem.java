/*
 * Base for list entries built from title and message resource ids, a tag and a content
 * description, with icon and divider visibility set by a bit mask in the constructor.
 */
package app.emailentry;

import app.coordinator.ScreenInput;

public abstract class EntryItem implements ScreenInput {
    public final String contentDescription;
    public final int messageResId;
    public final boolean showDivider;
    public final boolean showIcon;
    public final String tag;
    public final int titleResId;

    /**
     * Example: defaultsMask 0x21 gives a null tag, showIcon true and showDivider false; bits 0x2,
     * 0x4 and 0x8 change nothing.
     */
    public EntryItem(int titleResId, int messageResId, int defaultsMask, String tag, String contentDescription) {
        // Bits of defaultsMask select defaults: 0x1 drops the tag, 0x10 hides the icon, 0x20 hides the divider.
        String resolvedTag = (defaultsMask & 1) != 0 ? null : tag;
        boolean showIcon = (defaultsMask & 0x10) == 0;
        boolean showDivider = (defaultsMask & 0x20) == 0;
        this.tag = resolvedTag;
        this.titleResId = titleResId;
        this.messageResId = messageResId;
        this.contentDescription = contentDescription;
        this.showIcon = showIcon;
        this.showDivider = showDivider;
    }

    /**
     * Returns null whenever bit 0x1 was set in the constructor's mask.
     */
    public String getTag() {
        return this.tag;
    }
}
