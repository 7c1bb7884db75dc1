package unnamed

import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.managers.ActivityComponentManager

/**
 * Base of the app's activities: keeps the view binding set as content and handles the toolbar's
 * up button and back presses registered by fragments.
 */
abstract class BaseActivity : AppCompatActivity(), ComponentHolder {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The binding given to [bindRoot]; null before that.
     */
    var viewBinding: ViewBinding? = null

    open val binding: ViewBinding?
        get() = viewBinding

    /**
     * Keeps [binding] and returns its root, to be set as the content view.
     */
    fun bindRoot(binding: ViewBinding): View {
        viewBinding = binding
        return binding.root
    }

    /**
     * Runs [onBackPressedAction] on back presses while [owner] is at least started.
     */
    fun registerBackPressCallback(owner: LifecycleOwner, onBackPressedAction: () -> Unit) {
        onBackPressedDispatcher.addCallback(owner) { onBackPressedAction() }
    }

    /**
     * The toolbar's up button goes back; any other item is left to the default handling.
     */
    fun handleOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // Other names callers use for bindRoot and handleOptionsItemSelected.
    fun handleOptionsItem(item: MenuItem): Boolean = handleOptionsItemSelected(item)
    fun bindView(binding: ViewBinding): View = bindRoot(binding)
    fun attachBinding(binding: ViewBinding): View = bindRoot(binding)
    fun bindContent(binding: ViewBinding): View = bindRoot(binding)
    fun bindContentView(binding: ViewBinding): View = bindRoot(binding)
}
