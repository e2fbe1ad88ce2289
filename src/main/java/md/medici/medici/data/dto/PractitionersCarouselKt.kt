package md.medici.medici.data.dto

import md.medici.medici.utils.Urls

/**
 * A missing photoVersion falls back to 0, so a URL is always built.
 */
val PractitionerCarouselSlot.pictureUrl: String
	get() = Urls.getPractitionerPictureUrl(uid, photoVersion ?: 0)

/**
 * Field names differ: available maps to isAvailable, pricingModel to standardServicePrice, and
 * specialties shrink to their uids.
 */
fun PractitionerCarouselSlot.toPractitioner() = Practitioner(
	uid = this.uid,
	firstName = this.firstName,
	lastName = this.lastName,
	title = this.title,
	isAvailable = this.available,
	biography = this.biography,
	specialties = this.specialties.map(Specialty::uid),
	prettyName = this.prettyName,
	photoVersion = this.photoVersion,
	standardServicePrice = this.pricingModel,
	responseTime = this.responseTime,
	location = this.location,
	isTriage = this.isTriage
)
