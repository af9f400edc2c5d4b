/*
 * Copies the b and c slots of a W_2 into typed final fields, with casts that throw if the slots
 * hold other types; toWrapper builds a new W_2 from them on each call.
 */
package app.pair;

import zendesk.conversationkit.internal.W_2;

import app.pair.b_2;

public final class StatePair {
    public final kotlin.jvm.functions.Function0 first;
    public final b_2 second;

    public StatePair(W_2 mutablePair) {
        this.first = (kotlin.jvm.functions.Function0) mutablePair.b;
        this.second = (b_2) mutablePair.c;
    }

    public final W_2 toWrapper() {
        W_2 results = new W_2();
        results.b = this.first;
        results.c = this.second;
        return results;
    }
}
