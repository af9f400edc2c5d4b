package app.config;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import factory.ServiceFactory;

//  AppTheme Companion Object (Default Configuration Provider)
public final class AppTheme {
    public static final AppTheme INSTANCE = new AppTheme();


    /**
     * Key built from ServiceFactory(27); currentTheme reads the value stored under it.
     */
    public static final ProvidableCompositionLocal<ThemeTokens> themeKey = (ProvidableCompositionLocal<ThemeTokens>) (ProvidableCompositionLocal) CompositionLocalKt.staticCompositionLocalOf(new ServiceFactory(27));


    public static final DefaultThemeTokens defaultTheme = new DefaultThemeTokens();

    /**
     * The value must be a ThemeTokens, or the cast throws ClassCastException.
     */
    public static ThemeTokens currentTheme(Composer composer) {
        // Reads the theme from the local composition.
        return (ThemeTokens) composer.consume(themeKey);
    }
}
