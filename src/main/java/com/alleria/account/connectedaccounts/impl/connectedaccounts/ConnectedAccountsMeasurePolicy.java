/*
 * Layout measure policy that runs a shared LayoutAlgorithm over the children, sizes the layout
 * from the packed result and hands placement to a MeasureBlockLambda. Both branches do the same
 * work and differ only in the variant number, 0 or 1, given to that lambda. Both MutableState
 * fields are read in every pass, but their values are never used.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import app.branch.flow.MutableState;

import geometry.LayoutDirection;

import indexed.EmptyList2;

import layouts.Intrinsics;
import layouts.LayoutAlgorithm;

import measure.MeasurePolicy;
import measure.MeasureResult;
import measure.MeasureScope;

import java.util.LinkedHashMap;
import java.util.List;

public final class ConnectedAccountsMeasurePolicy implements MeasurePolicy {
    public final int index;
    public final MutableState heightState;
    public final LayoutAlgorithm layoutAlgorithm;
    public final Intrinsics intrinsics;
    public final MutableState widthState;

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        switch (this.index) {
            case 0:
                // A fresh map for each pass collects data from layoutChildren and goes to the
                // placement lambda, so measuring and placing share it without carrying anything
                // over between passes.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                this.heightState.getValue();
                LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                Intrinsics intrinsics = this.intrinsics;
                LayoutAlgorithm layoutAlgorithm = this.layoutAlgorithm;
                // The result packs width in the high 32 bits and height in the low 32 bits: for
                // (300L << 32) | 200, the layout is 300 wide and 200 tall.
                final long f = layoutAlgorithm.layoutChildren(j, layoutDirection, intrinsics, list, linkedHashMap);
                this.widthState.getValue();
                final LayoutAlgorithm layoutAlgorithm2 = this.layoutAlgorithm;
                // No alignment lines are reported, so the list is empty.
                return measureScope.layout((int) (f >> 32), (int) (4294967295L & f), EmptyList2.INSTANCE, new MeasureBlockLambda(layoutAlgorithm2, list, linkedHashMap, 0));
            default:
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                this.heightState.getValue();
                LayoutDirection layoutDirection2 = measureScope.getLayoutDirection();
                Intrinsics intrinsics2 = this.intrinsics;
                LayoutAlgorithm layoutAlgorithm3 = this.layoutAlgorithm;
                final long f2 = layoutAlgorithm3.layoutChildren(j, layoutDirection2, intrinsics2, list, linkedHashMap2);
                this.widthState.getValue();
                final LayoutAlgorithm layoutAlgorithm4 = this.layoutAlgorithm;
                return measureScope.layout((int) (f2 >> 32), (int) (4294967295L & f2), EmptyList2.INSTANCE, new MeasureBlockLambda(layoutAlgorithm4, list, linkedHashMap2, 1));
        }
    }

    public ConnectedAccountsMeasurePolicy(MutableState mutableState, LayoutAlgorithm layoutAlgorithm, Intrinsics intrinsics, MutableState mutableState2, int i) {
        this.index = i;
        this.heightState = mutableState;
        this.layoutAlgorithm = layoutAlgorithm;
        this.intrinsics = intrinsics;
        this.widthState = mutableState2;
    }
}
