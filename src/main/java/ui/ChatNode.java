/*
 * UI state node holding a selected flag and a listener. applyStyle writes On or Off to the
 * toggle-state semantics key depending on selected. The initial flag and the listener also go into
 * the ToggleCallback given to the superclass constructor.
 */
package ui;

import callbacks.ToggleCallback;

import clickable.DefaultUiState;
import clickable.EbtCashLandingViewState;

import handlers.DetailType;

import interaction.ConfirmationCompanion;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import semantics.ConfirmationEffect;
import semantics.ConfirmationState;
import semantics.SemanticsKey;
import semantics.SemanticsModifiers;
import semantics.SemanticsScope;

import toggle.ToggleState;

/**
 * Node with an on/off selection state that it reports to the semantics scope.
 */
public final class ChatNode extends DefaultUiState {
  public boolean selected;
  public Function1 listener;

  public final DetailType clickHandler;

  public ChatNode(boolean selected, ConfirmationCompanion member, EbtCashLandingViewState clickHandler, boolean preserveEffects, ConfirmationEffect properties, Function1 value) {
    // The ToggleCallback is built from the constructor's value and selected arguments, so it keeps
    // the initial flag even if the field later changes.
    super(member, clickHandler, preserveEffects, null, properties, new ToggleCallback(value, selected, 1));
    this.selected = selected;
    this.listener = value;
    this.clickHandler = new DetailType(this, 7);
  }

  @Override
  public final void applyStyle(SemanticsScope semantics) {
    // selected is read on each call, so a change to the field shows up the next time applyStyle
    // runs.
    ToggleState state = selected ? ToggleState.On : ToggleState.Off;
    KProperty[] delegatedProperties = SemanticsModifiers.delegatedProperties;
    SemanticsKey key = ConfirmationState.toggleState;
    KProperty property = SemanticsModifiers.delegatedProperties[23];
    key.set(semantics, state);
  }
}
