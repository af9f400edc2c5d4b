/*
 * InAppModule that runs a set of other modules. initialize sorts the jobs with a TrackingSortKey
 * built from 1 and calls initialize on each one in that order. Its own type is STUB.
 */
package app.jobs;

import app.tracking.TrackingSortKey;
import app.initializer.InAppModule;
import app.initializer.InitializerType;
import kotlin.collections.CollectionsKt;

import java.util.Set;

public final class CompositeJob extends InAppModule {
    public final Set jobs;
    public final InitializerType state;

    public CompositeJob(Set set) {
        this.jobs = set;
        this.state = InitializerType.STUB;
    }

    @Override
    public final InitializerType getType() {
        return this.state;
    }

    @Override
    public final void initialize() {
        Iterable iterable = (Iterable) this.jobs;
        final int i = 1;
        final TrackingSortKey trackingSortKey = new TrackingSortKey(i);
        // sortedWith returns a new list and leaves the set unchanged; an empty set runs nothing.
        for (final Object job : CollectionsKt.sortedWith(iterable, trackingSortKey)) {
            // Each element must be an InAppModule, or this cast throws ClassCastException.
            final InAppModule inAppModule = (InAppModule) job;
            inAppModule.initialize();
        }
    }
}
