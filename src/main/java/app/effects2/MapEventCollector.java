/*
 * Flow collector with two modes, chosen by kind and acting on a ComposableContent owner. Kind 0
 * receives Boolean values and calls onCameraIdle for each false one. Any other kind receives a
 * list, clears the owner's algorithm items, adds the list, and then reclusters.
 */
package app.effects2;

import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import cluster.ComposableContent;

import clustering.AddCardAction;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class MapEventCollector implements FlowCollector {
    public final int kind;
    public final ComposableContent owner;

    public MapEventCollector(ComposableContent composableContent, int i) {
        this.kind = i;
        this.owner = composableContent;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Only 0 is matched explicitly; every other kind value takes the list path.
        switch (this.kind) {
            case 0:
                // A true value is ignored, so only false triggers the idle callback.
                if (!((Boolean) value).booleanValue()) {
                    this.owner.onCameraIdle();
                }
                return Unit.INSTANCE;
            default:
                List list = (List) value;
                ComposableContent composableContent = this.owner;
                AddCardAction addCardAction = composableContent.algorithm;
                // Clearing and adding each take the write lock on their own, and each is paired
                // with unlockWrite in a finally block, so an exception in either step still
                // reaches the unlock.
                ReentrantReadWriteLock reentrantReadWriteLock = (ReentrantReadWriteLock) addCardAction.lock;
                ((ReadWriteLock) reentrantReadWriteLock).writeLock().lock();
                try {
                    addCardAction.clearItems();
                } finally {
                    addCardAction.unlockWrite();
                }
                ((ReadWriteLock) reentrantReadWriteLock).writeLock().lock();
                try {
                    addCardAction.delegate.addItems(list);
                } finally {
                    addCardAction.unlockWrite();
                }
                // Runs only after both locked steps have returned, so clustering works on the
                // newly added list.
                composableContent.cluster();
                return Unit.INSTANCE;
        }
    }
}
