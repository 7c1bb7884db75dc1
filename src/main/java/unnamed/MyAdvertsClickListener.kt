package unnamed

import android.view.View
import com.ralletix.model.business.AdvertItem

/** Clicks of the my-adverts list: kind 1 an advert card (its tag is the row's item), kind 2 the add button. */
class MyAdvertsClickListener(private val fragment: MyAdvertsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val model = fragment.getViewModel().quotaModel
        when (kind) {
            1 -> (view.tag as? AdvertItem)?.let { model.navigate(AdvertDestination(AdvertReference(it.advert.id))) }
            else -> model.openDraft()
        }
    }
}
