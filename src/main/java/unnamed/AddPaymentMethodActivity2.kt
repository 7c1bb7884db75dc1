/*
 * Abstract activity for a screen with a toolbar, a progress bar and a save action. onCreate
 * installs the lazily inflated screen config as content view and toolbar. Pressing save calls the
 * subclass's onSubmit, and subclasses report work through setLoading, which shows the progress
 * bar, rebuilds the menu and calls onLoadingChanged. Menu methods are final, so subclasses hook in
 * only through onSubmit and onLoadingChanged.
 */
package unnamed

import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import com.ralletix.spareroomuk.R

abstract class AddPaymentMethodActivity2: BaseActivity() {

    private val screenConfig = lazy {
        ScreenConfig.inflate(this)
    }

    /**
     * Lazy so the lookup waits until first use, which must come after onCreate has set the content
     * view.
     */
    private val progressBar = lazy {
        findViewById<ProgressBar>(R.id.progress_bar)
    }

    private val container = lazy {
        screenConfig.value.container
    }

    private val errorHandler = lazy {
        ErrorDisplay.forActivity(this)
    }

    private val iconHelper = lazy {
        IconHelper(this)
    }

    private var isLoading = false

    abstract fun onSubmit()

    fun setLoading(loading: Boolean) {
        progressBar.value.visibility = if (loading) View.VISIBLE else View.GONE
        // Rebuilds the menu; onCreateOptionsMenu reads isLoading to enable or disable save.
        invalidateOptionsMenu()
        onLoadingChanged(loading)
        isLoading = loading
    }

    fun showError(error: String) {
        errorHandler.value.show(error)
    }

    /** Override to take action when loading state changes */
    open fun onLoadingChanged(loading: Boolean) {
        // no-op
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(screenConfig.value.root)
        setActionBarToolbar(screenConfig.value.toolbar)
        getToolbarActionBar()?.setHomeAsUpEnabled(true)
    }

    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.add_payment_method, menu)
        val saveItem = menu.findItem(R.id.action_save)
        // Save stays disabled while loading, so onSubmit cannot be triggered again.
        saveItem.isEnabled = !isLoading
        return true
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        val handled = when (item.itemId) {
            R.id.action_save -> {
                onSubmit()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

        // Items the superclass does not handle are treated as back navigation.
        if (!handled) {
            backDispatcher().dispatchBack()
        }

        return handled
    }

    final override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.action_save)
        val helper = iconHelper.value
        // tint the save icon with the theme's title text colour
        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.titleTextColor, typedValue, true)
        val tintColor = typedValue.data
        val icon = DrawableLoader.getDrawable(helper.context, R.drawable.stripe_ic_checkmark)!!
        // mutate keeps the tint from changing other users of the same drawable resource.
        DrawableTint.setTint(icon.mutate(), tintColor)
        item.icon = icon
        return super.onPrepareOptionsMenu(menu)
    }
}
