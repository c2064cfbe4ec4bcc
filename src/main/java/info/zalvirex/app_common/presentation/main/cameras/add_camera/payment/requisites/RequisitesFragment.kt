/*
 * Shows the payment requisites form and keeps RequisitesPresenter's copy in step with every edit.
 * It also enables the Next button only while the form reports valid input. On Next, the presenter
 * saves the requisites and tells this view to navigate, and the fragment then passes the
 * requisites on to the tariff choice screen. The injected presenter is also handed to Moxy, so the
 * field and Moxy's presenter are one instance.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.requisites

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.navigation.fragment.findNavController

import com.google.android.material.textfield.TextInputEditText

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentRequisitesBinding
import info.zalvirex.app_common.presentation.common.LayoutUtils
import info.zalvirex.app_common.presentation.common.activities.ABaseActivity
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_domain.feedback.Requisites

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class RequisitesFragment : ABaseFragment(FragmentRequisitesBinding::class.java),
    IRequisitesView {
    private val binding: FragmentRequisitesBinding
        get() = viewBinding as FragmentRequisitesBinding

    /**
     * Dagger fills this field, and providePresenter returns it to Moxy, so Moxy binds the injected
     * instance and does not build its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: RequisitesPresenter

    @ProvidePresenter
    fun providePresenter(): RequisitesPresenter = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? ABaseActivity)?.setTitleToolbar(R.string.title_payment_by_requisites)
        // Every TextInputEditText anywhere under the root view gets its own watcher, so any field
        // in requisitesView triggers the sync.
        for (editText in LayoutUtils.getAllChildren(
            view,
            TextInputEditText::class.java
        )) {
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // After each edit, the presenter gets the form's current requisites, so a
                    // later re-attach shows the edited values and not the stored ones.
                    presenter.requisites = binding.requisitesView.requisites
                    // The button follows isValid after each edit; before the first edit, its state
                    // is whatever the layout sets.
                    binding.btnNext.isEnabled = binding.requisitesView.isValid()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
        }
        // The requisites are read from the view at click time, not from presenter.requisites.
        binding.btnNext.setOnClickListener { presenter.onAddedRequisites(binding.requisitesView.requisites) }
    }

    override fun initViews(rootView: View) {
        loadingView = binding.pbLoading
    }

    /** IRequisitesView */
    override fun setRequisites(requisites: Requisites) {
        binding.requisitesView.requisites = requisites
    }

    override fun moveToChoicePaymentFragment() {
        // apply sets screenTitle on the object that the requisites getter returns, before it
        // becomes the navigation argument.
        findNavController().navigate(
            RequisitesFragmentDirections
                .actionPaymentRequisitesToChoicePaymentTariffFragment(binding.requisitesView.requisites
                    .apply {
                        screenTitle = getString(R.string.on_add_camera_screen)
                    })
        )
    }
}
