/*
 * Shows an advert's description and, when there are any, its interests under a toolbar with a
 * close icon. onCreateView inflates the layout and gathers four required child views into a
 * SearchResultBinding, throwing with the resource name of the first one missing. onViewCreated
 * then reads the DescriptionArgs stored under "args" and fills the views through binding, so it
 * depends on onCreateView having succeeded.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralletix.spareroomuk.R
import com.ralletix.ui.widget.TextView
import unnamed.BindingFragment
import unnamed.DescriptionArgs
import unnamed.SearchResultBinding
import unnamed.SystemUtils
import unnamed.ToolbarBinding
import unnamed.ViewFinder
import unnamed.applySystemInsets
import unnamed.format
import unnamed.setupToolbar
import unnamed.show

class AdvertDescriptionFragment : BindingFragment<SearchResultBinding>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.advert_description_fragment, container, false)
        // Id of the child view looked up last, reported when it is missing
        var missingId = R.id.appBarLayout
        val appBarLayout: View? = ViewFinder.findChildViewById(view, R.id.appBarLayout)
        // Each lookup runs only once the previous view was found, so missingId always names the
        // first missing view: if the divider is absent, missingId was just set to R.id.divider and
        // the exception reports that name.
        if (appBarLayout != null) {
            val toolbarBinding = ToolbarBinding.bind(appBarLayout)
            missingId = R.id.divider
            val divider: View? = ViewFinder.findChildViewById(view, R.id.divider)
            if (divider != null) {
                missingId = R.id.txtAdvertDescription
                val txtAdvertDescription = ViewFinder.findChildViewById(view, R.id.txtAdvertDescription) as TextView?
                if (txtAdvertDescription != null) {
                    missingId = R.id.txtInterests
                    val txtInterests = ViewFinder.findChildViewById(view, R.id.txtInterests) as TextView?
                    if (txtInterests != null) {
                        // The layout's root must be a ConstraintLayout; any other root makes this
                        // cast throw ClassCastException.
                        val binding = SearchResultBinding(
                            view as ConstraintLayout,
                            toolbarBinding,
                            divider,
                            txtAdvertDescription,
                            txtInterests,
                        )
                        return bindRoot(binding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // No arguments, no "args" entry, or an entry that fails to deserialize or isn't a
        // DescriptionArgs all leave args null, since runCatching turns any exception into null;
        // the screen then shows no text instead of crashing.
        val args = arguments?.let { bundle ->
            runCatching {
                if (SystemUtils.isAndroidTiramisuOrLater()) {
                    bundle.getSerializable("args", DescriptionArgs::class.java)
                } else {
                    bundle.getSerializable("args") as? DescriptionArgs
                }
            }.getOrNull()
        }

        setupToolbar(
            binding.headerBinding.toolbar,
            title = getString(R.string.description),
            showNavigationIcon = true,
            navigationIcon = R.drawable.ic_close,
        )

        binding.root.applySystemInsets()

        binding.titleView.text = args?.description?.trim()

        var interestedInAdvert: String? = null

        args?.interests?.let {
            val text = it.format()
            // A blank formatted result, such as only spaces, counts as no interests, so the
            // subtitle stays hidden.
            if (text.isNotBlank()) {
                interestedInAdvert = text
            }
        }

        if (interestedInAdvert != null) {
            val builder = SpannableStringBuilder(getString(R.string.interested_in))
            // The span runs from 0 to the label's length, measured before the append, so only the
            // label gets the medium font and the interests after it keep the default one.
            builder.setSpan(TypefaceSpan(getString(R.string.font_family_medium)), 0, builder.length, 0)
            builder.append(interestedInAdvert)
            binding.subtitleView.text = builder

            binding.subtitleView.show()
            binding.contentView.show()
        }
    }
}
