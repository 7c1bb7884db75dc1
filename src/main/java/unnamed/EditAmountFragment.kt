/*
 * Shows an editable list of amount items with a save button. Items come from the fragment-scoped
 * CardFormViewModel and are submitted to a CardAdapter. Each edited item goes back through
 * onItemChanged, the button calls clickSave, and the view model's loading state swaps the button
 * for a progress bar.
 */
package unnamed

import unnamed.hide as invisible
import unnamed.show as visible
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletix.spareroomuk.R
import javax.inject.Inject

class EditAmountFragment : BindingFragment<CardBinding>() {

    private val viewModel: CardViewModel2 by activityViewModels()

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var animation: Animation

    lateinit var adapter: CardAdapter

    val amountViewModel: CardFormViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = attachBinding(CardBinding.inflate(inflater, container))

    override fun onDestroyView() {
        // Clears the click listener before the view is torn down, so the button no longer holds
        // the fragment after onDestroyView.
        binding.btnConfirm.setOnClickListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.header.setToolbarTitle(getString(R.string.edit_amount))

        binding.header.setNavigationClickListener { close() }
        // imageLoader and animation must be injected before this point, because reading an unset
        // lateinit property throws.
        adapter = CardAdapter(
            this,
            CardDiffCallback(),
            { item -> amountViewModel.onItemChanged(item) },
            imageLoader,
            animation,
            { }
        )
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@EditAmountFragment.adapter
        }
        // With no item animator, list updates apply without change animations.
        binding.recyclerView.itemAnimator = null
        binding.btnConfirm.setTextResource(R.string.save)
        binding.btnConfirm.setOnClickListener {
            amountViewModel.clickSave()
        }
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        amountViewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it) }
        amountViewModel.observeLoading(viewLifecycleOwner) { showLoading(it) }
    }

    fun showLoading(loading: Boolean) {
        if (loading) {
            binding.btnConfirm.invisible()
            binding.progressBar.visible()
        } else {
            binding.progressBar.gone()
            binding.btnConfirm.visible()
        }
    }

}
