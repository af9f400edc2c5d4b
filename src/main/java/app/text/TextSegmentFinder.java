/*
 * Adapts a Navigator to Android's SegmentFinder by plain forwarding: end boundaries map to
 * findNext and skipBackward, and start boundaries to skipForward and findPrev, so all boundary
 * logic lives in the Navigator.
 */
package app.text;

import android.text.SegmentFinder;

import app.text.Navigator;

public final class TextSegmentFinder extends SegmentFinder {
    public final Navigator delegate;

    public TextSegmentFinder(Navigator c1Var) {
        this.delegate = c1Var;
    }

    public final int nextEndBoundary(int i) {
        return this.delegate.findNext(i);
    }

    public final int nextStartBoundary(int i) {
        return this.delegate.skipForward(i);
    }

    public final int previousEndBoundary(int i) {
        return this.delegate.skipBackward(i);
    }

    public final int previousStartBoundary(int i) {
        return this.delegate.findPrev(i);
    }
}
