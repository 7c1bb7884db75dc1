/*
 * Fragment showing a swipe-to-refresh list of adverts. onCreate reads useCamera from the
 * arguments, and onViewCreated wires the injected adapter, optional pagination, the refresh
 * handler and the floating button, then registers MyAdvertsObserver cases 0 to 3 on the view
 * models. buildAdverts builds header, spacer, skeleton and ghost rows. hideRefreshing and
 * showMessage act on the current view binding.
 */
package unnamed

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.spareroomuk.R
import java.io.Serializable
import androidx.fragment.app.createViewModelLazy
import unnamed.BindingFragment as ViewBindingFragment2

class MyAdvertsFragment : ViewBindingFragment2<MyAdvertsBinding>() {
	
	lateinit var analytics : AuthErrorMapper
	
	/**
	 * Must be set through setAdapter before onViewCreated; reading it earlier throws because it is
	 * lateinit.
	 */
	private lateinit var adapter: MultiTypeAdapter2
	
	/**
	 * Read from the arguments in onCreate; it picks the ghost row icon and decides whether the
	 * list paginates.
	 */
	var useCamera: Boolean = false
	
	// region dependencies and ViewModel
	lateinit var imageLoader: SessionManager2
	
	lateinit var navigator: ConnectivityChecker
	
	lateinit var advertUtils: AdvertDisplayHelper
	
	/**
	 * A single lazily built value feeds the store, extras and factory producers, so all three
	 * share it.
	 */
	private val myAdvertsViewModel: ListingQuotasViewModel by run {
		val lazyQv = LazyFactory.create(LazyMode.NONE, DelegatingFunction(FragmentOwnerProducer<Any>(8, this), 29))
		createViewModelLazy(
			ListingQuotasViewModel::class,
			LazyOwnerProducer(lazyQv, 6),
			LazyOwnerProducer(lazyQv, 7),
			LazyFactoryProducer(this, lazyQv, 18)
		)
	}
	
	private val advertsViewModel: AppViewModel2 by createViewModelLazy(
		AppViewModel2::class,
		FragmentOwnerProducer(2, this),
		FragmentOwnerProducer(3, this),
		FragmentOwnerProducer(4, this)
	)
	
	private val pagingViewModel: FavouritesViewModel by createViewModelLazy(
		FavouritesViewModel::class,
		FragmentOwnerProducer(5, this),
		FragmentOwnerProducer(6, this),
		FragmentOwnerProducer(7, this)
	)
	
	// endregion
	
