/*
 * Lists the icons a notification inbox item can carry. kotlinx.serialization matches each constant
 * to its SerialName string, so the JSON value "person_add" decodes to PERSON_ADD and encodes back
 * to the same text.
 */
package md.medici.medici.data.dto.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Icon of a notification inbox item, read and written as the lowercase SerialName strings.
 */
@Serializable
enum class NotificationItemIconType {
    @SerialName("info")
    INFO,

    @SerialName("warning")
    WARNING,

    @SerialName("pill")
    PILL,

    @SerialName("logo")
    LOGO,

    @SerialName("histogram")
    HISTOGRAM,

    @SerialName("onboard")
    ONBOARD,

    @SerialName("declined")
    DECLINED,

    @SerialName("horn")
    HORN,

    @SerialName("cash")
    CASH,

    @SerialName("translation")
    TRANSLATION,

    @SerialName("person")
    PERSON,

    @SerialName("verify")
    VERIFY,

    /**
     * The underscore is kept in the serial string, so the string matches the constant name in
     * lowercase.
     */
    @SerialName("person_add")
    PERSON_ADD,

    @SerialName("person_check")
    PERSON_CHECK,

    @SerialName("people")
    PEOPLE,

    @SerialName("confetti")
    CONFETTI,
}
