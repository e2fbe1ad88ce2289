/*
 * Shows an activation code's benefit package in a modal dialog and exposes the dialog as an
 * Observable. Subscribing inflates the layout, fills the title and the row list through the same
 * adapter model the entry screen uses, and shows the dialog. The Done button's listener dismisses
 * it and completes the stream, and disposing the subscription dismisses it too.
 */
package md.medici.medici.main.settings.activationCodes.benefitsDialog

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.medici.R
import io.reactivex.Observable
import md.medici.medici.binding.DialogBenefitsBinding
import md.medici.medici.data.dto.ActivationCode
import md.medici.medici.main.settings.activationCodes.enterActivationCode.EnterActivationCodeRowLayout
import md.medici.medici.main.settings.activationCodes.enterActivationCode.EnterActivationCodeViewAdapterModel
import md.medici.medici.utils.recyclerView.MediciAdapter

class BenefitsDialog(val context: Context) {
    fun show(activationCode: ActivationCode): Observable<Unit> {
        // Nothing is built until subscription, so each subscriber gets its own freshly inflated
        // dialog.
        return Observable.create<Unit> { emitter ->
            val binding = DialogBenefitsBinding.inflate(LayoutInflater.from(context))
            binding.codeNameTextView.text = activationCode.benefitPackageName
            val adapter = MediciAdapter<EnterActivationCodeRowLayout>(EnterActivationCodeRowLayout.Companion::inflate)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            // The adapter model turns the code into rows, so the list shows the same rows as the
            // entry screen for the same code.
            adapter.update(EnterActivationCodeViewAdapterModel(context, activationCode))

            // With cancelling turned off, back presses and outside taps do not close it, so Done
            // is the only way the stream can finish.
            val builder = MaterialAlertDialogBuilder(ContextThemeWrapper(context, R.style.AppTheme))
                .setView(binding.root)
                .setCancelable(false)
                .setPositiveButton(R.string.done, DismissClickListener(emitter))

            val dialog = builder.show()
            // Disposing the subscription before Done is pressed closes the dialog, so it does not
            // outlive its observer.
            emitter.setCancellable { dialog.dismiss() }
        // Emits once, after the dialog has been confirmed
        }.takeLast(1)
    }
}
