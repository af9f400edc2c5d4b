package app.text;

import java.text.BreakIterator;

import app.ui2.b7_2;

public final class CharacterBreakCursor extends b7_2 {
    public final BreakIterator iterator;

    public CharacterBreakCursor(CharSequence charSequence) {
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        this.iterator = characterInstance;
        // The iterator gets a String snapshot; later edits to a mutable CharSequence go unseen.
        characterInstance.setText(charSequence.toString());
    }

    @Override
    public final int g(int i) {
        // following and preceding return BreakIterator.DONE past the text ends.
        return this.iterator.following(i);
    }

    @Override
    public final int i(int i) {
        return this.iterator.preceding(i);
    }
}
