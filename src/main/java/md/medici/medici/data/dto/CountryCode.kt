package md.medici.medici.data.dto

import android.content.Context
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import md.medici.medici.utils.CountryDetector
import md.medici.medici.utils.isProdBuild

@Serializable
enum class CountryCode {
    /**
     * These lowercase serial names are the JSON form and also the value of code, so renaming one
     * changes both.
     */
    @SerialName("us")
    US,

    @SerialName("za")
    ZA,

    @SerialName("na")
    NA;

    // Serial name of the constant, without the JSON string quotes. A getter, because the enum
    // entries are built before the companion that the serializer reads.
    val code: String
        get() = Json.encodeToString(this).removeSurrounding("\"")

    companion object {
        // The second argument is true only outside production builds.
        fun from(context: Context) =
            CountryDetector.getDeviceCountryCode(context, !isProdBuild())
    }
}
