/*
 * Defines the callbacks that consultation history list items use to get a Context and report taps.
 */
package md.medici.medici.main.settings.consultHistory

import android.content.Context

import md.medici.medici.data.dto.Consultation

interface ConsultHistoryListener {
	fun provideContext(): Context
	fun onConsultationClick(consultation: Consultation)
}
