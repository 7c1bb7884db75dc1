package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import com.ralletix.ui.screen.PostAdvertActivity

/** Intents that open the post-advert flow for a new advert of the given type. */
object PostAdvertIntentFactory {
    @JvmStatic
    fun create(type: Any?, fragment: Fragment): Intent =
        Intent(fragment.requireContext(), PostAdvertActivity::class.java).putExtra("args", NewAdvertArgs(type))
}
