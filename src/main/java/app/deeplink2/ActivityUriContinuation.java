package app.deeplink2;

import android.app.Activity;
import android.net.Uri;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActivityUriContinuation extends ContinuationImpl {
   public Uri uri;
   public Activity activity;
   public Activity hostActivity;
   public Object result;
   public int stateBits;
   public final DeepLinkHandler delegate;

   public ActivityUriContinuation(DeepLinkHandler delegate, ContinuationImpl completion) {
      super(completion);
      this.delegate = delegate;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this object as a resumed call, so handle continues from the
      // fields saved here rather than from its null arguments.
      this.stateBits |= Integer.MIN_VALUE;
      return this.delegate.handle(null, null, null, null, this);
   }
}
