/*
 * Shows a profile screen: a horizontal, page-snapping photo strip with a page counter, above a
 * list of detail blocks, under an app bar whose background, status bar colour and toolbar icons
 * follow the photo palette and whether the bar is collapsed. onViewCreated wires both
 * RecyclerViews, the toolbar, the window insets and the view-model observers. It then either
 * submits the single picture URI read from the "args" entry of the arguments and derives the
 * palette, or starts the loading overlay. isCollapsed, isSaved and overlayColor are shared state
 * read by updateToolbarColors and updateToolbarIcons, which refreshToolbar always runs together. A
 * photo position returned by a started activity waits in pendingPosition until the next onResume.
 */
package com.ralletix.ui.screen

import android.animation.ArgbEvaluator
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.spareroomuk.R
import javax.inject.Inject
import kotlin.math.max
import unnamed.BindingFragment as BaseFragment
import unnamed.MultiTypeAdapter2
import unnamed.onClick
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import unnamed.PaletteCache
import unnamed.PhotoScrollListener
import androidx.recyclerview.widget.PagerSnapHelper as PhotoSnapHelper
import unnamed.PicturePreviewAdapter
import com.ralletix.model.business.Picture
import unnamed.ProfileArguments
import unnamed.SettingItem as ProfileBlocks
import unnamed.ProfileClickListener
import unnamed.ProfileFragmentAction
import unnamed.ProfileFragmentAction2
import unnamed.ProfileFragmentBinding
import unnamed.ProfileFragmentObserver
import unnamed.ProfileFragmentSupplier
import unnamed.AdvertVideoViewModel as ProfileViewModel
import unnamed.close
import unnamed.isLoading
import unnamed.observe
import unnamed.state
import unnamed.ReportViewModel
import unnamed.reportProfile
import unnamed.SwitchRunnable
import unnamed.ViewUtils
import unnamed.ViewUtils3
import unnamed.applyRootInsets
import unnamed.applyToolbarInsets
import unnamed.getArgsSerializable
import unnamed.pictureUri
import unnamed.ViewUtils3.hideViews as gone
import unnamed.ViewUtils3.hideViews as hide
import unnamed.WindowUtils.setStatusBarColor
import unnamed.ViewUtils3.showViews as show
class ProfileFragment : BaseFragment<ProfileFragmentBinding>() {

    /**
     * Set in onViewCreated to the photo strip's layout manager; updatePageNumber and
     * updateSelectedPhoto read it, so calling them before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutManager: LinearLayoutManager

    /**
     * When set, onDestroyView removes it from the app bar and nulls it, so it does not outlive the
     * view.
     */
    var scrollListener: OnOffsetChangedListener? = null

    private lateinit var advertsLayoutManager: LinearLayoutManager

    @Inject
    internal lateinit var picturesAdapter: PicturePreviewAdapter

    @Inject
    internal lateinit var profileAdapter: MultiTypeAdapter2

    @Inject
    internal lateinit var paletteHelper: PaletteCache

    @Inject
    internal lateinit var loadingAnimation: Animation

    /**
     * Copied from the pending flag of the first visible picture in updateSelectedPhoto; while the
     * bar is expanded, it chooses the highlighted icons over the plain ones.
     */
    private var isSaved: Boolean = false

    /**
     * Set only in showProfile, as the inverse of isProfileVisible; when true, the toolbar uses the
     * collapsed title colour and icons, and the status bar takes statusBarColor directly.
     */
    private var isCollapsed: Boolean = false

    /**
     * Palette colour from setupPalette, and null until then; onCreate resets it. In light mode it
     * is the app bar background and the start of the overlay blend; null or 0 picks the
     * transparent status bar start colour.
     */
    private var overlayColor: Int? = null

    private val argbEvaluator = ArgbEvaluator()

    /**
     * -1 means nothing is pending; onActivityResult sets it for request code 1, and onResume uses
     * it once and resets it.
     */
    private var pendingPosition: Int = -1

