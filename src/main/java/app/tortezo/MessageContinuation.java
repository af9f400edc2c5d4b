/*
 * Frame for a suspended showSuccess call. Two text sources and two resource values are kept
 * between suspension points, and invokeSuspend re-enters showSuccess with this frame.
 */
package app.tortezo;

import com.alleria.androidextensions.api.util.StringOrResValue;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.messaging.TextSource;

public final class MessageContinuation extends ContinuationImpl {
        public TextSource textSource;
        public TextSource secondTextSource;
        public StringOrResValue.ResValue resValue;
        public StringOrResValue.ResValue secondResValue;
        public int label;
        public Object result;
        public final TorteZoCoordinator coordinator;

        public MessageContinuation(TorteZoCoordinator torteZoCoordinator, ContinuationImpl continuation) {
            super(continuation);
            this.coordinator = torteZoCoordinator;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Setting the sign bit tells showSuccess this is a resume; the step index stays in the
            // lower bits.
            this.label |= Integer.MIN_VALUE;
            return this.coordinator.showSuccess(this);
        }
    }
