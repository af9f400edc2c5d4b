/*
 * Composes the theme selector from an AppearanceState and a change callback. Kind 0 draws
 * ThemeSelectorContent and any other kind draws ThemeSelector, each given
 * ComposeUtils.updateChangedFlags(1) as its flags.
 */
package app.theme2;

import androidx.compose.runtime.Composer;
import app.branch.flow.ComposeUtils;
import app.ui3.ThemeSelectorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThemeLambda implements Function2 {
    public final int kind;
    public final AppearanceState state;
    public final Function1 onChange;

    /**
     * The kind comes from the last int; the state and callback go to whichever composable that
     * kind selects.
     */
    public ThemeLambda(AppearanceState errorState, Function1 onRetryClick, int isLoading, int i) {
        this.kind = i;
        this.state = errorState;
        this.onChange = onRetryClick;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        Composer composer = (Composer) scope;
        ((Integer) changed).intValue();
        int changed2 = ComposeUtils.updateChangedFlags(1);
        switch (kind) {
            case 0:
                ThemeSelectorKt.ThemeSelectorContent(this.state, this.onChange, composer, changed2);
                return Unit.INSTANCE;
            default:
                ThemeSelectorKt.ThemeSelector(this.state, this.onChange, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
