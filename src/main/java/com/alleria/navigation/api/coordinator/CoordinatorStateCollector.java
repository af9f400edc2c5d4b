/*
 * Collects a flow for a BaseCoordinatorFragment. classId 0 casts each emitted value to ViewState
 * and renders it; any other id casts it to ViewEffect and passes it to handleEffect. emit never
 * suspends and always returns Unit.
 */
package com.alleria.navigation.api.coordinator;

import app.coordinator.ViewState;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import app.coordinator.ViewEffect;

import kotlin.coroutines.Continuation;

public final /* synthetic */ class CoordinatorStateCollector implements FlowCollector {
        public final /* synthetic */ int classId;
        public final /* synthetic */ BaseCoordinatorFragment coordinatorFragment;

        public /* synthetic */ CoordinatorStateCollector(BaseCoordinatorFragment baseCoordinatorFragment, int i) {
            this.classId = i;
            this.coordinatorFragment = baseCoordinatorFragment;
        }

        @Override // FlowCollector
        public final Object emit(Object obj, Continuation continuation) {
            // One class serves both flows: the creator picks the branch through classId, and a
            // mismatched value type throws a ClassCastException.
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
