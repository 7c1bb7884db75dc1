/*
 * Plays the video whose URI is passed in the fragment arguments, with a MediaController whose
 * anchoring is deferred until the video view is about to draw. Two buttons, upload and record
 * again, share VideoViewerClickListener and are told apart by an index. The activity window is
 * switched to edge-to-edge, with translucent status and navigation bars in the swamp colour and
 * the same colour, fully opaque, as the window background. getVideoUri reads VideoArgs through a
 * typed or an untyped Bundle path, depending on the SDK check, and returns null when the arguments
 * are missing or cannot be read.
 */
package com.ralletix.ui.screen

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController

import androidx.core.graphics.blue
import androidx.core.graphics.green
import androidx.core.graphics.red

import com.ralletix.spareroomuk.R

import dagger.hilt.android.AndroidEntryPoint

import java.io.Serializable

import javax.inject.Inject

import unnamed.BindingFragment as BaseBindingFragment
import unnamed.BundleArgs
import unnamed.ConnectivityChecker
import androidx.core.view.WindowInsetsControllerCompat
import unnamed.MediaControllerAnchorAction
import unnamed.SdkVersion
import androidx.core.view.SoftwareKeyboardControllerCompat as SoftKeyboardController
import unnamed.SystemBarUtils
import unnamed.VideoArgs
import unnamed.VideoBinding
import unnamed.VideoViewerClickListener
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.WindowCompat
import unnamed.applyBottomInsets
import unnamed.getColorCompat
import unnamed.canStyleNavigationBar
import unnamed.canReadTypedSerializable

@AndroidEntryPoint
internal class VideoViewerFragment : BaseBindingFragment<VideoBinding>() {

    @Inject
    lateinit var connectivityChecker: ConnectivityChecker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = VideoBinding.inflate(inflater, container, false)
        return attachBinding(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            btnUpload.setOnClickListener(VideoViewerClickListener(this@VideoViewerFragment, 1))

            btnRecordAgain.setOnClickListener(VideoViewerClickListener(this@VideoViewerFragment, 0))

            val mediaController = MediaController(requireContext())
            videoView.setVideoURI(getVideoUri())
            videoView.setMediaController(mediaController)
            videoView.requestFocus()
            // The listener runs once, just before the first draw, when videoView has been laid
            // out, and then removes itself, so the controller is anchored to a view with a real
            // size.
            OneShotPreDrawListener.add(videoView, MediaControllerAnchorAction(videoView, mediaController, this@VideoViewerFragment))
            videoView.start()

            // A timeout of 0 keeps the controls visible until they are hidden explicitly.
            mediaController.show(0)

            // Needed because the content is laid out under the navigation bar once the decor no
            // longer fits system windows.
            optionsBar.applyBottomInsets()

            // System bars get a translucent version of the background colour
            val oldColor = getColorCompat(R.color.swamp)
            // Alpha 50 out of 255 is about 20% opacity, while the red, green and blue of swamp are
            // kept unchanged.
            val color = Color.argb(50, oldColor.red, oldColor.green, oldColor.blue)
            val window = requireActivity().window
            if (window != null) {
                // Lets the layout extend behind the status and navigation bars, so the translucent
                // bar colours show the video underneath.
                WindowCompat.setDecorFitsSystemWindows(window, false)
                window.statusBarColor = color
                window.navigationBarColor = color
                // The navigation bar divider and style calls run only when this SDK check passes.
                if (SdkVersion.canStyleNavigationBar()) {
                    val keyboardController = SoftKeyboardController(window.decorView)
                    val insetsController: WindowInsetsControllerCompat
                    if (Build.VERSION.SDK_INT >= 30) {
                        val controller = WindowInsetsControllerCompat(window, window.decorView)
                        insetsController = controller
                    } else {
                        insetsController = WindowInsetsControllerCompat(window, window.decorView)
                    }
                    // false asks for light status bar icons, which stay readable on the dark
                    // translucent bar.
                    insetsController.setAppearanceLightStatusBars(false)
                    // A colour int of 0 is fully transparent, so no divider line shows above the
                    // navigation bar.
                    window.setNavigationBarDividerColor(0)
                    SystemBarUtils.applyNavigationBarStyle(window)
                }
            }
            // Unlike the bars, the window background uses the original opaque colour.
            activity?.window?.setBackgroundDrawable(ColorDrawable(oldColor))
        }
    }

    /**
     * Returns null when there are no arguments, reading them throws, or the args carry no uri;
     * Uri.parse itself does not validate the string.
     */
    fun getVideoUri(): Uri? {
        // Unreadable arguments are treated as missing
        val serializable: Serializable? = arguments?.let { bundle ->
            runCatching {
                // The branch picks the typed or the untyped read, and runCatching turns a throw
                // from either one into null.
                if (SdkVersion.canReadTypedSerializable()) {
                    BundleArgs.getSerializableArgs(bundle)
                } else {
                    bundle.getSerializable("args") as? VideoArgs
                }
            }.getOrNull()
        }
        val videoArgs = serializable as VideoArgs?
        return videoArgs?.uri?.let { Uri.parse(it) }
    }
}
