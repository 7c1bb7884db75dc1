/*
 * View binding for the shipping information widget, returning the widget root through getRoot. It
 * keeps final references to the root and to its country, name, address, city, postal code, state
 * and phone views. It only stores references and holds no other state.
 */
package unnamed;

import android.view.View;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CountryTextInputLayout;
import com.stripe.android.view.ShippingInfoWidget;
import com.stripe.android.view.StripeEditText;

public final class ShippingInfoFields implements ViewBinding {
    public final View rootView;
    /**
     * Country is held only as a layout; no edit-text field accompanies it, unlike the other seven
     * entries.
     */
    public final CountryTextInputLayout countryLayout;
    public final StripeEditText nameField;
    public final StripeEditText line1Field;
    public final StripeEditText line2Field;
    public final StripeEditText cityField;
    public final StripeEditText postalCodeField;
    public final StripeEditText stateField;
    public final StripeEditText phoneField;
    public final TextInputLayout nameLayout;
    public final TextInputLayout line1Layout;
    public final TextInputLayout line2Layout;
    public final TextInputLayout cityLayout;
    public final TextInputLayout postalCodeLayout;
    public final TextInputLayout stateLayout;
    public final TextInputLayout phoneLayout;

    /**
     * Stores each argument as given, with no null checks; a null view stays null in its field.
     */
    public ShippingInfoFields(
            ShippingInfoWidget rootView,
            CountryTextInputLayout countryLayout,
            StripeEditText nameField,
            StripeEditText line1Field,
            StripeEditText line2Field,
            StripeEditText cityField,
            StripeEditText postalCodeField,
            StripeEditText stateField,
            StripeEditText phoneField,
            TextInputLayout nameLayout,
            TextInputLayout line1Layout,
            TextInputLayout line2Layout,
            TextInputLayout cityLayout,
            TextInputLayout postalCodeLayout,
            TextInputLayout stateLayout,
            TextInputLayout phoneLayout
    ) {
        this.rootView = rootView;
        this.countryLayout = countryLayout;
        this.nameField = nameField;
        this.line1Field = line1Field;
        this.line2Field = line2Field;
        this.cityField = cityField;
        this.postalCodeField = postalCodeField;
        this.stateField = stateField;
        this.phoneField = phoneField;
        this.nameLayout = nameLayout;
        this.line1Layout = line1Layout;
        this.line2Layout = line2Layout;
        this.cityLayout = cityLayout;
        this.postalCodeLayout = postalCodeLayout;
        this.stateLayout = stateLayout;
        this.phoneLayout = phoneLayout;
    }

    @Override // unnamed.BindingHolder
    public final View getRoot() { return this.rootView; }
}
