package unnamed

import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable

/** While [loading], the button shows a spinning indicator as its icon and can't be tapped. */
fun MaterialButton.setLoading(loading: Boolean) {
    icon = if (loading) {
        IndeterminateDrawable.createCircularDrawable(context, CircularProgressIndicatorSpec(context, null))
    } else {
        null
    }
    isEnabled = !loading
}
