/*
 * Extends b_2 unchanged; its static block only builds an empty SparseIntArray.
 */
package com.quavorix.forage.android;

import Di.b_2;

import android.util.SparseIntArray;

public class DataBinderMapperImpl extends b_2 {
  static {
    new SparseIntArray(0);
  }
}