    /** The picture the pager shows, or null when there is none. */
    internal var currentPhoto: Picture? = null

    /**
     * Each of these colours and drawables is resolved on first read by the lazy delegate and then
     * reused for the fragment's lifetime.
     */
    private val defaultTitleColor: Int by lazy(ProfileFragmentSupplier(this, 4))

    private val backgroundColor: Int by lazy(ProfileFragmentSupplier(this, 9))

    private val transparentStatusBarColor: Int by lazy(ProfileFragmentSupplier(this, 10))

    private val statusBarColor: Int by lazy(ProfileFragmentSupplier(this, 11))

    private val titleTextColor: Int by lazy(ProfileFragmentSupplier(this, 12))

    private val scrimEndColor: Int by lazy(ProfileFragmentSupplier(this, 13))

    private val collapsedTitleColor: Int by lazy(ProfileFragmentSupplier(this, 0))

    private val highlightedNavIcon: Drawable by lazy(ProfileFragmentSupplier(this, 1))

    private val collapsedNavIcon: Drawable by lazy(ProfileFragmentSupplier(this, 2))

    private val navIcon: Drawable by lazy(ProfileFragmentSupplier(this, 3))

    private val collapsedMenuIcon: Drawable by lazy(ProfileFragmentSupplier(this, 6))

    private val menuIcon: Drawable by lazy(ProfileFragmentSupplier(this, 7))

    private val highlightedMenuIcon: Drawable by lazy(ProfileFragmentSupplier(this, 8))

    /**
     * The profile model is scoped to this fragment and the report model to the activity;
     * advertsViewModel keeps the Lazy itself, so callers read it through .value.
     */
    internal val profileViewModel: ProfileViewModel by viewModels()

    private val reportViewModel: ReportViewModel by activityViewModels()

