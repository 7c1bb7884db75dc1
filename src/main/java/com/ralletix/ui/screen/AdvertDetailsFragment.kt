/*
 * Shows one advert's details screen: a horizontal, snapping photo pager above a vertical details
 * list, with a bottom area that swaps between a contact bar and a message input. onCreate reads
 * the advert reference and placeholder flag from the arguments. onViewCreated wires the lists,
 * toolbar and observers, then either seeds the pager with the passed large picture or shows a
 * loading overlay, before refreshing the view model. updateBarColors and updateToolbarColors
 * recolour the app bar, overlay, status bar and toolbar from isCollapsed, isCurrentPhotoVideo and
 * an optional palette colour. Results from other activities can refresh the advert or queue a
 * photo position that onResume applies.
 */
package com.ralletix.ui.screen

import android.animation.ArgbEvaluator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.spareroomuk.R
import javax.inject.Inject
import unnamed.ActivityResultEvent
import unnamed.AdvertArgs
import unnamed.AdvertContactBar
import unnamed.AdvertDetailsBinding
import unnamed.AdvertDetailsFragmentObserver
import unnamed.AdvertDetailsListener
import unnamed.AdvertScrollListener
import unnamed.AdvertViewModel4
import unnamed.Callback3
import unnamed.AlertsViewModel
import unnamed.BindingFragment as BaseFragment
import unnamed.ClickListener
import unnamed.ColorUtils
import unnamed.ContactHelper
import unnamed.ContactViewModel
import unnamed.FavouritesViewModel
import unnamed.FocusChangeDispatcher
import unnamed.MessageViewModel
import unnamed.MultiTypeAdapter2 as MultiTypeAdapter
import unnamed.setUserClickListeners
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import unnamed.PaletteCache
import unnamed.PriceCalculator
import androidx.recyclerview.widget.PagerSnapHelper as PhotoSnapHelper
import com.ralletix.model.business.Picture
import unnamed.PicturePreviewAdapter
import unnamed.RecyclerAnimationListener
import unnamed.SessionManager
import unnamed.ViewUtils
import unnamed.parse
import unnamed.hide
import unnamed.setupBackPress
import unnamed.ViewUtils3.hideViews
import unnamed.hide as makeInvisible
import unnamed.WindowUtils
import unnamed.setupCloseToolbar
import unnamed.show
import unnamed.isViewAttached
import unnamed.ViewUtils3.showViews

class AdvertDetailsFragment : BaseFragment<AdvertDetailsBinding>() {
    val sharedAdvertViewModel = activityViewModels<unnamed.FavouritesViewModel>()
    var offsetChangedListener: OnOffsetChangedListener? = null
    /**
     * Read from the arguments; it picks the camera icon rather than the account icon for the
     * loading overlay and is also passed to submitPictures.
     */
    var showCameraPlaceholder: Boolean = false
    override val screenName: String = "Ad detail"

    lateinit var layoutManager: PhotosLayoutManager
        private set

    @Inject
    lateinit var paletteHelper: PaletteCache

    @Inject
    lateinit var loadingAnimation: Animation

    @Inject
    lateinit var picturesAdapter: PicturePreviewAdapter

    @Inject
    lateinit var detailsAdapter: MultiTypeAdapter

    @Inject
    lateinit var contactHelper: ContactHelper

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var appRating: PriceCalculator

    /**
     * When true, updateToolbarColors uses the white title and icons, and updateBarColors uses
     * statusBarColor without blending.
     */
    var isCollapsed: Boolean = false
    /**
     * Set from the palette callback (the item's isVideo) and from updateCurrentPhotoState (the
     * picture's pending flag); when true and not collapsed, the toolbar icons get the alice blue
     * tint.
     */
    var isCurrentPhotoVideo: Boolean = false
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val colorEvaluator = ArgbEvaluator()
    /**
     * Null means the theme backgroundColor is used in light mode, and the toolbar title colour
     * falls back to defaultIconColor.
     */
    var customBackgroundColor: Int? = null
    var advertRef: String = ""
    /**
     * Set by onActivityResult for request code 3, applied once in onResume and then reset to
     * NO_POSITION.
     */
    var pendingScrollPosition: Int = RecyclerView.NO_POSITION

