/*
 * Supplies fixed privacy-policy and terms URL strings for the HIPAA variant of LegalLinks.
 */
package md.medici.medici.registration

class HipaaLegalLinks : LegalLinks {
  override fun getPrivacyPolicyUrl(): String {
    return "https://vendor.example/hipaa-privacy"
  }

  override fun getTermsUrl(): String {
    return "https://vendor.example/terms_privacy/"
  }
}
