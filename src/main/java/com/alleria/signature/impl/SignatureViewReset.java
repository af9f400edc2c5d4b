/*
 * Wraps a SignatureView in a no-argument function that either wipes the pad or reads its current
 * empty flag.
 */
package com.alleria.signature.impl;

import java.util.ArrayList;

import app.signature.SignatureView;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SignatureViewReset implements Function0 {
   // 0 clears the pad; any other value reports whether the pad is empty
   public final int kind;
   public final SignatureView view;

   public SignatureViewReset(SignatureView view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            SignatureView signatureView = this.view;
            signatureView.events.clear();
            ArrayList points = signatureView.points;
            points.clear();
            // Rebuilt after clearing so pendingEvents walks the now empty events list rather than
            // the old contents.
            signatureView.pendingEvents = signatureView.events.iterator();
            signatureView.smoothedSpeed = 0.0F;
            // Stroke width restarts at the midpoint of the allowed range, e.g. min 2 and max 8
            // give 5.
            signatureView.previousWidth = (signatureView.minStrokeWidth + signatureView.maxStrokeWidth) / 2;
            signatureView.bitmap = null;
            // The empty flag and redraw come after all buffers are cleared, so observers and the
            // next draw see a blank pad.
            signatureView.setEmpty(true);
            signatureView.invalidate();
            return Unit.INSTANCE;
         default:
            Boolean isEmpty = (Boolean)this.view.emptyState.getValue();
            return isEmpty;
      }
   }
}
