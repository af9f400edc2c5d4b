/*
 * Holds two text-entry fields as a view binding; the first field also serves as the root view that
 * getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

public final class TwoFieldBinding implements androidx.viewbinding.ViewBinding {
    public final EditText firstField;
    public final EditText secondField;

    public TwoFieldBinding(EditText firstField, EditText secondField) {
        this.firstField = firstField;
        this.secondField = secondField;
    }

    @Override
    public final View getRoot() {
        return this.firstField;
    }
}
