package unnamed

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.ralletix.spareroomuk.R

/**
 * Makes [toolbar], or the layout's R.id.toolbar when none is given, the action bar; its up button
 * shows [navigationIcon] and reaches onOptionsItemSelected as android.R.id.home.
 */
fun AppCompatActivity.setupToolbar(
    title: String = "",
    showNavigationIcon: Boolean = true,
    @DrawableRes navigationIcon: Int = R.drawable.ic_back,
    toolbar: Toolbar? = null,
) {
    setSupportActionBar(toolbar ?: findViewById<Toolbar>(R.id.toolbar) ?: return)
    supportActionBar?.apply {
        this.title = title
        setDisplayHomeAsUpEnabled(showNavigationIcon)
        if (showNavigationIcon) setHomeAsUpIndicator(navigationIcon)
    }
}
