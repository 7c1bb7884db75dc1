package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.CompanyNameViewModel

/** Bottom sheet for the account's company name. */
class CompanyNameBottomSheet : BaseBottomSheet<BottomSheetListBinding>() {
    val companyNameViewModel by viewModels<CompanyNameViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        bindRoot(BottomSheetListBinding.inflate(inflater, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.run {
            setTitle(getString(R.string.company_name))
            setOnCloseClick { dismiss() }
        }
    }
}
