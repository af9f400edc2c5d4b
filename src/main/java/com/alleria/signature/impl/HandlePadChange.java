package com.alleria.signature.impl;

import androidx.fragment.app.L0_2;

/**
 * Notifies when the signature pad has changed or cleared.
 *
 * @property isEmpty True if the pad is empty, false otherwise.
 */
public final class HandlePadChange implements OutputEffect {
   /**
    * Equality, hash and text use only this flag, so any two changes with the same emptiness are
    * equal.
    */
   public final boolean isEmpty;

   public HandlePadChange(boolean isEmpty) {
      this.isEmpty = isEmpty;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof HandlePadChange)) {
         return false;
      }
      HandlePadChange change = (HandlePadChange) other;
      return isEmpty == change.isEmpty;
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(isEmpty);
   }

   @Override
   public final String toString() {
      return L0_2.p("HandlePadChange(isEmpty=", ")", isEmpty);
   }
}
