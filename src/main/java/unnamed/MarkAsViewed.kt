package unnamed

import android.content.Context
import com.ralletix.App

/** Remembers that the user opened the advert, per advert kind, so the lists can show it as viewed. */
fun SearchListRepository.markAsViewed(advertId: String, offered: Boolean) {
    val preferences = App.instance.getSharedPreferences("viewed_adverts", Context.MODE_PRIVATE)
    val key = if (offered) "offered" else "wanted"
    val viewed = preferences.getStringSet(key, emptySet()).orEmpty() + advertId
    preferences.edit().putStringSet(key, viewed).apply()
}
