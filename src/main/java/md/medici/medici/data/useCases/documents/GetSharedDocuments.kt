/*
 * Request to pull shared text or files out of an incoming share intent.
 */
package md.medici.medici.data.useCases.documents

import android.content.Intent
import md.medici.medici.data.dto.SharedContent
import md.medici.medici.data.useCases.UseCase

class GetSharedDocuments(val intent: Intent) : UseCase<SharedContent?>
