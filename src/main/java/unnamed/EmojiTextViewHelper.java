/*
 * Keeps a TextView's transformation method and input filters in step with the mEnabled flag. When
 * enabled, the current transformation is wrapped in an EmojiTransformation and the helper's own
 * EmojiFilter is appended to the filters. When disabled, the wrapper is removed and every
 * EmojiFilter is dropped. setTransformationEnabled applies both changes, while onEnabledChanged
 * reapplies only the transformation and only when switched on.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper extends MapViews {
    public boolean mEnabled;
    public final EmojiFilter mInitCallback;
    public final TextView mTextView;

    public EmojiTextViewHelper(TextView textView) {
        super(12);
        this.mTextView = textView;
        this.mEnabled = true;
        this.mInitCallback = new EmojiFilter(textView);
    }

    @Override
    public final void onEnabledChanged(boolean z) {
        if (z) {
            updateTransformationMethod();
        }
    }

    @Override
    public final void setTransformationEnabled(boolean z) {
        this.mEnabled = z;
        updateTransformationMethod();
        TextView textView = this.mTextView;
        textView.setFilters(applyFilters(textView.getFilters()));
    }

    public final void updateTransformationMethod() {
        TextView textView = this.mTextView;
        TransformationMethod transformationMethod = textView.getTransformationMethod();
        if (this.mEnabled) {
            // Password transformations are left unwrapped, and an existing wrapper is kept, so
            // repeated calls never nest wrappers; a null method gets wrapped too.
            if (!(transformationMethod instanceof EmojiTransformation) && !(transformationMethod instanceof PasswordTransformationMethod)) {
                transformationMethod = new EmojiTransformation(transformationMethod);
            }
        } else if (transformationMethod instanceof EmojiTransformation) {
            // Only one level is unwrapped, restoring the method that was wrapped.
            transformationMethod = ((EmojiTransformation) transformationMethod).wrapped;
        }
        textView.setTransformationMethod(transformationMethod);
    }

    @Override
    public final InputFilter[] applyFilters(InputFilter[] inputFilterArr) {
        InputFilter[] result;
        if (this.mEnabled) {
            int length = inputFilterArr.length;
            for (int i = 0; i < length; i++) {
                // Presence is checked by identity with mInitCallback, so an array that already
                // holds it is returned as the same object.
                if (inputFilterArr[i] == this.mInitCallback) {
                    return inputFilterArr;
                }
            }
            // The filter goes last: [a, b] becomes [a, b, emoji].
            InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length + 1];
            System.arraycopy(inputFilterArr, 0, inputFilterArr2, 0, length);
            inputFilterArr2[length] = this.mInitCallback;
            return inputFilterArr2;
        }
        // Removal matches any EmojiFilter by type. The indices to drop are gathered first so the
        // result array can be sized exactly; for example [a, emoji, b] has one match and becomes
        // [a, b], in the original order.
        SparseArray sparseArray2 = new SparseArray(1);
        for (int i2 = 0; i2 < inputFilterArr.length; i2++) {
            InputFilter inputFilter = inputFilterArr[i2];
            if (inputFilter instanceof EmojiFilter) {
                sparseArray2.put(i2, inputFilter);
            }
        }
        if (sparseArray2.size() != 0) {
            int length2 = inputFilterArr.length;
            InputFilter[] inputFilterArr3 = new InputFilter[inputFilterArr.length - sparseArray2.size()];
            int i3 = 0;
            for (int i4 = 0; i4 < length2; i4++) {
                if (sparseArray2.indexOfKey(i4) < 0) {
                    inputFilterArr3[i3] = inputFilterArr[i4];
                    i3++;
                }
            }
            result = inputFilterArr3;
        } else {
            result = inputFilterArr;
        }
        return result;
    }
}
