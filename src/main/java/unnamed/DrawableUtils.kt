package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import com.ralletix.ui.screen.NavHostActivity
import java.io.Serializable

object DrawableUtils {
    /** Opens NavHostActivity on the screen the args name; NavHostActivity reads them from the "args" extra. */
    fun openFragment(fragment: Fragment, args: Any?, flags: Int) {
        val intent = Intent(fragment.requireActivity(), NavHostActivity::class.java)
        intent.putExtra("args", args as Serializable?)
        fragment.startActivity(intent)
    }
}
