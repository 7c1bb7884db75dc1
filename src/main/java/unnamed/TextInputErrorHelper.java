package unnamed;

import android.widget.EditText;

/**
 * Shows a field's error on the field itself.
 */
public final class TextInputErrorHelper {

    private TextInputErrorHelper() {
    }

    public static void showError(EditText field, String message) {
        field.setError(message);
        field.requestFocus();
    }
}
