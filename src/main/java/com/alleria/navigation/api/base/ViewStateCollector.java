/*
 * Collects a flow for a BaseNavigationActivity. With classId 0, each value is rendered as a
 * ViewState; with any other id, it is handled as a ViewEffect. emit finishes synchronously and
 * returns Unit.
 */
package com.alleria.navigation.api.base;

import app.coordinator.ViewEffect;
import app.coordinator.ViewState;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final /* synthetic */ class ViewStateCollector implements FlowCollector {
        public final /* synthetic */ int classId;
        public final /* synthetic */ BaseNavigationActivity activity;

        public /* synthetic */ ViewStateCollector(BaseNavigationActivity baseNavigationActivity, int i) {
            this.classId = i;
            this.activity = baseNavigationActivity;
        }

        @Override // FlowCollector
        public final Object emit(Object obj, Continuation continuation) {

            // If the emitted value does not match the branch's type, the cast throws and
            // collection stops.
            switch (this.classId) {
                case 0:
                    this.activity.renderViewState((ViewState) obj);
                    break;
                default:
                    this.activity.handleEffect((ViewEffect) obj);
                    break;
            }
            return Unit.INSTANCE;
        }
    }
