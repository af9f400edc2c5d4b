package app.datastore;

import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector that CollectingFlow puts between a preferences flow and its downstream collector:
 * each Preferences emitted goes on as the value stored under key (null when none is stored), the
 * way EncryptedPreferencesStore maps its data. CollectingFlow makes kinds 0 and 1; both hand the
 * value on alike.
 */
public final class EncryptedPreferenceFlow implements FlowCollector<Object> {
    public final FlowCollector downstream;
    public final Preferences.Key key;
    public final int kind;

    public EncryptedPreferenceFlow(FlowCollector downstream, Preferences.Key key, int kind) {
        this.downstream = downstream;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> completion) {
        return this.downstream.emit(((Preferences) value).get(this.key), completion);
    }
}
