/*
 * Composes one of two items from the same fields, with mode choosing both the meaning of the
 * fields and the callee. Mode 0 passes value, flags, enabled and a Function0 held in target to
 * ThemeSelectorKt.ThemeOption. Mode 1 passes an EwaMainStringFlag held in target, enabled and
 * value to ContentScreens.AnimatedIcon.
 */
package app.theme2;

import androidx.compose.runtime.Composer;
import app.branch.flow.ComposeUtils;
import app.ui2.ContentScreens;
import app.ui3.ThemeSelectorKt;

import com.alleria.ewa.core.impl.main.EwaMainStringFlag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemeRenderer implements Function2 {
    public final int mode;
    public final int value;
    public final int flags;
    public final boolean enabled;
    /**
     * Typed as Object and cast in invoke by mode, so it must be a Function0 in mode 0 and an
     * EwaMainStringFlag in mode 1.
     */
    public final Object target;

    public ThemeRenderer(int markerTypes, int offsetFromLocalBounds, boolean isScanningRestricted, Function0 onClick, int i) {
        this.mode = 0;
        this.value = markerTypes;
        this.flags = offsetFromLocalBounds;
        this.enabled = isScanningRestricted;
        this.target = onClick;
    }

    public ThemeRenderer(EwaMainStringFlag feature, boolean checkedChanged, int elevation, int i) {
        this.mode = 1;
        this.target = feature;
        this.enabled = checkedChanged;
        this.value = elevation;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        switch (mode) {
            case 0:
                Function0 onClick = (Function0) target;
                Composer composer = (Composer) scope;
                ((Integer) changed).intValue();
                int stableBits = ComposeUtils.updateChangedFlags(1);
                ThemeSelectorKt.ThemeOption(value, flags, enabled, onClick, composer, stableBits);
                return Unit.INSTANCE;
            default:
                EwaMainStringFlag feature = (EwaMainStringFlag) target;
                Composer composer2 = (Composer) scope;
                ((Integer) changed).intValue();
                // Here flags holds the constructor's last int and is merged into the changed flags
                // with bit 0 set; for example, 6 becomes updateChangedFlags(7).
                int stableBits2 = ComposeUtils.updateChangedFlags(flags | 1);
                ContentScreens.AnimatedIcon(feature, enabled, value, composer2, stableBits2);
                return Unit.INSTANCE;
        }
    }
}
