package app.jobs;

import L7.InAppModule;
import L7.InitializerType;

public final class EmptyJob extends InAppModule {
    public final InitializerType state;

    public EmptyJob() {
        this.state = InitializerType.STUB;
    }

    @Override
    public final InitializerType getState() {
        return this.state;
    }

    /**
     * Starting does nothing; the state is always STUB.
     */
    @Override
    public final void start() {
    }
}
