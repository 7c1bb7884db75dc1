package com.ralletix.ui.search

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.clickable
import com.ralletix.ui.screen.composeRoot
import com.ralletix.ui.screen.texts
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.AppModule

/** The search results screen as a user reaches it: the start screen's rooms tile, a typed place, its suggestion. */
class ResultsScreen(val activity: Activity) {

    companion object {
        /** Starts the program, signs [email] in when given, and opens the results for [place]. */
        fun open(place: String, email: String? = null, password: String? = null): ResultsScreen {
            val screen = ResultsScreen(Launcher.start())
            screen.idle()
            if (email != null) AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login(email, password!!)
            val root = screen.waitFor { composeRoot(screen.activity.window.decorView) }
            screen.waitFor { clickable(root.semanticsOwner.unmergedRootSemanticsNode, screen.activity.getString(R.string.rooms_properties)) }
                .config[SemanticsActions.OnClick].action!!.invoke()
            screen.waitFor { screen.activity.findViewById<EditText>(R.id.searchEditText)?.takeIf { it.isShown } }.apply { requestFocus() }.setText(place.take(4))
            val suggestions = screen.activity.findViewById<RecyclerView>(R.id.suggestionsRecyclerView)
            screen.waitFor { (0 until suggestions.childCount).map { suggestions.getChildAt(it) }.firstOrNull { place in texts(it) } }.performClick()
            return screen
        }
    }

    /** The windows shown: a dialog (a sheet) over the screen, if one is open, then the screen's own. */
    private fun windows(): List<View> =
        listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)

    /** The texts shown on the screen now. */
    fun texts(): List<String> = windows().flatMap { texts(it) }

    /** The results row whose texts hold [title]. */
    fun row(title: String): View = waitFor {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { title in texts(it) }
    }

    /** Taps the button or row (a view, or a Compose node) that shows [text]. */
    fun tap(text: String) = waitFor { windows().firstNotNullOfOrNull { clickableIn(it, text) } }.invoke()

    /** The user's back press. */
    fun back() {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle()
    }

    private fun clickableIn(view: View, text: String): (() -> Unit)? {
        if (!view.isShown) return null
        if (view is ViewRootForTest) {
            val node = clickable(view.semanticsOwner.unmergedRootSemanticsNode, text) ?: return null
            return { node.config[SemanticsActions.OnClick].action!!.invoke() }
        }
        if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { clickableIn(view.getChildAt(it), text) }?.let { return it }
        return if (view.hasOnClickListeners() && text in texts(view)) ({ view.performClick() }) else null
    }

    fun idle() = ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)

    /** Waits up to 5 s for [get] to give a value, letting the main looper and the app's tasks run. */
    fun <T : Any> waitFor(get: () -> T?): T {
        repeat(50) {
            idle()
            runCatching(get).getOrNull()?.let { return it }
            Thread.sleep(100)
        }
        return get() ?: throw AssertionError("not shown; the screen shows: ${texts()}")
    }
}
