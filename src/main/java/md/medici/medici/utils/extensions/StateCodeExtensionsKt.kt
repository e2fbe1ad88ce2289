/*
 * Converts between state codes and full state names in both directions. Lookup from text accepts
 * either form; display helpers give the full name alone or with the code.
 */
package md.medici.medici.utils.extensions

import md.medici.medici.data.dto.StateCode

/**
 * Checks every constant in declaration order against both its code and its full name, ignoring
 * case. For example, "ny" and "new york" both give NY, while "California (CA)" from the display
 * helper below gives null.
 */
fun String.getToStateCode(): StateCode? =
    StateCode.values().firstOrNull { state ->
        state.name.equals(this, true) ||
            state.getDisplayName().equals(this, true)
    }

/**
 * This when has no else branch, so it compiles only while it covers every constant; adding a
 * constant means adding its name here. The lookup above depends on these names too.
 */
fun StateCode.getDisplayName(): String =
    when (this) {
        StateCode.AL -> "Alabama"
        StateCode.AK -> "Alaska"
        StateCode.AZ -> "Arizona"
        StateCode.AR -> "Arkansas"
        StateCode.CA -> "California"
        StateCode.CO -> "Colorado"
        StateCode.CT -> "Connecticut"
        StateCode.DE -> "Delaware"
        StateCode.DC -> "District of Columbia"
        StateCode.FL -> "Florida"
        StateCode.GA -> "Georgia"
        StateCode.HI -> "Hawaii"
        StateCode.ID -> "Idaho"
        StateCode.IL -> "Illinois"
        StateCode.IN -> "Indiana"
        StateCode.IA -> "Iowa"
        StateCode.KS -> "Kansas"
        StateCode.KY -> "Kentucky"
        StateCode.LA -> "Louisiana"
        StateCode.ME -> "Maine"
        StateCode.MD -> "Maryland"
        StateCode.MA -> "Massachusetts"
        StateCode.MI -> "Michigan"
        StateCode.MN -> "Minnesota"
        StateCode.MS -> "Mississippi"
        StateCode.MO -> "Missouri"
        StateCode.MT -> "Montana"
        StateCode.NE -> "Nebraska"
        StateCode.NV -> "Nevada"
        StateCode.NH -> "New Hampshire"
        StateCode.NJ -> "New Jersey"
        StateCode.NM -> "New Mexico"
        StateCode.NY -> "New York"
        StateCode.NC -> "North Carolina"
        StateCode.ND -> "North Dakota"
        StateCode.OH -> "Ohio"
        StateCode.OK -> "Oklahoma"
        StateCode.OR -> "Oregon"
        StateCode.PA -> "Pennsylvania"
        StateCode.RI -> "Rhode Island"
        StateCode.SC -> "South Carolina"
        StateCode.SD -> "South Dakota"
        StateCode.TN -> "Tennessee"
        StateCode.TX -> "Texas"
        StateCode.UT -> "Utah"
        StateCode.VT -> "Vermont"
        StateCode.VA -> "Virginia"
        StateCode.WA -> "Washington"
        StateCode.WV -> "West Virginia"
        StateCode.WI -> "Wisconsin"
        StateCode.WY -> "Wyoming"
    }

/**
 * For example, CA gives "California (CA)".
 */
fun StateCode.getDisplayNameWithCode(): String = "${getDisplayName()} ($name)"
