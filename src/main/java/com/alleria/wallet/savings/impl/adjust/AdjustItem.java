/*
 * Abstract screen input that carries an int kind fixed at construction; subclasses supply an index
 * and a title.
 */
package com.alleria.wallet.savings.impl.adjust;

import app.coordinator.ScreenInput;

public abstract class AdjustItem implements ScreenInput {
    public final int kind;

    public AdjustItem(int kind) {
        this.kind = kind;
    }

    public abstract int getIndex();

    public abstract String getTitle();
}
