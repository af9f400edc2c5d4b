package injection;

/**
 * The injector entry point its Hilt_ fragment base casts the fragment component to; the fragment
 * component (app.di2.ScreenComponent) implements it.
 */
public interface AccountNumbersComponent {
}
