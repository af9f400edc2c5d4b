/*
 * Resume holder that calls back into its ThemeSource rather than a flow. invokeSuspend records the
 * value and runs resolveTheme with itself.
 */
package app.wallet.flow;

import coroutines.Continuation;

import theme.ThemeSource;

public final class ThemeContinuation extends Continuation {
    public final ThemeSource theme;
    /**
     * Unlike theme, this field is not set by the constructor and is not final.
     */
    public WalletFlow owner;
    public Object input;
    public int resumeState;

    public ThemeContinuation(ThemeSource themeSource, Continuation continuation) {
        super(continuation);
        this.theme = themeSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.theme.resolveTheme(this);
    }
}
