/*
 * Compose lambda whose fields hold different types per kind. Kind 0 draws PhoneCodeInputField with
 * two flags, three callbacks and a Modifier. Kind 1 draws StatusMessageContent with two strings,
 * two flags, a WebView and a callback.
 */
package app.reflection.bridge;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui2.CardControlsComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingDialog implements Function2 {
    /**
     * Fixed by the constructor: the String and WebView one sets 1, and the Modifier one sets 0.
     */
    public final int kind;
    /**
     * title, $RedoChannel and $UndoChannel are typed Object because kind 0 stores Function1,
     * Function1 and Modifier in them, while kind 1 stores String, String and WebView. invoke casts
     * them by kind, so the kind and the contents must come from the same constructor.
     */
    public final Object title;
    public final boolean activated;
    public final boolean operator;
    public final Object $RedoChannel;
    public final Object $UndoChannel;
    public final Function1 navigate;

    public OnboardingDialog(String str, boolean z, boolean z2, String str2, WebView webView, Function1 function1, int i) {
        this.kind = 1;
        this.title = str;
        this.activated = z;
        this.operator = z2;
        this.$RedoChannel = str2;
        this.$UndoChannel = webView;
        this.navigate = function1;
    }

    public OnboardingDialog(boolean z, Function1 function1, boolean z2, Function1 function12, Function1 function13, Modifier modifier, int i) {
        this.kind = 0;
        this.activated = z;
        this.navigate = function1;
        this.operator = z2;
        this.title = function12;
        this.$RedoChannel = function13;
        this.$UndoChannel = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.$UndoChannel;
        Function1 function1 = this.navigate;
        Object obj4 = this.$RedoChannel;
        boolean z = this.operator;
        boolean z2 = this.activated;
        Object obj5 = this.title;
        switch (i) {
            case 0:
                Function1 function12 = (Function1) obj5;
                Function1 function13 = (Function1) obj4;
                Modifier modifier = (Modifier) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PhoneCodeEntryComposables.PhoneCodeInputField(z2, function1, z, function12, function13, modifier, composer, A0.c_2.C(199729));
                break;
            default:
                String str = (String) obj5;
                String str2 = (String) obj4;
                WebView webView = (WebView) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                CardControlsComposables.StatusMessageContent(str, z2, z, str2, webView, function1, composer2, A0.c_2.C(1));
                break;
        }
        return unit;
    }
}
