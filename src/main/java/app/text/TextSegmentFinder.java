package app.text;

import android.text.SegmentFinder;

import graphics.c1_2;

/**
 * Maps each SegmentFinder boundary query one-to-one onto delegate methods d, a, b and c.
 */
public final class TextSegmentFinder extends SegmentFinder {
    public final c1_2 delegate;

    public TextSegmentFinder(c1_2 c1Var) {
        this.delegate = c1Var;
    }

    public final int nextEndBoundary(int i) {
        return this.delegate.d(i);
    }

    public final int nextStartBoundary(int i) {
        return this.delegate.a(i);
    }

    public final int previousEndBoundary(int i) {
        return this.delegate.b(i);
    }

    public final int previousStartBoundary(int i) {
        return this.delegate.c(i);
    }
}
