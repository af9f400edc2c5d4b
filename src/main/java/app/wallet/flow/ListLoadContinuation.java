/*
 * Suspension state for the static WebsiteComposables.applyTransformations. Between resumes it
 * holds a saver, an image request, a result, an item list, a request chain and three counters.
 */
package app.wallet.flow;

import java.util.List;

import coroutines.Continuation;

import app.ui3.WebsiteComposables;

import core.RequestResult;

import app.imaging.ImageRequest;
import app.imaging.RequestChain;

import resume.SuspendContinuation;

public final class ListLoadContinuation extends Continuation {
    public ListSaver saver;
    public ImageRequest response;
    public RequestResult result;
    public List items;
    public RequestChain client;

    public int step;
    public int index;
    public int count;
    public Object input;
    public int resumeState;

    public ListLoadContinuation(SuspendContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.resumeState |= Integer.MIN_VALUE;
        // There is no owner object; the static method is re-entered with four null arguments and
        // this holder.
        return WebsiteComposables.applyTransformations(null, null, null, null, this);
    }
}
