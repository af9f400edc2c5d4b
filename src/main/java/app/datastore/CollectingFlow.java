package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Wraps source so each collection goes through an EncryptedPreferenceFlow bound to key.
 */
public final class CollectingFlow implements vo.i_2 {
    // Selects the collector variant handed to the source flow.
    public final int kind;
    public final vo.i_2 source;
    public final H2.e_2 key;

    public CollectingFlow(vo.i_2 source, H2.e_2 key, int kind) {
        this.kind = kind;
        this.source = source;
        this.key = key;
    }

    @Override
    public final Object b(vo.j_2 collector, Continuation $completion) {
        switch (this.kind) {
            case 0:
                {
                    EncryptedPreferenceFlow encryptedPreferenceFlow = new EncryptedPreferenceFlow(collector, this.key, 0);
                    Object collect = this.source.b(encryptedPreferenceFlow, $completion);
                    // A suspended collection passes COROUTINE_SUSPENDED up, and any other
                    // completion returns Unit.
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            // Any kind other than 0 selects variant 1.
            default:
                {
                    EncryptedPreferenceFlow encryptedPreferenceFlow = new EncryptedPreferenceFlow(collector, this.key, 1);
                    Object collect = this.source.b(encryptedPreferenceFlow, $completion);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
        }
    }
}
