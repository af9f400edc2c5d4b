/*
 * Wraps a source flow so that collecting it sends each value through an EncryptedPreferenceFlow
 * built around the downstream collector and the preference key. kind chooses the variant passed to
 * that collector: 0 selects variant 0, and any other value selects variant 1.
 */
package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectingFlow implements kotlinx.coroutines.flow.Flow {
    // Selects the collector variant handed to the source flow.
    public final int kind;
    public final kotlinx.coroutines.flow.Flow source;
    public final androidx.datastore.preferences.core.Preferences.Key key;

    public CollectingFlow(kotlinx.coroutines.flow.Flow source, androidx.datastore.preferences.core.Preferences.Key key, int kind) {
        this.kind = kind;
        this.source = source;
        this.key = key;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, Continuation $completion) {
        switch (this.kind) {
            case 0:
                {
                    EncryptedPreferenceFlow encryptedPreferenceFlow = new EncryptedPreferenceFlow(collector, this.key, 0);
                    Object collect = this.source.collect(encryptedPreferenceFlow, $completion);
                    // If the source suspends, the COROUTINE_SUSPENDED marker is returned so the
                    // caller suspends as well; otherwise completion is reported as Unit.
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            default:
                {
                    // Any kind other than 0 lands here, so kind 5 behaves exactly like kind 1.
                    EncryptedPreferenceFlow encryptedPreferenceFlow = new EncryptedPreferenceFlow(collector, this.key, 1);
                    Object collect = this.source.collect(encryptedPreferenceFlow, $completion);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
        }
    }
}
