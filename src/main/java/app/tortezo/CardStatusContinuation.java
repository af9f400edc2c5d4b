/*
 * Keeps the locals of placeOrder, including a coroutine mutex, across suspension and re-enters
 * placeOrder with itself on resume. ReorderContinuation re-enters the same method with a different
 * frame.
 */
package app.tortezo;

import account.model.CardReorderReason;
import com.alleria.networking.api.models.Either;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.UnknownError;

/**
 * Frame for a suspended placeOrder call. It keeps the reorder reason, the response, the unknown
 * error and saved ints between suspension points.
 */
public final class CardStatusContinuation extends ContinuationImpl {
        public CardReorderReason reason;
        /**
         * The mutex is kept in the frame so the resumed step can still reach it.
         */
        public kotlinx.coroutines.sync.Mutex guard;
        public Object savedValue;
        public Either response;
        public UnknownError unknownError;
        public int savedInt;
        public int secondInt;
        public int thirdInt;
        public int label;
        /**
         * Value or failure that the awaited call resumed with. invokeSuspend stores it before
         * re-entry.
         */
        public Object result;
        public final TorteZoCoordinator coordinator;

        public CardStatusContinuation(TorteZoCoordinator torteZoCoordinator, ContinuationImpl continuation) {
            super(continuation);
            this.coordinator = torteZoCoordinator;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // The sign bit marks a resume, and the step number stays in the lower bits.
            this.label |= Integer.MIN_VALUE;
            return this.coordinator.placeOrder(this);
        }
    }
