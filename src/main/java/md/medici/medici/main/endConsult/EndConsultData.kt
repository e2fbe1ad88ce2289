/*
 * Carries a consult's closing notes, CPT code and ICD codes as one Serializable value, each
 * defaulting to empty.
 */
package md.medici.medici.main.endConsult

import java.io.Serializable
import md.medici.medici.data.dto.IcdCode

class EndConsultData(
    val notes: String = "",
    val cptCode: String = "",
    val icdCodes: Array<IcdCode> = arrayOf()
) : Serializable
