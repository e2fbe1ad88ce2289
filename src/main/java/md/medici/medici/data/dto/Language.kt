package md.medici.medici.data.dto

import com.medici.R
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import timber.log.Timber
import md.medici.medici.utils.extensions.asLanguage
import md.medici.medici.utils.extensions.toJavaDisplayName

@Serializable
enum class Language(val customName: Int = 0) {
  @SerialName("en") EN,
  @SerialName("en-US") EN_ALT1,
  @SerialName("en-ZA") EN_ALT2,
  @SerialName("es") ES,
  @SerialName("es-ES") ES_ALT1,
  @SerialName("af") AF,
  @SerialName("fr") FR,
  @SerialName("tl") TL,
  @SerialName("de") DE,
  @SerialName("ar") AR,
  @SerialName("ru") RU,
  @SerialName("it") IT,
  @SerialName("hi") HI,
  @SerialName("bn") BN,
  @SerialName("zh-CN") ZH(R.string.language_chinese_simplified),
  @SerialName("zh") ZH_ALT1,
  @SerialName("zh-cn") ZH_ALT2,
  @SerialName("zh-TW") ZH_TW(R.string.language_chinese_traditional),
  @SerialName("zh-tw") ZH_TW_ALT1,
  @SerialName("ur") UR,
  @SerialName("pl") PL,
  @SerialName("vi") VI,
  @SerialName("ja") JA,
  @SerialName("ko") KO,
  @SerialName("km") KM,
  @SerialName("hmn") HMN,
  @SerialName("th") TH,
  @SerialName("my") MY,
  @SerialName("id") ID,
  @SerialName("xh") XH,
  @SerialName("zu") ZU,
  @SerialName("hy") HY,
  @SerialName("cs") CS,
  @SerialName("da") DA,
  @SerialName("nl") NL,
  @SerialName("eo") EO,
  @SerialName("fi") FI,
  @SerialName("ka") KA,
  @SerialName("el") EL,
  @SerialName("ms") MS,
  @SerialName("ku") KU(R.string.language_kurdish),
  @SerialName("nb") NB(R.string.language_norwegian),
  @SerialName("nN") NB_ALT1,
  @SerialName("fa") FA,
  @SerialName("pt") PT,
  @SerialName("ro") RO,
  @SerialName("sv") SV,
  @SerialName("tr") TR;

  /**
   * Returns the Primary language stated in the Enum. I.e Alternate languages return the Primary
   * language for reference
   */
  val primary by lazy {
    // Strips "_ALT" plus one digit, e.g. ZH_TW_ALT1 becomes ZH_TW; valueOf throws unless that base
    // constant exists.
    if (isAlternative) {
      valueOf(alternateRegex.replace(name, ""))
    } else {
      this // Fallback
    }
  }

  val isAlternative: Boolean
    get() = name.contains(alternateRegex)

  /**
   * Returns true if the Java displayName is not empty, i.e. the language is in supportedLanguages.
   */
  val isSupported: Boolean
    get() = this in supportedLanguages

  companion object {

    /**
     * The device locale resolves to its primary language, falling back to EN when unsupported.
     */
    val deviceOrDefault: Language
      get() = Locale.getDefault().toLanguageTag().asLanguage.primary
        .takeIf { it.isSupported }
        // Fallback to English
        ?: EN

    /**
     * Must stay declared before alternatives and supportedLanguages, which read it through
     * isAlternative while the companion initialises.
     */
    private val alternateRegex = "_ALT[0-9]".toRegex()
    val alternatives = values().filter { it.isAlternative }
    // Lazy: the display names go through the enum's serializer, which the companion only holds
    // once it has initialised.
    val supportedLanguages by lazy {
      values().filter {
        // A language whose display name throws is logged and left out of the supported list.
        try { it.toJavaDisplayName.isNotEmpty() } catch (e: Exception) {
          Timber.e(e)
          false
        }
      }.sortedBy { it.toJavaDisplayName }
    }
  }
}
