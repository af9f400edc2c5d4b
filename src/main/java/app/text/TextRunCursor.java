package app.text;

import android.text.TextPaint;

import app.ui2.b7_2;

public final class TextRunCursor extends b7_2 {
    public final CharSequence text;
    public final TextPaint paint;

    public TextRunCursor(CharSequence charSequence, TextPaint textPaint) {
        this.text = charSequence;
        this.paint = textPaint;
    }

    @Override
    public final int g(int i) {
        // Whole text is context, left-to-right; option 0 is Paint.CURSOR_AFTER, 2 in i() is
        // CURSOR_BEFORE.
        return this.paint.getTextRunCursor(this.text, 0, this.text.length(), false, i, 0);
    }

    @Override
    public final int i(int i) {
        return this.paint.getTextRunCursor(this.text, 0, this.text.length(), false, i, 2);
    }
}
