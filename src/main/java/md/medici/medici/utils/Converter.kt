package md.medici.medici.utils

/**
 * Turns a value of one type into another.
 */
interface Converter<TIn, TOut> {
    fun convert(value: TIn): TOut
}
