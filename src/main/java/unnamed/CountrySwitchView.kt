/*
 * Inflates country_switch_view into this ConstraintLayout, checks that its six required child
 * views exist, and then creates the binding from itself. A missing view throws
 * NullPointerException naming that view's resource, before any binding is made.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralletix.spareroomuk.R
import com.ralletix.ui.widget.TextView

/**
 * The view is built with no attributes and default style 0, so it cannot take XML attributes.
 */
class CountrySwitchView(_ctx: Context) : ConstraintLayout(_ctx, null, 0) {
    val binding: CountrySwitchViewBinding

    init {
        LayoutInflater.from(_ctx).inflate(R.layout.country_switch_view, this)
        // The found views are not used afterwards; these lookups serve only as presence checks.
        val btnCountry = findViewById<ConstraintLayout>(R.id.btnCountry) ?: throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.btnCountry))
        val imgChevron = findViewById<ImageView>(R.id.imgChevron) ?: throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.imgChevron))
        val imgFlag = findViewById<ImageView>(R.id.imgFlag) ?: throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.imgFlag))
        val leftDivider = findViewById<View>(R.id.leftDivider) ?: throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.leftDivider))
        val rightDivider = findViewById<View>(R.id.rightDivider) ?: throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.rightDivider))
        val txtSearchingIn = findViewById<TextView>(R.id.txtSearchingIn) ?: throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.txtSearchingIn))
        // The binding is created only after all six checks have passed.
        binding = CountrySwitchViewBinding.bind(this)
    }

}
