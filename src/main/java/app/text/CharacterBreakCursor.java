/*
 * Finds user-character boundaries with BreakIterator.getCharacterInstance over a String snapshot
 * of the text taken at construction. The raw finders return following and preceding, which give
 * BreakIterator.DONE past either end.
 */
package app.text;

import java.text.BreakIterator;

import app.ui2.ContentScreens;

public final class CharacterBreakCursor extends ContentScreens {
    public final BreakIterator iterator;

    public CharacterBreakCursor(CharSequence charSequence) {
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        this.iterator = characterInstance;
        characterInstance.setText(charSequence.toString());
    }

    @Override
    public final int findNextRaw(int i) {
        return this.iterator.following(i);
    }

    @Override
    public final int findPrevRaw(int i) {
        return this.iterator.preceding(i);
    }
}
