/*
 * Maps each statement mood to the three resources that bindContent reads, given positionally as
 * button tint, card icon and card colour.
 */
package md.medici.medici.chat.viewBinders

import com.medici.R

enum class StatementMood(
    val buttonTint: Int,
    val cardIconRes: Int,
    val cardColor: Int
) {
    HAPPY(
        R.color.bg_primary_button_selector,
        R.drawable.ic_check_mark,
        R.color.mediciGreen
    ),
    SAD(
        R.color.bg_orange_button_selector,
        R.drawable.ic_warning,
        R.color.cautionOrange
    ),
    WAITING_ROOM_EAGER(
        R.color.lightBlue,
        R.drawable.ic_join_waiting_room,
        R.color.lightBlue
    ),
    WAITING_ROOM_SATISFIED(
        R.color.disabledGray,
        R.drawable.ic_call_phone,
        R.color.disabledGray
    )
}
