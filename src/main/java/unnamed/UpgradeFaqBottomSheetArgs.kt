package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.ralletix.ui.screen.UpgradeFaqType

/** The arguments of the upgrade FAQ sheet: the question it answers. */
data class UpgradeFaqBottomSheetArgs(val faqType: UpgradeFaqType) : NavArgs {
    fun toBundle(): Bundle = bundleOf("faqType" to faqType)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpgradeFaqBottomSheetArgs =
            UpgradeFaqBottomSheetArgs(bundle.getSerializable("faqType") as UpgradeFaqType)
    }
}
