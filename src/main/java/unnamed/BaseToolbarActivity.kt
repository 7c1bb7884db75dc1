package unnamed

import android.os.Bundle
import androidx.annotation.StringRes
import com.google.android.material.appbar.MaterialToolbar
import com.ralletix.spareroomuk.R
import com.ralletix.App

abstract class BaseToolbarActivity : BaseActivity() {

    /**
     * Resolved on first access, which must come after the application object exists; onCreate
     * triggers it.
     */
    val appComponent: AppModule by lazy { (application as App).appComponent }

    @JvmField
    var resumed = false

    @JvmField
    var destroyed = false

    internal companion object {

        fun registerBackPressCallback(owner: BaseToolbarActivity, onBackPressAction: () -> Unit) {
            // Drops any earlier callback first, so that repeated registrations leave only one
            // back-press handler active.
            owner.cancelBackPressCallback()
            owner.backPressCallback = BackPressCallback(onBackPressAction, owner)
                .also { owner.onBackPressedDispatcher.addCallback(owner, it) }
        }

        fun setupCloseToolbar(entity: BaseToolbarActivity, action: DispatchAction? = null) {
            val toolbar = entity.findViewById<MaterialToolbar>(R.id.toolbar)
            // Screens without a toolbar view are left unchanged.
            if (toolbar != null) {
                toolbar.title = null
                toolbar.setNavigationIcon(R.drawable.ic_close)
                // Runs the given action, or closes the screen when none is given.
                toolbar.setNavigationOnClickListener {
                    if (action != null) action.invoke() else entity.finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate, so injected fields are unset until then and must
        // not be used earlier.
        appComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Cleared again in onPause, so it is true only between onResume and onPause.
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
    }

    /**
     * Failures while cancelling are caught and returned in the Result rather than thrown to the
     * caller.
     */
    fun cancelBackPressCallback() =
        runCatching {
            backPressCallback?.remove()
        }

    fun getFormattedString(@StringRes resId: Int, vararg args: Any): String {
        return ResourceUtils.getString(this, resId, *args)
    }

    @JvmField
    internal var backPressCallback: BackPressCallback? = null
}
