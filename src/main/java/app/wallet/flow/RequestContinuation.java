/*
 * Keeps a request, payload, client, response and result across a suspension of
 * WalletFlow.requestData, and calls that method again on resume.
 */
package app.wallet.flow;

import core.RequestResult;
import core.RequestSpec;

import coroutines.Continuation;

import app.imaging.ImageRequest;
import app.imaging.RequestChain;

public final class RequestContinuation extends Continuation {
    public ImageRequest response;
    public RequestResult result;
    public RequestSpec request;
    public Object payload;
    public RequestChain client;
    public final WalletFlow owner;

    public int step;
    public Object input;
    public int resumeState;

    public RequestContinuation(WalletFlow flow, Continuation continuation) {
        super(continuation);
        this.owner = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.resumeState |= Integer.MIN_VALUE;
        // Called on the saved flow instance with five nulls, unlike loadProfile, which is static
        // and takes the flow first.
        return this.owner.requestData(null, null, null, null, null, this);
    }
}