	// region activity result
	val imagePickerLauncher: ResultLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AdvertPostedResultHandler(this)) as ResultLauncher
	
	// endregion
	
	override fun onCreate(bundle: Bundle?) {
		super.onCreate(bundle)
		
		val arguments = requireArguments()
		// Any failure while reading becomes null, so a missing or non-MyAdvertsArgs value makes
		// the args!! below throw.
		val args: Serializable? = runCatching {
			if (AndroidUtils.isTiramisuOrLater()) {
				BundleArgs.readSerializableArgs(arguments)
			} else {
				arguments.getSerializable("args") as? MyAdvertsArgs
			}
		}.getOrNull()
		useCamera = (args!! as MyAdvertsArgs).useCamera
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		viewGroup: ViewGroup?,
		bundle: Bundle?,
	): View {
		return attachBinding(
			MyAdvertsBinding.inflate(
				inflater,
				viewGroup,
				false
			)
		)
	}
	
	/**
	 * Detaches the layout manager, adapter and scroll listeners before the view goes, since the
	 * fragment keeps the same adapter across view recreations.
	 */
	override fun onDestroyView() {
		val b = binding!!
		val value = b.recyclerViewMyAdverts as RecyclerView
		value.layoutManager = null
		val value1 = b.recyclerViewMyAdverts as RecyclerView
		value1.adapter = null
		val value2 = b.recyclerViewMyAdverts as RecyclerView
		value2.clearOnScrollListeners()
		super.onDestroyView()
	}
	
	override fun onViewCreated(view: View, bundle: Bundle?) {
		
		// The adapter is configured before the RecyclerView receives it.
		getAdapter().apply {
			context = requireHostContext()
			clickListener = MyAdvertsClickListener(this@MyAdvertsFragment, 1)
		}
		requireHostContext()
		val layoutManager = LinearLayoutManager(requireContext(), 1, false)
		
		val b = binding!!
		
		b.recyclerViewMyAdverts.apply {
			setHasFixedSize(true)
			this@apply.layoutManager = layoutManager
			adapter = this@MyAdvertsFragment.getAdapter()
			
			// Only camera mode paginates; the scroll listener is given the same layout manager the
			// list uses.
			if (useCamera) {
				addOnScrollListener(
					PaginationScrollListener(
						layoutManager,
						this@MyAdvertsFragment,
						3
					)
				)
			}
			
		}
		
		b.swipeRefreshLayout.apply {
			setColorSchemeColors(resolveColor(R.color.orient_to_swamp))
			setProgressBackgroundColorSchemeResource(R.color.white_to_tower_grey)
			setOnRefreshListener(AdvertPostedResultHandler(this@MyAdvertsFragment))
		}
		
		b.fab.apply {
			setOnClickListener(MyAdvertsClickListener(this@MyAdvertsFragment, 2))
		}
		
		// Observers are tied to viewLifecycleOwner, so they stop with the view rather than the
		// fragment.
		getViewModel().quotaModel.observe(viewLifecycleOwner, MyAdvertsObserver(this@MyAdvertsFragment, 0))
		
		getViewModel().quotaModel.observeUpdates(viewLifecycleOwner, MyAdvertsObserver(this@MyAdvertsFragment, 1))
		
		pagingViewModel.observe(
			viewLifecycleOwner,
			MyAdvertsObserver(this, 2)
		)
		
		advertsViewModel.holder.observe(
			viewLifecycleOwner,
			MyAdvertsObserver(this@MyAdvertsFragment, 3)
		)
	}
	
	fun getViewModel(): ListingQuotasViewModel {
		return myAdvertsViewModel
	}
	
	fun getAdapter() : MultiTypeAdapter2 {
		return adapter
	}
	
	/** The list's adapter, as the injector fills it. */
	fun setAdapter(adapter: MultiTypeAdapter2) {
		this.adapter = adapter
	}
	
	/**
	 * binding!! throws if this is called while no view exists.
	 */
	fun hideRefreshing() {
		val value = binding!!.swipeRefreshLayout
		value.stopRefreshing()
	}
	
	// region ui events
	fun buildAdverts(infoItem: InfoItemInfo?): ArrayList<Any> {
		
		// With no info item and a skeleton count of 3, the rows are spacer 0, skeleton 0, then
		// ghosts 0 to 2, five in all; with an info item they are that item plus three ghosts.
		val adverts = ArrayList<Any>()
		
		if(infoItem != null) {
			adverts += infoItem
		}
		
		val adverts1 = advertUtils.skeletonItemCount(
			hasHeader = infoItem != null,
			mode = NormalListMode
		)
		
		val itemIcon: kotlin.Int = when(useCamera) {
			true -> R.drawable.ic_camera
			false -> R.drawable.ic_account_male_outline
		}
		
		repeat(adverts1) { index ->
			
			if(index == 0 && infoItem == null) {
				
				adverts += SpaceItem(
					id = index,
					height = resolveDimension(R.dimen.margin)
				)
				
				adverts += AdvertSkeletonItem(
					skeletonId = index
				)
			}
			
			adverts += AdvertGhostItem4(
				id = index,
				itemIcon = itemIcon,
				textLines = 8
			)
		}
		
		return adverts
	}
	
	fun showMessage(message: String?) {
		
		// Returns early while no view exists, so a late call does not touch a destroyed binding.
		if(viewBinding == null) {
			return
		}
		
		SnackbarHelper.showSnackbar(
			view = binding!!.recyclerViewMyAdverts,
			message = message
		)
	}
	
	// endregion
}
