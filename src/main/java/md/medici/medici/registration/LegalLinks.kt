/*
 * Contract for supplying a privacy-policy URL and a terms URL as strings.
 */
package md.medici.medici.registration

interface LegalLinks {
  fun getPrivacyPolicyUrl(): String
  fun getTermsUrl(): String
}
