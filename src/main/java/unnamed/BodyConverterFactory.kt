package unnamed

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads replies declared as String (for example AdvertApi's fad click) as the plain body text,
 * ahead of Gson; every other type is left to the next converter.
 */
class BodyConverterFactory(val kind: Int) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? =
        if (type == String::class.java) Converter<ResponseBody, String> { body -> body.string() } else null
}