    /**
     * These lazy colours are resolved on first read through requireActivityContext, so they must
     * not be read before the fragment is attached.
     */
    val defaultBarColor by lazy {
        ColorUtils.getThemeColor(requireActivityContext(), R.attr.advertDetailsDefaultBarBgColor)
    }
    val backgroundColor by lazy {
        ColorUtils.getThemeColor(requireActivityContext(), R.attr.advertDetailsBgColor)
    }
    private val defaultIconColor by lazy {
        ColorUtils.getThemeColor(requireActivityContext(), R.attr.colorOnSurface)
    }
    private val statusBarColor by lazy {
        ColorUtils.getThemeColor(requireActivityContext(), R.attr.advertDetailsGoldStatus, false)
    }
    private val titleTextColor by lazy {
        ColorUtils.getThemeColor(requireActivityContext(), R.attr.colorPrimary)
    }
    private val gradientColor by lazy {
        ColorUtils.getThemeColor(requireActivityContext(), R.attr.advertDetailsGradientColor)
    }
    private val titleColorWhite by lazy {
        ColorUtils.getWhiteColor(
            requireActivityContext())
    }
    private val subtitleColorWhite by lazy {
        ColorUtils.getAliceBlueColor(
            requireActivityContext())
    }
    /**
     * Each tinted icon is built once and reused on every toolbar recolour; a null tint leaves the
     * drawable's own colour.
     */
    private val reportIconWhite by lazy {
        ViewUtils.createTintedDrawable(R.drawable.ic_more, requireContext(), R.color.white)
    }
    private val reportIconAlice by lazy {
        ViewUtils.createTintedDrawable(R.drawable.ic_more, requireContext(), R.color.alice_blue)
    }
    private val reportIcon by lazy {
        ViewUtils.createTintedDrawable(R.drawable.ic_more, requireContext(), null)
    }
    private val backIconWhite by lazy {
        ViewUtils.createTintedDrawable(R.drawable.ic_arrow_back, requireContext(), R.color.white)
    }
    private val backIconAlice by lazy {
        ViewUtils.createTintedDrawable(R.drawable.ic_arrow_back, requireContext(), R.color.alice_blue)
    }
    private val backIcon by lazy {
        ViewUtils.createTintedDrawable(R.drawable.ic_arrow_back, requireContext(), null)
    }
    /**
     * Scoped to this fragment, unlike the activity-scoped view models below, which are shared with
     * the host activity.
     */
    val advertViewModel by viewModels<AdvertViewModel4>(
        ownerProducer = { this }, extrasProducer = { defaultViewModelCreationExtras }, factoryProducer = { defaultViewModelProviderFactory }
    )
    private val favouritesViewModel by activityViewModels<FavouritesViewModel>()
    private val contactViewModel by activityViewModels<ContactViewModel>()
    val reportViewModel by activityViewModels<AlertsViewModel>()
    /**
     * Owned by the parent fragment, so requireParentFragment throws if this fragment has no
     * parent.
     */
    val messageViewModel by viewModels<MessageViewModel>(
        ownerProducer = { requireParentFragment() }, extrasProducer = { defaultViewModelCreationExtras }, factoryProducer = { defaultViewModelProviderFactory }
    )
    private val scrollListener = AdvertDetailsListener(this@AdvertDetailsFragment)

