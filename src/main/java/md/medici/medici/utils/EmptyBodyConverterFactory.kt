/*
 * Wraps the next Retrofit response body converter so a body with content length zero yields Unit
 * instead of being parsed.
 */
package md.medici.medici.utils

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class EmptyBodyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type?, annotations: Array<Annotation>?, retrofit: Retrofit?
    ): Converter<ResponseBody, *>? {
        val converter = retrofit!!.nextResponseBodyConverter<Any>(this, type!!, annotations!!)
        // An unknown length of -1 still goes to the delegate converter.
        return Converter<ResponseBody, Any> { input ->
            if (input.contentLength() == 0L) Unit else converter.convert(input)
        }
    }
}
