/*
 * The texts come from a depth-first walk that switches from the view tree to Compose semantics at
 * each Compose root. The picture comes from drawing the decor view into a bitmap under
 * Robolectric's native graphics mode.
 */
package com.ralletix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start (README), not a test: starts the server stand-in, launches the launcher
 * activity the manifest names, prints the texts on its screen and writes a PNG of it to
 * target/start.png. Run with `mvn -B test -Dtest=StartProgram`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartProgram : ServerTest() {

    @Test
    fun start() {
        val activity = Launcher.start()
        // Idling two seconds of main looper time runs delayed work posted during start, which
        // setup() alone leaves queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val root = activity.window.decorView
        println("${activity.javaClass.name} shows:")
        texts(root).forEach { println("  $it") }

        // A window not yet measured has width or height 0, and createBitmap rejects zero sizes, so
        // both are held at 1 or more.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and its target directory must already
        // exist for the stream to open.
        val png = File("target/start.png")
        // The quality argument is ignored for PNG, which is lossless.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen written to ${png.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    /**
     * Hidden views are pruned with all their children, since isShown is false when the view or any
     * ancestor is not visible.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Blank texts are dropped, and a TextView's children are never walked.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        // Compose content holds no TextViews, so its texts are read from the unmerged semantics
        // tree instead.
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each node's own Text entries come before its children's, in tree order, and nodes without
     * Text add nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
