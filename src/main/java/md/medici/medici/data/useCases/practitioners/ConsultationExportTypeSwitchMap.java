/*
 * Turns ConsultationExportType constants into switch labels through an array indexed by ordinal:
 * SUMMARY maps to 1, INVOICE to 2, and any other constant stays 0.
 */
package md.medici.medici.data.useCases.practitioners;

import md.medici.medici.data.dto.ConsultationExportType;

public final class ConsultationExportTypeSwitchMap {
  public static final int[] $SwitchMap$md$medici$medici$data$dto$ConsultationExportType = new int[ConsultationExportType.values().length];

  static {
    $SwitchMap$md$medici$medici$data$dto$ConsultationExportType[ConsultationExportType.SUMMARY.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$dto$ConsultationExportType[ConsultationExportType.INVOICE.ordinal()] = 2;
  }
}