    /**
     * registerForActivityResult must run during initialization, before the fragment is created,
     * which is why this is a property initializer.
     */
    val photoPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
    }

    /**
     * Returns null when there are no arguments, the "args" entry is missing or of another type, or
     * reading it throws; the typed getSerializable overload is only used on Tiramisu or later.
     */
    fun getAdvertArgs(): AdvertArgs? {
        val bundle = arguments ?: return null
        return try {
            if (ViewUtils.isTiramisuOrLater()) {
                bundle.getSerializable("args", AdvertArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                val value = bundle.getSerializable("args")
                when (value) {
                    is AdvertArgs -> value
                    else -> null
                }
            }
        } catch (e: Throwable) {
            null
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = getAdvertArgs()
        // Missing arguments fall back to an empty reference and no camera placeholder.
        advertRef = (args?.advertRef ?: "")
        showCameraPlaceholder = (args?.showCameraPlaceholder ?: false)
        customBackgroundColor = null
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = AdvertDetailsBinding.inflate(inflater, container, false)
        return setBinding(binding)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Remove any insets listener from the collapsing toolbar
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.collapsingToolbar, null)
        // Runs before any palette colour exists, so the bars start with the theme colours.
        updateBarColors()

        val s = getFormattedString(R.string.advert_ref_placeholder, advertRef)
        setupCloseToolbar(
            toolbar = binding!!.toolbar,
            title = s,
            closeIcon = R.drawable.ic_close_white_with_shadow,
            onClose = { requireActivity().finish() }
        )
        val toolbar = binding!!.toolbar
        // Deferred until just before the toolbar draws, so the title and icons applied by
        // setupCloseToolbar get recoloured.
        toolbar.doOnPreDraw { updateToolbarColors(true) }
        binding!!.txtNewMessage.setOnFocusChangeListener(FocusChangeDispatcher(0, this@AdvertDetailsFragment))
        with(binding!!.recycleViewPhotos) {
                    setHasFixedSize(true)
                    // With no item view cache and no prefetch, off-screen photo views are not kept
                    // ready for reuse.
                    setItemViewCacheSize(0)
                    // The field must be set before the RecyclerView gets the manager, because its
                    // layout callback calls updatePageNumber, which reads this lateinit field.
                    this@AdvertDetailsFragment.layoutManager =
                        PhotosLayoutManager(requireActivityContext(), this@AdvertDetailsFragment).apply {
                            initialPrefetchItemCount = 0
                        }
                    layoutManager = this@AdvertDetailsFragment.layoutManager
                    // Snaps scrolling so that one photo fills the pager at a time.
                    PhotoSnapHelper().attachToRecyclerView(this)
                    addOnScrollListener(AdvertScrollListener(this@AdvertDetailsFragment, 1))

                    // The trailing callback hides the loading overlay; the click listener carries
                    // code 1 to tell it apart from the send (0) and details (2) listeners.
                    this@AdvertDetailsFragment.picturesAdapter.attachFragment(
                this@AdvertDetailsFragment,
                ClickListener(
                    this@AdvertDetailsFragment,
                    1
                )
            ) { hideOverlay() }
                    adapter = this@AdvertDetailsFragment.picturesAdapter
                }
        binding!!.txtPageNumber.setCompoundDrawablesWithIntrinsicBounds(
            ViewUtils.createTintedDrawable(
                R.drawable.ic_camera_16,
                binding!!.txtPageNumber.context,
                R.color.white_to_alice_blue
            ),
            null, null, null
        )
        // NO_POSITION makes updatePageNumber derive the index from the first visible photo.
        updatePageNumber(photoIndex = RecyclerView.NO_POSITION)

        detailsAdapter.setUserClickListeners(
            this@AdvertDetailsFragment,
            ClickListener(
                this@AdvertDetailsFragment,
                2
            ),
            advertViewModel::onClick
        )
        with(binding!!.recyclerViewDetails) {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = detailsAdapter
                    addRecyclerListener(scrollListener)
                    addOnScrollListener(AdvertScrollListener(this@AdvertDetailsFragment, 0))
                    // With no item animator, changes to the details list are applied without
                    // animation.
                    itemAnimator = null
                    addOnItemTouchListener(RecyclerAnimationListener())
                }
        binding!!.btnSend.setOnClickListener(ClickListener(this@AdvertDetailsFragment, 0))
        hideViews(binding!!.toolbar)
        showViews(binding!!.root)
        binding!!.contactBottomBar.setContent {
            AdvertContactBar(this@AdvertDetailsFragment)
        }
        setupBackPress { clearMessageInput() }
        // Both observers are tied to the view lifecycle, so they stop receiving updates once the
        // view is destroyed.
        advertViewModel.advert.observe(viewLifecycleOwner, AdvertDetailsFragmentObserver(this@AdvertDetailsFragment, 0))
        contactViewModel.helper.observe(viewLifecycleOwner, AdvertDetailsFragmentObserver(this@AdvertDetailsFragment, 1))

        // With a passed large picture the pager shows it at once; without one, a spinning
        // placeholder overlay is shown until hideOverlay runs.
        if (advertViewModel.advert.isAvailable() && !advertViewModel.advert.isLoading) {
            val largePicture = getAdvertArgs()?.picture
            val largeUrl = largePicture?.largeUrl

            if (largePicture == null || largeUrl == null || largeUrl.isBlank()) {
                val targetCameraRes: Int = if (showCameraPlaceholder) {
                    R.drawable.ic_camera
                } else {
                    R.drawable.ic_account_male_filled
                }
                binding!!.imgLoading.setImageResource(targetCameraRes)
                binding!!.imgLoading.setAnimation(loadingAnimation)
                binding!!.viewThatOverlaysPhotosSection.show()
            } else {
                // Only a copy is submitted, marked cached, and the palette is computed from it
                // right away.
                picturesAdapter.submitPictures(listOf(largePicture.copy(cached = true)), showCameraPlaceholder)
                setupPalette()
            }
            advertViewModel.refresh()
        } else {
            // Taken when the advert is not available or is still loading.
            advertViewModel.advert.refreshAfterDelay()
        }
    }

    override fun onResume() {
        super.onResume()
        messageViewModel.launchRequestReview()
        // Scrolls to the position queued by onActivityResult and then clears it, so the scroll
        // happens only once.
        if (pendingScrollPosition != RecyclerView.NO_POSITION) {
            layoutManager.scrollToPosition(pendingScrollPosition)
            updatePageNumber(pendingScrollPosition)
            pendingScrollPosition = RecyclerView.NO_POSITION
        }
    }

    /**
     * Listeners, adapters and layout managers are detached while binding is still reachable,
     * before super.onDestroyView runs.
     */
    override fun onDestroyView() {
        val localListener = offsetChangedListener
        if (localListener != null) {
            binding!!.appBarLayout.removeOnOffsetChangedListener(localListener)
        }
        offsetChangedListener = null
        binding!!.recycleViewPhotos.stopScroll()
        binding!!.txtNewMessage.onFocusChangeListener = null
        binding!!.recycleViewPhotos.adapter = null
        binding!!.recycleViewPhotos.layoutManager = null
        binding!!.recyclerViewDetails.adapter = null
        binding!!.recyclerViewDetails.layoutManager = null
        binding!!.recyclerViewDetails.removeRecyclerListener(scrollListener)
        binding!!.recyclerViewDetails.stopScroll()
        hideKeyboard(null)
        super.onDestroyView()
    }

    /**
     * Swaps the two bottom bars and re-anchors the coordinator's bottom (4, ConstraintSet.BOTTOM)
     * to the visible bar's top (3, ConstraintSet.TOP).
     */
    fun setMessageBarVisible(visible: Boolean) {
        if (visible) {
            binding!!.contactBottomBar.hide()
            binding!!.messageBottomBar.show()
            // Focus is requested 100 ms later through the main handler; the safe call skips it if
            // the view is gone by then.
            mainHandler.postDelayed({ binding?.txtNewMessage?.requestFocus() }, 100L)
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding!!.root)
            constraintSet.connect(binding!!.coordinatorLayout.id, 4, binding!!.messageBottomBar.id, 3)
            constraintSet.applyTo(binding!!.root)
        } else {
            binding!!.messageBottomBar.hide()
            binding!!.contactBottomBar.show()
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding!!.root)
            constraintSet.connect(binding!!.coordinatorLayout.id, 4, binding!!.contactBottomBar.id, 3)
            constraintSet.applyTo(binding!!.root)
        }
    }

    /**
     * Returns to the contact bar, empties the typed text and hides the keyboard for the message
     * field.
     */
    fun clearMessageInput() {
        setMessageBarVisible(false)
        val editable = binding!!.txtNewMessage.text
                if (editable != null) editable.clear()
                hideKeyboard(binding!!.txtNewMessage)
    }

    fun setupPalette() {
        // For each position asked for, the callback records whether that item is a video and
        // returns an optional colour; the result becomes the app bar background.
        customBackgroundColor = paletteHelper.getScrollColor(binding!!.recycleViewPhotos) { isCurrentPhotoVideo = picturesAdapter.getItemAt(it)?.isVideo == true; Callback3(this, 0)(it) as Int? }
        updateBarColors()
    }

    /**
     * Returns early when the view is not attached. backgroundChange blends the light-mode overlay
     * from bgColor (0) to gradientColor (1), each ARGB channel moving linearly, so 0.5 gives the
     * midpoint; dark mode ignores both the custom colour and the blend.
     */
    fun updateBarColors(backgroundChange: Float = 0f, updateToolbar: Boolean = true) {
        if (!isViewAttached()) return

        val isDarkMode = ViewUtils.isDarkMode(requireActivityContext())
        val customBgColor = customBackgroundColor
        if (isDarkMode) {
            binding!!.appBarLayout.setBackgroundColor(backgroundColor)
            binding!!.recyclerViewOverlay.setBackgroundColor(backgroundColor)
        } else {
            val bgColor = customBgColor ?: backgroundColor
            binding!!.appBarLayout.setBackgroundColor(bgColor)
            binding!!.recyclerViewOverlay.setBackgroundColor(
                colorEvaluator.evaluate(backgroundChange, bgColor, gradientColor) as Int
            )
        }

        val toolbarTitleColor = if (customBgColor == null) defaultIconColor else titleTextColor
        // When not collapsed, the status bar blends from the title colour towards statusBarColor
        // by the same fraction.
        val statusColor = if (isCollapsed) statusBarColor else {
            (colorEvaluator.evaluate(backgroundChange, toolbarTitleColor, statusBarColor) as Int)
        }
        WindowUtils.setStatusBarColor(requireActivityContext(), statusColor)
        updateToolbarColors(updateToolbar)
    }

    /**
     * When not collapsed and updateIcons is false, only the title colours change and the icons are
     * left as they are.
     */
    fun updateToolbarColors(updateIcons: Boolean) {
        val titleColor = if (isCollapsed) titleColorWhite else titleTextColor
        binding!!.toolbar.setTitleTextColor(titleColor)
        binding!!.toolbar.setSubtitleTextColor(if (isCollapsed) subtitleColorWhite else titleTextColor)

        // The menu may not contain the report item yet, so every icon change on it is null-safe.
        val reportItem = binding!!.toolbar.menu?.findItem(R.id.menu_item_report_advert)
        when {
            isCollapsed -> {
                reportItem?.icon = reportIconWhite
                binding!!.toolbar.navigationIcon = backIconWhite
            }
            updateIcons -> {
                if (!isCurrentPhotoVideo) {
                    binding!!.toolbar.setNavigationIcon(backIcon)
                    reportItem?.icon = reportIcon
                } else {
                    binding!!.toolbar.setNavigationIcon(backIconAlice)
                    reportItem?.icon = reportIconAlice
                }
            }
        }
    }

    /**
     * NO_POSITION uses the first visible item plus one, at least 1: first visible 2 gives 3, and
     * -1 gives 1. With 5 photos and photoIndex 2 the text is "3/5"; a single photo shows just "1".
     */
    fun updatePageNumber(photoIndex: Int) {
        val index = when (photoIndex) {
            RecyclerView.NO_POSITION -> maxOf(1, layoutManager.findFirstVisibleItemPosition() + 1)
            else -> photoIndex + 1
        }
        val total = picturesAdapter.itemCount
        val displayValue = if (total == 1) total.toString() else "$index/$total"
        binding!!.txtPageNumber.text = displayValue
        // The counter is only ever shown here, when the advert is not available and there is at
        // least one photo; this method never hides it.
        if (!advertViewModel.advert.isAvailable() && total > 0) {
            binding!!.txtPageNumber.show()
        }
    }

    fun updateCurrentPhotoState() {
        val currentPos = layoutManager.findFirstVisibleItemPosition()
        // Stops without recolouring when no picture is at the first visible position.
        val picture = picturesAdapter.getItem(currentPos) as Picture? ?: return
        isCurrentPhotoVideo = picture.pending
        updateBarColors()
    }

    fun closeAdvert() {
        // Goes through the dispatcher, so enabled back callbacks get the event before the default
        // handling.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Stops the placeholder animation before hiding the overlay.
     */
    fun hideOverlay() {
        binding!!.imgLoading.clearAnimation()
        binding!!.viewThatOverlaysPhotosSection.makeInvisible()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Code 1 refreshes the advert and passes the parsed result, or null without data, to
            // the favourites view model.
            if (requestCode == 1) {
                advertViewModel.refresh()
                favouritesViewModel.update(ActivityResultEvent(if (data != null) data.parse() else null))
            } else if (requestCode == 3 && data != null) {
                // A missing extra leaves NO_POSITION, so onResume does not scroll.
                pendingScrollPosition = data.getIntExtra("position", RecyclerView.NO_POSITION)
            }
        }
        // Code 2 is checked whatever the result code, and it refreshes only when a session is
        // logged in.
        if (requestCode == 2) {
            if (sessionManager.isLoggedIn()) {
                advertViewModel.refresh()
            }
        }
    }
}
