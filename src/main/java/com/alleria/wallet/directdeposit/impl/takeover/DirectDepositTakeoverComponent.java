/*
 * Adds no members to ViewEffect; it only introduces a distinct type.
 */
package com.alleria.wallet.directdeposit.impl.takeover;

import app.coordinator.ViewEffect;

public interface DirectDepositTakeoverComponent extends ViewEffect {}
