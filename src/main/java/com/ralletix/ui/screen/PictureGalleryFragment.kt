/*
 * Shows a horizontally paged list of pictures, one per page, and tints the window background,
 * status bar and navigation bar with a colour the palette cache derives from the picture in view.
 * Arguments come from the "args" bundle entry, with a default PictureGalleryArgs when they are
 * absent or unreadable. onCreate marks a pending scroll only on a fresh creation, and
 * onViewCreated uses it up once the adapter is attached. The palette tint is reapplied through the
 * create listener and on every scroll, and is skipped in dark mode.
 */
package com.ralletix.ui.screen

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.spareroomuk.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.WindowInsetsControllerCompat
import unnamed.BindingFragment
import unnamed.PaletteCache
import unnamed.PictureGalleryAction
import unnamed.PictureGalleryArgs
import unnamed.PictureGalleryBinding
import unnamed.PictureScrollListener
import androidx.recyclerview.widget.PagerSnapHelper as PictureSnapHelper
import unnamed.PicturesAdapter
import unnamed.SystemUtils
import unnamed.WindowInsetsHelper
import unnamed.applyViews
import androidx.core.view.WindowCompat
import unnamed.setupBackPress
import unnamed.setupCloseToolbar
import unnamed.SwitchInvoker

@AndroidEntryPoint
class PictureGalleryFragment : BindingFragment<PictureGalleryBinding>() {

    /**
     * Caches the first read of args; the adapter callback checks isInitialized so it only
     * invalidates the menu after setItems has read the value.
     */
    private val lazyArgs: Lazy<PictureGalleryArgs> = lazy { args }

    internal val args: PictureGalleryArgs
        get() = arguments?.runCatching {
            if (SystemUtils.isAndroidTiramisuOrLater()) {
                getSerializable("args", PictureGalleryArgs::class.java)
            } else {
                // The as? cast gives null for a value of another type, which also ends in the
                // default args.
                @Suppress("DEPRECATION")
                getSerializable("args") as? PictureGalleryArgs
            }
        }?.getOrNull() ?: PictureGalleryArgs()

    @Inject
    lateinit var picturesAdapter: PicturesAdapter

    @Inject
    lateinit var paletteHelper: PaletteCache

    internal lateinit var layoutManager: LinearLayoutManager

    /**
     * Set in onCreate and cleared once used, so a view recreated later keeps its current page.
     */
    private var pendingScroll: Boolean = false

    internal fun applyPaletteBackground() {

        // In dark mode the window keeps whatever colour was last applied, such as the default set
        // at the end of onViewCreated.
        if (SystemUtils.isDarkMode(requireActivity())) {
            return
        }

        // The lambda invalidates the options menu and returns the SwitchInvoker result as a
        // nullable Int.
        val color = paletteHelper.getScrollColor(binding.recyclerView) {
            requireActivity().invalidateOptionsMenu(); SwitchInvoker(12, this).invoke(it) as Int?
        }

        activity?.window?.setBackgroundDrawable(ColorDrawable(color))
        applyStatusBarColor(color)
    }

    private fun applyStatusBarColor(color: Int) {

        // Keeps the colour's RGB but replaces its alpha with 50 of 255, for example 0xFF336699
        // becomes argb(50, 51, 102, 153).
        val alpha = 50
        val redColor = (color shr 16) and 0xFF
        val greenColor = (color shr 8) and 0xFF
        val blueColor = color and 0xFF
        val tintedColor = Color.argb(alpha, redColor, greenColor, blueColor)

        requireActivity().window?.run {
            // Content is drawn behind the system bars so the translucent tint shows the picture
            // beneath it.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = tintedColor
            navigationBarColor = tintedColor

            if (SystemUtils.isAndroidQOrLater()) {
                val keyboardHelper = SoftwareKeyboardControllerCompat(this.decorView)
                val insetsHelper: WindowInsetsControllerCompat = if (Build.VERSION.SDK_INT >= 30) {
                    WindowInsetsControllerCompat(this, decorView)
                } else {
                    WindowInsetsControllerCompat(this, decorView)
                }
                // Asks for light status bar icons so they stay readable over the tint.
                insetsHelper.setAppearanceLightStatusBars(false)
                navigationBarDividerColor = Color.TRANSPARENT
                applyViews()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scroll to the initial picture only on the first creation
        if (savedInstanceState == null) {
            pendingScroll = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = bindView(PictureGalleryBinding.inflate(inflater, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        addOnCreateListener { applyPaletteBackground() }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            // With no view cache and no initial prefetch, only the pages on screen keep bound
            // views.
            setItemViewCacheSize(0)
        }

        with(requireActivity()) {
            layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false).apply {
                initialPrefetchItemCount = 0
            }
        }

        binding.recyclerView.run {
            setLayoutManager(this@PictureGalleryFragment.layoutManager)
            // Snapping settles each fling on exactly one picture, which is the one the palette
            // colour is read from.
            PictureSnapHelper().attachToRecyclerView(this)
        }

        picturesAdapter.apply {
            init(this@PictureGalleryFragment) {
                if (lazyArgs.isInitialized()) {
                    requireActivity().invalidateOptionsMenu()
                }
            }
            setItems(
                lazyArgs.value.pictures,
                useDefaultIcon = lazyArgs.value.useDefaultIcon,
            )
        }

        // The adapter is attached after its items are set so the scroll below has a target.
        binding.recyclerView.adapter = picturesAdapter

        // Scroll to the requested picture only when the screen is first opened.
        if (pendingScroll) {
            pendingScroll = false
            binding.recyclerView.scrollToPosition(args.position)
        }

        binding.recyclerView.addOnScrollListener(
            PictureScrollListener { applyPaletteBackground() }
        )

        // The default colour tints the bars before any palette colour is known.
        applyStatusBarColor(getColor(R.color.mineshaft_to_swamp))
        setupCloseToolbar(binding.appBar.toolbar, withIcon = R.drawable.ic_close_white_with_shadow)
        // Leaving the gallery hands the details the position shown last.
        setupBackPress { PictureGalleryAction(this, 0)() }
    }

    /** The background before a palette colour is known for the picture shown. */
    val defaultAdvertColor: Int
        get() = getColor(R.color.mineshaft_to_swamp)
}
