/*
 * Adapts a BaseFragment to a two-argument Compose function. A classId of 0 runs the fragment's
 * screen-content lambda, and any other value runs its app-content lambda. The Composer and the
 * Integer argument are forwarded unchanged.
 */
package com.alleria.navigation.api.base;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class FragmentInvoker implements Function2 {
        /**
         * Only 0 selects screen content; every other id falls to the default branch.
         */
        public final /* synthetic */ int classId;
        public final BaseFragment fragment;

        public /* synthetic */ FragmentInvoker(BaseFragment baseFragment, int i) {
            this.classId = i;
            this.fragment = baseFragment;
        }

        @Override // Function2
        public final Object invoke(Object obj, Object obj2) {
            int i = this.classId;
            Composer composer = (Composer) obj;
            // Unboxing throws if the second argument is null, and the cast fails if it is not an
            // Integer.
            final int intValue = (Integer) obj2;
            BaseFragment baseFragment = this.fragment;
            switch (i) {
                case 0:
                    return BaseFragment.composeFragmentScreenContent$lambda$0(baseFragment, composer, intValue);
                default:
                    return BaseFragment.composeFragmentAppContent$lambda$1(baseFragment, composer, intValue);
            }
        }
    }
