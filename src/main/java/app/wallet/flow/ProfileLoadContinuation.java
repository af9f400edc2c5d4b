/*
 * Saves the request, its config, the client, payload, response and result while
 * WalletFlow.loadProfile is suspended, then re-enters that method.
 */
package app.wallet.flow;

import config.RequestConfig;

import core.RequestResult;
import core.RequestSpec;

import coroutines.Continuation;

import app.imaging.ImageRequest;
import app.imaging.RequestChain;

public final class ProfileLoadContinuation extends Continuation {
    public ImageRequest response;
    public RequestResult result;
    public RequestSpec request;
    public Object payload;
    public RequestConfig config;
    public RequestChain client;
    public final WalletFlow owner;

    public int step;
    public Object input;
    public int resumeState;

    public ProfileLoadContinuation(WalletFlow flow, Continuation continuation) {
        super(continuation);
        this.owner = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.resumeState |= Integer.MIN_VALUE;
        // loadProfile is static, so the saved flow goes in as the first argument, followed by six
        // nulls and this holder.
        return WalletFlow.loadProfile(this.owner, null, null, null, null, null, null, this);
    }
}
