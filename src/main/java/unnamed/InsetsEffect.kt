package unnamed

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.view.ViewCompat

/**
 * The effect that binds a view's insets holder while a composition uses it: the view is asked to
 * dispatch its window insets again, so the holder sees the current ones.
 */
class InsetsEffect(val holder: InsetsHolder, val kind: Int, val view: View) :
    (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        ViewCompat.requestApplyInsets(view)
        return object : DisposableEffectResult {
            override fun dispose() {}
        }
    }
}
