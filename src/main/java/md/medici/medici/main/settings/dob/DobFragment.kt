package md.medici.medici.main.settings.dob

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.medici.R
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import java.time.LocalDate
import java.util.Optional
import md.medici.medici.MediciDialogFragment
import md.medici.medici.binding.DobBinding
import md.medici.medici.utils.ProgressIndicator
import md.medici.medici.utils.Title.ResourceText
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.extensions.getColorFromAttr
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RxBindings
import md.medici.medici.utils.rx.VisibilityComposer
import md.medici.medici.utils.textWatcher.DateFormatMask

class DobFragment : MediciDialogFragment<DobBinding, DobViewModel>(
	DobViewModel::class.java,
	DobBinding::inflate
), TitleProvider {

	companion object {
		private const val ARG_DATE = "ARG_DATE"
		private const val ARG_IS_REGISTRATION = "ARG_IS_REGISTRATION"
		private const val ARG_IS_DIALOG = "ARG_IS_DIALOG"

		fun newInstance(date: LocalDate? = null, isRegistration: Boolean = false,
										isDialog: Boolean = false): DobFragment {
			val fragment = DobFragment()
			val args = Bundle().apply {
				date?.let { putSerializable(ARG_DATE, it) }
				putBoolean(ARG_IS_REGISTRATION, isRegistration)
				putBoolean(ARG_IS_DIALOG, isDialog)
			}
			fragment.arguments = args
			return fragment
		}
	}

	override val title = ResourceText(R.string.identity_verification)

	interface DobListener {
		fun onDobConfirmed(date: LocalDate)
	}

	private val date: LocalDate? by lazy { arguments?.getSerializable(ARG_DATE) as? LocalDate }
	private val isRegistration: Boolean by lazy { arguments?.getBoolean(ARG_IS_REGISTRATION) ?: false }
	private val isDialog: Boolean by lazy { arguments?.getBoolean(ARG_IS_DIALOG) ?: false }

	private val progressIndicator by lazy { ProgressIndicator(context!!).apply { addTo(disposables) } }
	private val positiveButton: Button?
		get() = (dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)

	private fun onDobValid(isValid: Boolean) {
		if (isDialog) {
			positiveButton?.isEnabled = isValid
		}
		viewModel.buttonLoadingIndicator.valid = isValid
	}

	private fun subscribeSaveButton(saveButton: Button) {
		saveButton.clicksOnce()
			.flatMap { viewModel.birthday.take(1) }
			.flatMap {
				if (activity is DobListener) {
					Observable.fromCallable {
						it.ifPresent { dob -> (activity as DobListener).onDobConfirmed(dob) }
					}
				} else {
					viewModel.save()
				}
			}
			.catchErrorJustComplete(errorHandler)
			.subscribe {
				when {
					isDialog -> dialog?.dismiss()
					!isRegistration -> activity?.finish()
				}
			}
			.addTo(disposables)
	}

	override fun initView() {
		viewModel.buttonLoadingIndicator.buttonTitle = if (isRegistration) ResourceText(R.string.next)
		else ResourceText(R.string.save)
		viewModel.isRegistration().onNext(isRegistration)
		viewModel.showSaveButton().onNext(!isDialog)

		binding.layoutDob.dobLayout.isHintAnimationEnabled = false

		// binds activity indicator
		if (isDialog) {
			viewModel.activityIndicator.subscribe(progressIndicator)
		} else viewModel.activityIndicator.subscribe(viewModel.buttonLoadingIndicator).addTo(disposables)

		// binds buttons on dialog and on button panel
		viewModel.birthday.map { it.isPresent }
			.startWith(false)
			.distinctUntilChanged()
			.subscribe(this::onDobValid)
			.addTo(disposables)

		// binds dob in edit text view
		date?.let { viewModel.birthday.onNext(Optional.of(it)) }

		binding.layoutDob.dobEditText.addTextChangedListener(DateFormatMask(binding.layoutDob.dobEditText))
		binding.descriptionTextView.setTextColor(
			context!!.getColorFromAttr(if (isDialog) R.attr.labelColorSubtext else R.attr.labelColorPrimary))

		// shows only the spacing needed for registration or not
		viewModel.isRegistration()
			.compose(VisibilityComposer(binding.registrationSpace))
			.compose(VisibilityComposer(binding.nonRegistrationSpace, invert = true))
			.subscribe()
			.addTo(disposables)

		// shows only necessary button panel
		viewModel.showSaveButton()
			.compose(VisibilityComposer(binding.buttonPanel.root))
			.subscribe()
			.addTo(disposables)

		// disable edit text view on loading dob
		viewModel.buttonLoadingIndicator.observeLoading()
			.compose(EnabledComposer(binding.layoutDob.dobEditText, true))
			.subscribe()
			.addTo(disposables)

		with(RxBindings) {
			// binds dob in edit text to view model
			bindDate(binding.layoutDob.dobLayout, viewModel.birthday).addTo(disposables)

			// binds save button when dialog not showing
			bindLoadingButtonWithProgress(binding.buttonPanel, viewModel.buttonLoadingIndicator)
				.addTo(disposables)
		}

		// saves the date on button click
		binding.buttonPanel.let { subscribeSaveButton(it.button) }
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		showsDialog = isDialog
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val contextThemeWrapper = ContextThemeWrapper(activity!!, R.style.AppTheme)
		val builder = MaterialAlertDialogBuilder(contextThemeWrapper)
		// Get the layout inflater
		val inflater = activity!!.layoutInflater
		val view = onCreateView(inflater, null, savedInstanceState)!!

		// Set the layout for the dialog
		val alertDialog = builder.setView(view)
			.setPositiveButton(R.string.confirm, null)
			.setNegativeButton(R.string.cancel) { d, _ ->
				d.dismiss()
			}
			.setCancelable(false)
			.create()
		alertDialog.setOnShowListener {
			positiveButton?.let {
				it.isEnabled = viewModel.buttonLoadingIndicator.valid
				subscribeSaveButton(it)
			}
			if (isDialog) binding.layoutDob.dobEditText.requestFocus()
		}
		return alertDialog
	}

	fun show(activity: FragmentActivity) {
		super.show(activity.supportFragmentManager, DobFragment::class.java.simpleName)
	}
}
