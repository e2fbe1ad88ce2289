/*
 * Serves as the shared base for consultation summary screens. It supplies the screen title and
 * reads the Consultation from the fragment arguments. It attaches a MediciAdapter of
 * ConsultSummaryItemLayout rows to the binding's RecyclerView in a vertical linear list.
 * Subclasses fill the adapter and handle declined-payment clicks.
 */
package md.medici.medici.main.settings.consultSummary

import androidx.recyclerview.widget.LinearLayoutManager
import com.medici.R
import md.medici.medici.MediciFragment
import md.medici.medici.binding.FragmentConsultSummaryBinding
import md.medici.medici.data.dto.Consultation
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.recyclerView.MediciAdapter

abstract class ConsultSummaryBaseFragment
    :
    MediciFragment<FragmentConsultSummaryBinding, ConsultSummaryViewModel>(
        ConsultSummaryViewModel::class.java,
        FragmentConsultSummaryBinding::inflate
    ),
    TitleProvider,
    ReceiverMarker,
    DeclinedPaymentClickListener {

    override val title: Title.ResourceText = Title.ResourceText(R.string.consult_summary)

    internal val adapter: MediciAdapter<ConsultSummaryItemLayout> = MediciAdapter(ConsultSummaryItemLayout.Companion::inflate)

    // The value is read under the Consultation class's simple name, the same key that newInstance
    // writes. It throws if the arguments are missing or hold no Consultation there. Because it is
    // lazy, the first access decides the value for the fragment's lifetime.
    internal val consultation: Consultation by lazy {
        (arguments!!.getSerializable(Consultation::class.java.simpleName) as? Consultation)!!
    }

    override fun initView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }
}
