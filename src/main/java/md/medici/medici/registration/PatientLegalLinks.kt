/*
 * Supplies fixed privacy-policy and terms URL strings for the patient variant of LegalLinks.
 */
package md.medici.medici.registration

class PatientLegalLinks : LegalLinks {
  override fun getPrivacyPolicyUrl(): String {
    return "https://www.vendor.example/za/privacy-policy-patient"
  }

  override fun getTermsUrl(): String {
    return "https://www.vendor.example/za/terms"
  }
}
