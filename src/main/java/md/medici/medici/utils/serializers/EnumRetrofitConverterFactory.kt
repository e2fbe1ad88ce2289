/*
 * Lets Retrofit turn enum values used as string parameters into text through the asString
 * extension; for any non-enum type it returns null, so Retrofit moves on to other converter
 * factories.
 */
package md.medici.medici.utils.serializers

import java.lang.reflect.Type

import md.medici.medici.utils.extensions.asString

import retrofit2.Converter
import retrofit2.Retrofit

class EnumRetrofitConverterFactory : Converter.Factory() {
	override fun stringConverter(
		type: Type,
		annotations: Array<Annotation>,
		retrofit: Retrofit
	): Converter<Any, String>? {
		return if(type is Class<*> && type.isEnum)
			object : Converter<Any, String> {
				override fun convert(value: Any?): String? {
					return (value as Enum<*>).asString(type)
				}
			}

		else null
	}
}
