/*
 * Adapts a BaseBottomSheetDialogFragment to a two-argument Compose function. classId picks which
 * static content lambda runs: 0 gives the screen content and any other value gives the app
 * content. The Composer and the Integer argument are passed straight through, and the lambda's
 * return value is returned unchanged.
 */
package com.alleria.navigation.api.base;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class BottomSheetInvoker implements Function2 {
        /**
         * Only 0 is special; ids 1, 2 or -1 all take the app-content branch.
         */
        public final /* synthetic */ int classId;
        public final BaseBottomSheetDialogFragment fragment;

        public /* synthetic */ BottomSheetInvoker(BaseBottomSheetDialogFragment baseBottomSheetDialogFragment, int i) {
            this.classId = i;
            this.fragment = baseBottomSheetDialogFragment;
        }

        @Override // Function2
        public final Object invoke(Object obj, Object obj2) {
            int i = this.classId;
            Composer composer = (Composer) obj;
            // The second argument must be an Integer; unboxing throws on null.
            final int intValue = (Integer) obj2;
            BaseBottomSheetDialogFragment baseBottomSheetDialogFragment = this.fragment;
            switch (i) {
                case 0:
                    return BaseBottomSheetDialogFragment.composeBottomSheetScreenContent$lambda$0(baseBottomSheetDialogFragment, composer, intValue);
                default:
                    return BaseBottomSheetDialogFragment.composeBottomSheetAppContent$lambda$1(baseBottomSheetDialogFragment, composer, intValue);
            }
        }
    }
