package unnamed

import android.os.LocaleList
import android.text.style.LocaleSpan
import java.util.Locale

object TextLocaleHelper {
    /**
     * Returns a [LocaleSpan] holding the locales of [languageList].
     */
    fun toLocaleSpan(languageList: LocaleList2): Any {
        // Order is kept; a platformLocale that is not an AndroidLocale throws ClassCastException.
        val unboxedList: List<Locale> = languageList.locales.map {
            (it.platformLocale as AndroidLocale).locale
        }
        return LocaleSpan(LocaleList(*unboxedList.toTypedArray()))
    }

    /**
     * Sets the locales of [languageList] as the text locales of [paint].
     */
    fun applyTextLocales(paint: LocaleTextPaint, languageList: LocaleList2) {
        val unboxedList: List<Locale> = languageList.locales.map {
            (it.platformLocale as AndroidLocale).locale
        }
        // Same conversion as toLocaleSpan, applied to the paint instead of a span.
        paint.setTextLocales(LocaleList(*unboxedList.toTypedArray()))
    }
}
