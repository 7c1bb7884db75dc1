package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

/** A bottom sheet whose content is a server-driven screen drawn with Compose. */
open class ComposeDialogFragment : BottomSheetDialogFragment() {

    fun setArgs(args: Serializable?, extras: Bundle?) {
        arguments = (extras ?: Bundle()).apply { putSerializable("args", args) }
    }

    fun show(host: Fragment, tag: String) = show(host.childFragmentManager, tag)
}
