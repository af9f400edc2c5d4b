package app.config;

import app.branch.flow.Composer;
import app.branch.flow.ComposerImpl;
import app.branch.flow.CompositionKey;

import factory.ServiceFactory;

//  AppTheme Companion Object (Default Configuration Provider)
public final class AppTheme {
    public static final AppTheme INSTANCE = new AppTheme();


    /**
     * Key built from ServiceFactory(27); currentTheme reads the value stored under it.
     */
    public static final CompositionKey themeKey = new CompositionKey(new ServiceFactory(27));


    public static final DefaultThemeTokens defaultTheme = new DefaultThemeTokens();

    /**
     * The composer must be a ComposerImpl and the value a ThemeTokens, or the casts throw
     * ClassCastException.
     */
    public static ThemeTokens currentTheme(Composer composer) {
        // Reads the theme from the local composition.
        return (ThemeTokens) ((ComposerImpl) composer).read(themeKey);
    }
}
