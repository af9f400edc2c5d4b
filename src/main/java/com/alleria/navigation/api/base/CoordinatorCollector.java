/*
 * Collects a flow for a CoordinatorFragment. With classId 0, each emitted value is cast to
 * ViewState and rendered; otherwise it is cast to ViewEffect and handled. emit does its work
 * synchronously and returns Unit without suspending.
 */
package com.alleria.navigation.api.base;

import app.coordinator.ViewEffect;
import app.coordinator.ViewState;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final /* synthetic */ class CoordinatorCollector implements FlowCollector {
        public final /* synthetic */ int classId;
        public final /* synthetic */ CoordinatorFragment coordinatorFragment;

        public /* synthetic */ CoordinatorCollector(CoordinatorFragment coordinatorFragment, int i) {
            this.classId = i;
            this.coordinatorFragment = coordinatorFragment;
        }

        @Override // FlowCollector
        public final Object emit(Object obj, Continuation continuation) {

            // A value of the wrong type for the chosen branch fails with a ClassCastException,
            // which ends the collection.
            switch (this.classId) {
                case 0:
                    this.coordinatorFragment.renderViewState((ViewState) obj);
                    break;
                default:
                    this.coordinatorFragment.handleEffect((ViewEffect) obj);
                    break;
            }
            return Unit.INSTANCE;
        }
    }
