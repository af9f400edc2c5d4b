/*
 * Function2 that renders the intro animation screen. It stores seven constructor values and, when
 * invoked with a Composer, passes them to ComposeHelpers.LottieAnimationScreen together with
 * recomputed change flags, then returns Unit.
 */
package com.alleria.wallet.savings.impl.intro;

import androidx.compose.runtime.Composer;
import app.branch.flow.ComposeUtils;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import app.ui2.ComposeHelpers;

import kotlin.Unit;

public final class SavingsIntroRenderer implements Function2 {

  public final Modifier state;

  public final int count;

  public final int flags;

  public final int page;

  public final int offset;

  public final int limit;

  public final boolean enabled;

  public SavingsIntroRenderer(int count, int offset, int limit, int page, boolean enabled, Modifier state, int flags) {
    super();
    this.count = count;
    this.offset = offset;
    this.limit = limit;
    this.page = page;
    this.enabled = enabled;
    this.state = state;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    Composer composer = (Composer) arg1;
    ((Integer) arg2).intValue();
    // The low bit is forced on before updateChangedFlags, so flags 6 becomes 7 and flags 7 stays
    // 7.
    int i = ComposeUtils.updateChangedFlags(flags | 1);
    ComposeHelpers.LottieAnimationScreen(count, offset, limit, page, enabled, state, composer, i);
    return Unit.INSTANCE;
  }
}
