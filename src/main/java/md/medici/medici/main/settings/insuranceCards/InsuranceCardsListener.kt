package md.medici.medici.main.settings.insuranceCards

import md.medici.medici.data.dto.InsuranceCard

/***
 * Callbacks for selecting an insurance card and for adding a new one.
 */
interface InsuranceCardsListener {
  /**
   * Receives the selected card itself; addCard takes no argument.
   */
  fun selectCard(insurance: InsuranceCard)
  fun addCard()
}