    /** The activity's event channel, which opens the settings screen. */
    internal val advertsViewModel: Lazy<ReportViewModel> = activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it to container, because the fragment manager
        // adds the returned root itself.
        return attachBinding(ProfileFragmentBinding.inflate(inflater, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Removing the collapsing toolbar's own insets listener leaves inset handling to
        // applyToolbarInsets and applyRootInsets below.
        ViewCompat.setOnApplyWindowInsetsListener(binding.collapsingToolbar, null)
        // Colours the app bar and status bar for zero scroll before the first frame; the menu may
        // not exist yet, which updateToolbarIcons tolerates.
        refreshToolbar()

        // The menu click lambda returns true to mark the click as consumed.
        setupToolbar(
            rootView = binding.toolbar,
            title = getString(R.string.profile),
            navigationIcon = R.drawable.ic_close_white_with_shadow,
            navigationAction = ProfileFragmentAction(this, 0),
            onMenuItemClick = { profileViewModel.state.reportProfile(); true },
            onDrawerClicked = profileViewModel::close
        )

        // Deferred to pre-draw so that it runs once the toolbar has been measured and laid out.
        ViewUtils.runOnPreDraw(
            binding.toolbar,
            SwitchRunnable(
                binding.toolbar,
                27,
                this
            )
        )

        binding.recycleViewPhotos.apply {
            setHasFixedSize(true)
            // A zero view cache, together with initialPrefetchItemCount = 0 below, stops
            // off-screen photo pages from being kept or prefetched.
            setItemViewCacheSize(0)
            layoutManager = object : LinearLayoutManager(requireBaseActivity(), RecyclerView.HORIZONTAL, false) {
                // Refreshes the counter after every layout pass, so it stays correct after
                // submitPictures or a restored scroll.
                override fun onLayoutCompleted(state: RecyclerView.State) {
                    super.onLayoutCompleted(state)
                    updatePageNumber()
                }
            }.also {
                this@ProfileFragment.layoutManager = it
                it.initialPrefetchItemCount = 0
            }
            // Snapping settles the strip on one photo per swipe, so the first visible position is
            // the page being shown.
            PhotoSnapHelper()
                .attachToRecyclerView(binding.recycleViewPhotos)
            binding.recycleViewPhotos.addOnScrollListener(PhotoScrollListener(3, this@ProfileFragment))
            picturesAdapter.attachFragment(
                fragment = this@ProfileFragment,
                onClickListener = ProfileClickListener(this@ProfileFragment, 1),
                onImageLoaded = ProfileFragmentSupplier<Unit>(this@ProfileFragment, 5)
            )
            // The adapter is assigned after attachFragment, so its click and image-loaded
            // callbacks are in place before the first item binds.
            adapter = picturesAdapter
        }

        binding.txtPageNumber.apply {
            val context = context
            setCompoundDrawablesWithIntrinsicBounds(
                ViewUtils3.createTintedDrawable(R.drawable.ic_camera_16, context, R.color.white_to_alice_blue), null, null, null
            )
        }

        // Runs before any layout with no pictures: the first visible position is -1, so max(1, 0)
        // gives 1 and the text becomes "1/0", but with pageCount 0 the counter is not shown.
        updatePageNumber()

        binding.recycleViewPhotos.setHasFixedSize(true)

        advertsLayoutManager = LinearLayoutManager(requireContext())

        binding.recyclerViewDetails.apply {
            layoutManager = advertsLayoutManager
            // With no item animator, each list submitted by showProfile redraws without change
            // animations.
            itemAnimator = null
            profileAdapter.context = requireContext()
            profileAdapter.onClick = profileViewModel::onClick
            adapter = profileAdapter
        }

        binding.btnEditProfile.setOnClickListener(ProfileClickListener(this, 0))

        applyToolbarInsets(binding.toolbar)
        applyRootInsets(binding.root)

        // Continuous state and one-shot events are observed separately, and both are tied to the
        // view lifecycle.
        profileViewModel.state.observe(viewLifecycleOwner, ProfileFragmentObserver(this, 0))
        profileViewModel.state.observeEvents(viewLifecycleOwner, ProfileFragmentObserver(this, 1))

        // runCatching turns a missing or malformed "args" entry into null. Android 13 and later
        // use getArgsSerializable; older versions use the deprecated getSerializable with a safe
        // cast.
        val profileArguments = arguments?.let { bundle ->
            runCatching {
                if (ViewUtils3.isAndroidTiramisuOrLater()) {
                    bundle.getArgsSerializable()
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("args") as? ProfileArguments
                }
            }.getOrNull()
        } as ProfileArguments?
        val profilePictureUri = profileArguments?.pictureUri

        // Both checks must pass before the known picture is shown at once and its palette taken;
        // otherwise the overlay keeps animating until hideOverlay runs.
        if (profileArguments != null && profilePictureUri != null) {
            picturesAdapter.submitPictures(
                listOf(Picture(null, profilePictureUri, null, null, true)),
                false
            )
            setupPalette()
        } else {
            binding.imgLoading.setAnimation(loadingAnimation)
            show(binding.viewThatOverlaysPhotosSection)
        }
    }

    /**
     * refreshes the colour of the toolbar and status bar without any scroll offset.
     */
    internal fun refreshToolbar(isSelectedProfilePictureSaved: Boolean = true) {
        // A scroll fraction of 0 makes the light-mode overlay take exactly its start colour.
        updateToolbarColors(scrollFraction = 0.0f, isSelectedProfilePictureSaved = isSelectedProfilePictureSaved)
    }

    /**
     * swap the title colour and the icons in the toolbar, depending on the collapsed state and the saved state
     * of the selected photo
     */
    private fun updateToolbarIcons(isSelectedProfilePictureSaved: Boolean) {
        // The menu or the report item can be absent early on, so the icon updates are null-safe.
        val menuItem = binding.toolbar.menu?.findItem(R.id.profileReportBtn)
        val newToolbarColor = if (isCollapsed) collapsedTitleColor else titleTextColor
        binding.toolbar.setTitleTextColor(newToolbarColor)
        // When the bar is expanded and isSelectedProfilePictureSaved is false, only the title
        // colour changes and the icons stay as they were.
        if (isCollapsed) {
            binding.toolbar.navigationIcon = collapsedNavIcon
            menuItem?.icon = collapsedMenuIcon
        } else if (isSelectedProfilePictureSaved) {
            if (isSaved) {
                binding.toolbar.navigationIcon = highlightedNavIcon
                menuItem?.icon = highlightedMenuIcon
            } else {
                binding.toolbar.navigationIcon = navIcon
                menuItem?.icon = menuIcon
            }
        }
    }

    /**
     * takes the overlay colour from the palette of the photos and refreshes the toolbar
     */
    internal fun setupPalette() {
        // The colour returned for the photo strip is stored and then applied at once through
        // refreshToolbar.
        overlayColor = paletteHelper.getScrollColor(
            recyclerView = binding.recycleViewPhotos,
            getColorFromImage = ProfileFragmentAction2(this, 1)

        )
        refreshToolbar()
    }

    /**
     * keeps the photo position returned by the started activity
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data is ignored, and a missing "position" extra yields -1, which leaves
        // nothing pending.
        if (requestCode == 1 && data != null) {
            pendingPosition = data.getIntExtra("position", -1)
        }
    }

    /**
     * stops the loading animation and hides the overlay
     */
    internal fun close() = onBackPressed()

    /** Once the content has loaded, the loading overlay over the photos goes. */
    internal fun setContentLoaded(loaded: Boolean) {
        if (loaded) hideOverlay()
    }

    internal fun hideOverlay() {
        // The animation is cleared before the overlay is hidden, so it does not keep running on a
        // hidden view.
        binding.imgLoading.clearAnimation()
        hide(binding.viewThatOverlaysPhotosSection)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new instance starts from backgroundColor until setupPalette supplies a palette colour.
        overlayColor = null
    }

    /**
     * update the colour of the toolbar and status bar to reflect the state of the
     * recycler views scroll position.
     */
    private fun updateToolbarColors(scrollFraction: Float, isSelectedProfilePictureSaved: Boolean) {
        // Returns while the fragment is detached, because requireBaseActivity would throw.
        if (!isAdded) return
        val isDarkMode = ViewUtils.isDarkMode(requireBaseActivity())
        val evaluator = argbEvaluator
        val finalBgColor: Int
        // In dark mode the app bar and the overlay both take backgroundColor, ignoring the palette
        // and the scroll fraction.
        if (isDarkMode) {
            finalBgColor = backgroundColor
            binding.appBarLayout.setBackgroundColor(finalBgColor)
            binding.recyclerViewOverlay.setBackgroundColor(finalBgColor)
        } else {
            val startColor = overlayColor ?: backgroundColor
            binding.appBarLayout.setBackgroundColor(startColor)
            // ArgbEvaluator blends each channel linearly: a fraction of 0 gives startColor, 1
            // gives scrimEndColor, and 0.5 gives the midpoint of each ARGB channel.
            finalBgColor = evaluator.evaluate(scrollFraction, startColor, scrimEndColor) as Int
            binding.recyclerViewOverlay.setBackgroundColor(finalBgColor)
        }
        // With no usable palette colour (null or 0), the status bar blend starts from
        // transparentStatusBarColor; otherwise it starts from titleTextColor.
        val colorStart = if (overlayColor == null || overlayColor == 0) transparentStatusBarColor else titleTextColor
        val colorEnd = statusBarColor
        // A collapsed bar pins the status bar to colorEnd whatever the fraction.
        val colorToSet = if (isCollapsed) colorEnd else evaluator.evaluate(scrollFraction, colorStart, colorEnd) as Int
        setStatusBarColor(
            activity = requireBaseActivity(),
            color = colorToSet
        )
        updateToolbarIcons(isSelectedProfilePictureSaved)
    }

    /**
     * Displays the current profile data in the UI.
     *
     * Updates the loading indicator and the visibility of the details list, updates the
     * app bar and the toolbar and submits [profile] to the details list.
     *
     * @param profile The [ProfileBlocks] data to render in the detail list.
     * @param isLoading Determines if the loading indicator should be visible.
     * @param isProfileVisible Updates the app bar and the collapsed state of the toolbar (if not null).
     */
    internal fun showProfile(
        profile: List<ProfileBlocks>,
        isLoading: Boolean,
        isProfileVisible: Boolean?
    ) {
        // The details list is removed from the layout while the profile has no blocks.
        ViewUtils3.setVisibleOrGone(
            visible = profile.isNotEmpty(),
            binding.recyclerViewDetails
        )
        if (isLoading) {
            show(binding.circularProgressBar)
        } else {
            gone(binding.circularProgressBar)
        }
        // A null value leaves the app bar and isCollapsed untouched; otherwise the bar expands or
        // collapses without animation, and the toolbar is recoloured to match.
        if (isProfileVisible != null) {
            binding.appBarLayout.setExpanded(isProfileVisible, false)
            isCollapsed = !isProfileVisible
            refreshToolbar()
        }
        // The list is submitted with no commit callback.
        profileAdapter.submitList(profile, null)
    }

    override fun onDestroyView() {
        // The injected adapters are fields that outlive this view, so listeners, adapters and
        // layout managers are detached before super.onDestroyView.
        binding.btnEditProfile.setOnClickListener(null)
        scrollListener?.let { scrollListener ->
            binding.appBarLayout.removeOnOffsetChangedListener(scrollListener)
        }
        scrollListener = null
        binding.recycleViewPhotos.clearOnScrollListeners()
        binding.recycleViewPhotos.setAdapter(null)
        binding.recycleViewPhotos.setLayoutManager(null)
        binding.recyclerViewDetails.setAdapter(null)
        binding.recyclerViewDetails.setLayoutManager(null)
        binding.recyclerViewDetails.clearOnScrollListeners()
        super.onDestroyView()
    }

    /**
     * update Page Number text view to be in the format of x/y where x is the current page number
     * and y is the total number of pages. if only one page (y = 1) then just display y
     *
     * @param position the selected position, or -1 to take it from the layout manager
     */
    internal fun updatePageNumber(position: Int = -1) {
        // Example: with position -1 and first visible item 2, the page is 3, and with 5 pictures
        // the text is "3/5"; with exactly 1 picture the text is "1".
        val currentPosition = when (position) {
            -1 -> max(1, layoutManager.findFirstVisibleItemPosition() + 1)
            else -> position + 1
        }
        val pageCount = picturesAdapter.pictureCount
        val text = when (pageCount) {
            1 -> pageCount.toString()
            else -> "$currentPosition/$pageCount"
        }
        binding.txtPageNumber.text = text
        // The counter is shown only when the state is not loading and there is at least one
        // picture; nothing here hides it again.
        if (!profileViewModel.state.isLoading() && pageCount > 0) {
            show(binding.txtPageNumber)
        }
    }

    /**
     * updates the toolbar icons based on the state of the selected photo
     */
    internal fun updateSelectedPhoto() {
        // The cast is nullable: when no item comes back, isSaved and the toolbar stay unchanged.
        val currentSelectedAdapterPosition = layoutManager.findFirstVisibleItemPosition()
        val currentSelectedItem = picturesAdapter.getItemAt(currentSelectedAdapterPosition) as Picture?
        currentSelectedItem?.let { selectedPicture ->
            isSaved = selectedPicture.pending
            refreshToolbar()
        }
    }

    override fun onResume() {
        super.onResume()
        //Scrolls back to the photo position returned by the started activity
        if (pendingPosition != -1) {
            // The position is passed explicitly because the scroll has not been laid out yet;
            // resetting it to -1 makes the restore happen only once.
            layoutManager.scrollToPosition(pendingPosition)
            updatePageNumber(pendingPosition)
            pendingPosition = -1
        }
    }
}
