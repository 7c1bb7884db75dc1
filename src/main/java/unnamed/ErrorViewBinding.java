/*
 * Binds the error view's five children (image, title, message and two buttons) to typed fields.
 * inflate adds the layout's views straight into the parent and then looks them up from that
 * parent, so the binding's root is the parent itself. bind checks the children one at a time and
 * stops at the first missing id, which it names in the thrown exception.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletix.spareroomuk.R;

/** Binding for R.layout.error_view, a merge layout: its views are added to the given parent. */
public final class ErrorViewBinding implements ViewBinding {
    /**
     * The view the children were found under; after inflate this is the parent passed in, not a
     * view created from the layout.
     */
    public final View rootView;
    public final ImageView imgError;
    public final TextView txtErrorButton;
    public final TextView txtErrorButtonSecondary;
    public final TextView txtErrorMessage;
    public final TextView txtErrorTitle;

    public ErrorViewBinding(View rootView, ImageView imgError, TextView txtErrorButton, TextView txtErrorButtonSecondary, TextView txtErrorMessage, TextView txtErrorTitle) {
        this.rootView = rootView;
        this.imgError = imgError;
        this.txtErrorButton = txtErrorButton;
        this.txtErrorButtonSecondary = txtErrorButtonSecondary;
        this.txtErrorMessage = txtErrorMessage;
        this.txtErrorTitle = txtErrorTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public static ErrorViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout has no root of its own and can't be inflated without a parent, so a null
        // parent fails at once.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The children must be attached to the parent here, because the lookup that follows
        // searches the parent for them.
        inflater.inflate(R.layout.error_view, parent);
        return bind(parent);
    }

    /**
     * Each lookup sets id first, so a missing child leaves its own id behind for the message; for
     * example, a missing txtErrorMessage leaves id at R.id.txtErrorMessage.
     */
    public static ErrorViewBinding bind(View view) {
        int id = R.id.imgError;
        ImageView imgError = ViewBindings.findChildViewById(view, id);
        if (imgError != null) {
            id = R.id.txtErrorButton;
            TextView txtErrorButton = ViewBindings.findChildViewById(view, id);
            if (txtErrorButton != null) {
                id = R.id.txtErrorButtonSecondary;
                TextView txtErrorButtonSecondary = ViewBindings.findChildViewById(view, id);
                if (txtErrorButtonSecondary != null) {
                    id = R.id.txtErrorMessage;
                    TextView txtErrorMessage = ViewBindings.findChildViewById(view, id);
                    if (txtErrorMessage != null) {
                        id = R.id.txtErrorTitle;
                        TextView txtErrorTitle = ViewBindings.findChildViewById(view, id);
                        if (txtErrorTitle != null) {
                            return new ErrorViewBinding(view, imgError, txtErrorButton, txtErrorButtonSecondary, txtErrorMessage, txtErrorTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
