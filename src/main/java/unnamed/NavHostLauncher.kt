package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import com.ralletix.ui.screen.NavHostActivity
import java.io.Serializable

/** Opens a screen in a new NavHostActivity, which reads it from the "args" extra; the result comes back under [requestCode]. */
object NavHostLauncher {
    @Suppress("DEPRECATION")
    fun start(fragment: Fragment, args: Serializable, requestCode: Int) {
        val intent = Intent(fragment.requireContext(), NavHostActivity::class.java).putExtra("args", args)
        fragment.startActivityForResult(intent, requestCode)
    }
}
