/*
 * Lets the user edit a keyword string for a filter set and hand it to the activity-scoped
 * FavouritesViewModel. The starting text comes from the serialized arguments' filters, or from the
 * saved state after recreation. Each edit updates `keywords`, which decides whether the highlight
 * bar shows and is written out in onSaveInstanceState. The primary button clears the field, and
 * because clearing fires the text watcher, `keywords` follows. The secondary button sends the
 * current `keywords` to updateKeywords. Listeners are attached in onViewCreated and detached in
 * onDestroyView.
 */
package com.ralletix.ui.filters.screen

import android.os.Bundle
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import com.ralletix.spareroomuk.R
import unnamed.BaseInjectedFragment
import unnamed.FavouritesViewModel
import unnamed.FilterKeywordsArgs
import unnamed.FiltersKeywordsBinding
import unnamed.SystemUtils
import unnamed.applyWindowInsets
import unnamed.hide as invisible
import unnamed.setupToolbar
import unnamed.toSpannable
import unnamed.show as visible
private const val ARGS = "args"
private const val KEYWORDS = "keywords"

class FilterKeywordsFragment : BaseInjectedFragment<FiltersKeywordsBinding>() {

    // Typed lookup where the platform supports it, legacy lookup otherwise; any failure leaves it null
    val args: FilterKeywordsArgs
        get() {
            // The getter parses the bundle again on every access, and requireArguments throws if
            // the fragment was created without arguments.
            val bundle = requireArguments()
            val parsed = runCatching {
                if (SystemUtils.isAndroidTiramisuOrLater()) {
                    bundle.getSerializable(ARGS, FilterKeywordsArgs::class.java)
                } else {
                    bundle.getSerializable(ARGS) as? FilterKeywordsArgs
                }
            }.getOrNull()
            // The `!!` turns a missing or wrongly typed entry into a NullPointerException, so
            // callers never see a null value.
            return parsed!!
        }

    private val viewModel: FavouritesViewModel by activityViewModels()

    // Instance data
    private var textWatcher: TextWatcher? = null
    /**
     * Null until onCreate runs; after that it is the single value behind the field text, the saved
     * state, the highlight bar and the confirm button.
     */
    var keywords: String? = null

    @MainThread
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved value wins after recreation; if the saved entry is absent or was stored as null,
        // the argument's keyword is used instead.
        keywords = when {
            null == savedInstanceState -> args.filters.keyword
            else -> savedInstanceState.getString(KEYWORDS) ?: args.filters.keyword
        }
    }

    @MainThread
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FiltersKeywordsBinding.inflate(inflater, container, false).attachBinding()
    }

    @MainThread
    override fun onDestroyView() {
        binding.editText.removeTextChangedListener(textWatcher)
        binding.bottomBar.primaryButton.setOnClickListener(null)
        binding.bottomBar.secondaryButton.setOnClickListener(null)
        super.onDestroyView()
    }

    @MainThread
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEYWORDS, keywords)
        super.onSaveInstanceState(outState)
    }

    @MainThread
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        setupToolbar(binding.appBarLayout.toolbar, getString(R.string.keywords))

        binding.txtDescription.text = toSpannable(30, getString(R.string.keywords_desc), true)

        // The length filter also applies to the setText below, so restored text longer than the
        // resource limit is cut to that limit.
        binding.editText.filters = arrayOf(InputFilter.LengthFilter(resources.getInteger(R.integer.max_label_length)))

        // The text is set before the watcher exists, so restoring it does not re-enter the watcher
        // or change `keywords`.
        binding.editText.setText(keywords)

        // The returned watcher is kept so onDestroyView can remove exactly this listener.
        textWatcher = binding.editText.doAfterTextChanged { newText ->
            keywords = newText?.toString()
            updateHighlightBar()
        }

        binding.bottomBar.primaryButton.setOnClickListener { binding.editText.text?.clear() }
        binding.bottomBar.secondaryButton.setOnClickListener { viewModel.updateKeywords(keywords) }

        // The watcher did not see the initial setText, so the bar is brought in line with the
        // loaded value here.
        updateHighlightBar()

        binding.root.applyWindowInsets()
    }

    /**
     * Shows the bar only when `keywords` has a non-blank character: "flat" shows it, while null,
     * "" or "   " hides it.
     */
    fun updateHighlightBar() {
        keywords.takeUnless { it.isNullOrBlank() }
            ?.let { binding.highlightBar.visible() }
            ?: binding.highlightBar.invisible()
    }
}
