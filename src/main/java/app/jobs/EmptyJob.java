/*
 * A no-op InAppModule: its type is STUB and initialize does nothing.
 */
package app.jobs;

import app.initializer.InAppModule;
import app.initializer.InitializerType;

public final class EmptyJob extends InAppModule {
    public final InitializerType state;

    public EmptyJob() {
        this.state = InitializerType.STUB;
    }

    @Override
    public final InitializerType getType() {
        return this.state;
    }

    /**
     * Has no body, so repeated calls have no effect.
     */
    @Override
    public final void initialize() {
    }
}
