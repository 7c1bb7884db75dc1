/*
 * Hosts an AdvertBottomSheetFragment in the activity's content area and passes it the launching
 * intent's extras as its arguments.
 */
package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Shows one advert's card in an [AdvertBottomSheetFragment]; the advert comes in [ADVERT_EXTRA]. */
class AdvertBottomSheetActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after a recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = AdvertBottomSheetFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    companion object {
        const val ADVERT_EXTRA = "advert"
    }
}
