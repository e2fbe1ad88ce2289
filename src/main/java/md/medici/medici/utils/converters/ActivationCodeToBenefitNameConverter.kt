package md.medici.medici.utils.converters

import android.content.Context
import md.medici.medici.data.dto.ActivationCode
import md.medici.medici.utils.Converter

/**
 * The name of the benefit package an activation code belongs to; "" when it has none.
 */
class ActivationCodeToBenefitNameConverter(private val context: Context) : Converter<ActivationCode, String> {

    override fun convert(value: ActivationCode): String = value.benefitPackageName.orEmpty()
}
