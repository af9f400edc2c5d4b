/*
 * Binds the sms_code_entry layout, whose single EditText is both the root and codeField.
 */
package com.alleria.onboarding.base.api.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.alleria.uberprocard.R

/** View binding of layout/sms_code_entry, whose root view is the code entry field itself. */
class SmsCodeEntryBinding(
    private val rootView: EditText,
    val codeField: EditText,
) : ViewBinding {

    override fun getRoot(): EditText = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SmsCodeEntryBinding {
            // The view is inflated unattached and added by hand afterwards, so the cast applies to
            // the inflated EditText and not to the parent; attachToParent true needs a non-null
            // parent.
            val view = inflater.inflate(R.layout.sms_code_entry, parent, false) as EditText
            if (attachToParent) parent!!.addView(view)
            return SmsCodeEntryBinding(view, view)
        }
    }
}
