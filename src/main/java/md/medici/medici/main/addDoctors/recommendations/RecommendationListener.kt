/*
 * Callbacks a recommendation row uses to get a Context and report a chosen practitioner.
 */
package md.medici.medici.main.addDoctors.recommendations

import android.content.Context
import md.medici.medici.data.dto.Practitioner

interface RecommendationListener {
    fun provideContext(): Context
    fun onPractitionerSelected(practitioner: Practitioner)
}
