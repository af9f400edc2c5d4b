/*
 * Finds cursor stops with TextPaint.getTextRunCursor over the whole text in a left-to-right
 * context. Option 0 asks for the position after the offset and option 2 for the one before it.
 */
package app.text;

import android.text.TextPaint;

import app.ui2.ContentScreens;

public final class TextRunCursor extends ContentScreens {
    public final CharSequence text;
    public final TextPaint paint;

    public TextRunCursor(CharSequence charSequence, TextPaint textPaint) {
        this.text = charSequence;
        this.paint = textPaint;
    }

    @Override
    public final int findNextRaw(int i) {
        return this.paint.getTextRunCursor(this.text, 0, this.text.length(), false, i, 0);
    }

    @Override
    public final int findPrevRaw(int i) {
        return this.paint.getTextRunCursor(this.text, 0, this.text.length(), false, i, 2);
    }
}
