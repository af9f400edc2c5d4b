/*
 * Adapts ScannerContent to a two-argument function, composer plus changed flags, passing along the
 * mode, callback and threshold captured at construction.
 */
package com.alleria.scanner.impl.barcodescanner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScanResultHandler implements Function2 {
   public final int mode;
   public final Function0 callback;
   public final float threshold;
   public ScanResultHandler(int mode, Function0 callback, float threshold, int unused) {
      this.mode = mode;
      this.callback = callback;
      this.threshold = threshold;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedFlags) {
      final A0.m composer = (A0.m) composerObject;
      ((Integer) changedFlags).getClass();
      final int key = A0.c_2.C(1);
      ScannerComposables.ScannerContent(mode, callback, this.threshold, composer, key);
      return Unit.INSTANCE;
   }
}
