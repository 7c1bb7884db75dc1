/*
 * Shows a form that lists entries in a RecyclerView and is confirmed with a button. The title and
 * button text switch to card-update wording when the payment mode in the arguments is
 * CardUpdateType. onViewCreated sets up the toolbar, adapter and confirm button, and then observes
 * both the view model and its payment handler. Activity results are forwarded to that payment
 * handler, and errors go to a HandlerCallback. setLoading swaps the confirm button for a progress
 * bar while work runs.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletix.spareroomuk.R
import com.ralletix.ui.widget.BottomSheetToolbar

/**
 * Fragment responsible for getting card details.
 */
internal class CardFormFragment : BindingFragment<CardFormBinding>() {

	private val cardViewModel: ViewModelHolder2 by activityViewModels()

	val viewModel: CardFormViewModel by viewModels()

	lateinit var adapter: TopUpAdapter

	lateinit var imageLoader: DrawableImageLoader

	lateinit var animation: Animation

	/**
	 * Re-read from the arguments on every access. A missing bundle, a failed read or a value that
	 * is not CardFormArgs gives null.
	 */
	val paymentMode: TopUpMode?
		get() {
			val bundle = arguments
			val args = if (bundle != null) {
				runCatching<CardFormArgs?> {
					// Newer platforms read the arguments through the typed getter.
					if (SdkVersion.supportsTypedSerializable()) {
						TypedBundleReader.readArgs(bundle)
					} else {
						// The untyped getter with a safe cast returns null for a value of the
						// wrong type instead of throwing.
						bundle.getSerializable("args") as? CardFormArgs
					}
				}.getOrNull()
			} else {
				null
			}
			return args?.paymentMode
		}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		val paymentHandler = viewModel.paymentHandler
		paymentHandler.launchCatching(
			block = { paymentHandler.onActivityResult(requestCode, data) },
			onError = HandlerCallback(paymentHandler, 0),
		)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val viewBinding = CardFormBinding.inflate(inflater, container, false)
		return createView(viewBinding)
	}

	override fun onDestroyView() {
		// The listener captures this fragment, so it is cleared before the view and binding are
		// torn down.
		binding!!.btnConfirm.setOnClickListener(null)
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Only CardUpdateType selects the update wording. Any other mode, including null, shows
		// the top-up title.
		binding!!.toolbar.setTitleText(if ((paymentMode == CardUpdateType)) {
				getString(R.string.update_card)
			}
			else {
				getString(R.string.top_up)
			})
		val toolbar: BottomSheetToolbar = binding!!.toolbar
		(toolbar.binding.imgToolbarEndIcon as ImageView).setImageDrawable(toolbar.getTintedDrawable(R.drawable.ic_lock, R.color.dust_grey_to_tower_grey))
		binding!!.toolbar.setOnNavigationClick(FragmentCallback(this, 0))
		// imageLoader and animation must be assigned before this point, because reading an unset
		// lateinit property throws.
		adapter = TopUpAdapter(this, FragmentCallback(this, 2), AdapterCallback(this, 0), imageLoader, animation, AdapterCallback(this, 1))
		binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
		binding!!.recyclerView.adapter = adapter
		binding!!.recyclerView.itemAnimator = null
		binding!!.btnConfirm.setText(if ((paymentMode == CardUpdateType)) {
				R.string.save
			}
			else {
				R.string.confirm
			})
		binding!!.btnConfirm.setOnClickListener(FragmentCallback(this, 1))
		// Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
		// and are registered again on the next onViewCreated.
		viewModel.paymentHandler.observe(viewLifecycleOwner, StateObserver5(this, 0))
		viewModel.observe(viewLifecycleOwner, StateObserver5(this, 1))
	}

	fun setLoading(isLoading: Boolean) {
		// Exactly one of the confirm button and the progress bar is shown at a time.
		if (isLoading) {
			binding!!.btnConfirm.hide()
			binding!!.progressBar.show()
			return
		}
		binding!!.progressBar.gone()
		binding!!.btnConfirm.show()
	}
}
