/*
 * Builds two shared objects once at class load: a ResultFactory over
 * ValsaVexLandingAction.INSTANCE and a ProportionalCalculator.
 */
package app.scroll;

import app.branch.flow.ResultFactory;

public abstract class ScrollConstants {
    public static final ProportionalCalculator proportionalCalculator;
    public static final ResultFactory defaultDecay;

    static {
        defaultDecay = new ResultFactory(ValsaVexLandingAction.INSTANCE);
        proportionalCalculator = new ProportionalCalculator();
    }
}
