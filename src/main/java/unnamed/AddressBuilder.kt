package unnamed

import android.app.Application
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.ralletix.spareroomuk.R

/**
 * Builds the texts of the address and listing screens from the app's resources; [kind] tells the
 * screens apart.
 */
class AddressBuilder {
    val application: Application
    val errorTranslator: ErrorTranslator
    val featureFlags: FeatureFlags?
    val kind: Int

    constructor(application: Application, errorTranslator: ErrorTranslator, kind: Int) {
        this.application = application
        this.errorTranslator = errorTranslator
        this.featureFlags = null
        this.kind = kind
    }

    constructor(errorTranslator: ErrorTranslator, featureFlags: FeatureFlags, application: Application) {
        this.application = application
        this.errorTranslator = errorTranslator
        this.featureFlags = featureFlags
        this.kind = -1
    }

    fun getString(@StringRes id: Int, vararg args: Any?): String = ResourceUtils.getString(application, id, *args)

    fun getDimension(@DimenRes id: Int): Float = application.resources.getDimension(id)

    fun getColor(@ColorRes id: Int): Int = ResourceUtils.getColor(application, id)

    /** The text shown for a failure that came without its own message. */
    fun errorMessage(code: String?): String = getString(R.string.something_has_gone_wrong)

    companion object {
        /** The header row of an address sheet. */
        fun header(title: String) = SheetHeader(title)
    }
}
