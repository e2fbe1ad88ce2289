/*
 * Derives a picture URL and a Practitioner from a carousel slot. The Practitioner mapping copies
 * each field as it is, except specialties, which become a list of their uids.
 */
package md.medici.medici.data.dto

import md.medici.medici.utils.Urls

/**
 * A missing photoVersion is passed to Urls as 0, so a URL can be built even when the slot has no
 * photo version.
 */
val PractitionerCarouselSlot.pictureUrl: String
	get() = Urls.getPractitionerPictureUrl(uid, photoVersion ?: 0)

/**
 * Specialties shrink to their uids.
 */
fun PractitionerCarouselSlot.toPractitioner() = Practitioner(
	uid = this.uid,
	firstName = this.firstName,
	lastName = this.lastName,
	title = this.title,
	available = this.available,
	biography = this.biography,
	specialties = this.specialties.map(Specialty::uid),
	prettyName = this.prettyName,
	photoVersion = this.photoVersion,
	pricingModel = this.pricingModel,
	responseTime = this.responseTime,
	location = this.location,
	isTriage = this.isTriage
)
