// Stand-in for the unserved Forage SDK (com.joinforage.forage.android): only what the app calls.
package com.joinforage.forage.android.ui;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

/**
 * The field where the user types the 4-digit EBT card PIN. Digits only, shown masked.
 */
public class ForagePINEditText extends EditText {

    public ForagePINEditText(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }
}
