package app.interop;

import binding.AppBinding;

/**
 * Implementation of the {@link AppBinding} interface.
 */
public final class AppBindingImpl implements AppBinding {
}
