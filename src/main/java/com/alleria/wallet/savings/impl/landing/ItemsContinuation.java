/*
 * Suspension frame for ConversationRepository.loadPage that holds the items list, the last result
 * and the state label between suspensions.
 */
package com.alleria.wallet.savings.impl.landing;

import conversation.ConversationRepository;

import java.util.ArrayList;

public final class ItemsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ArrayList items;
    public Object result;
    public int label;
    public final ConversationRepository owner;

    public ItemsContinuation(ConversationRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= 0x80000000;
        return this.owner.loadPage(0, 0, this, null);
    }
}
