package app.reflection.bridge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.alleria.onboarding.base.api.databinding.SmsCodeEntryBinding

/**
 * Function reference to the view-binding inflate method of the SMS code entry
 * layout, shaped `(LayoutInflater, ViewGroup?, Boolean) -> SmsCodeEntryBinding`.
 */
object SmsCodeEntryBindingInflater :
    kotlin.jvm.internal.FunctionReferenceImpl(
        3, SmsCodeEntryBinding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/alleria/onboarding/base/api/databinding/SmsCodeEntryBinding;",
        0,
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    /**
     * Throws NullPointerException when p3 is true and p2 is null.
     */
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): SmsCodeEntryBinding {
        // The layout's root view is the code entry field itself.
        val view: View? = p1.inflate(2131558558, p2, false)
        if (p3) {
            p2!!.addView(view)
        }
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val codeField = view as EditText
        // The binding's root and code field are the same EditText.
        return SmsCodeEntryBinding(codeField, codeField)
    }
}
