/*
 * Fragment that collects billing requisites, keeps the presenter's copy in sync as the user types,
 * and navigates once the presenter reports success. Requisites from the navigation arguments are
 * shown on creation. Any blank tariff name or screen title in them is filled from what the view
 * already holds. The screen title then decides where finishWithSuccess goes: back to the main
 * flow, or on to tariff choice.
 */
package info.zalvirex.app_common.presentation.main.payment.bill

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.textfield.TextInputEditText
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentRequestBillBinding
import info.zalvirex.app_common.presentation.common.LayoutUtils
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_common.presentation.main.MainFlowFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.AddCameraResult
import info.zalvirex.app_domain.feedback.Requisites
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class RequestBillFragment : ABaseFragment(FragmentRequestBillBinding::class.java), IRequestBillView {

    /**
     * Dagger fills this field, and providePresenter hands the same instance to Moxy, so
     * InjectPresenter does not build a second one.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: RequestBillPresenter

    private val binding get() = viewBinding as FragmentRequestBillBinding

    private val args: RequestBillFragmentArgs by navArgs()

    @ProvidePresenter
    fun providePresenter(): RequestBillPresenter = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Runs after super.onCreateView so the binding exists before setRequisites reads the
        // requisites view.
        args.requisites?.let { setRequisites(it) }
        return view
    }

    override fun initViews(view: View) {
        binding.toolbar.setupWithNavController(findNavController())
        setLoadingView(binding.pbLoading)

        // Every TextInputEditText found under the root view gets the same watcher.
        for (view in LayoutUtils.getAllChildren(view, TextInputEditText::class.java)) {
            view.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    binding.btnNext.isEnabled = binding.requisitesView.isValid()
                    // The presenter gets a copy, so it holds a separate object from the one the
                    // view keeps editing.
                    presenter.requisites = binding.requisitesView.requisites.copy()
                }
            })
        }

        binding.btnNext.setOnClickListener {
            // Sends the view's live requisites object, not a copy, along with camera billing and
            // tariff taken straight from the navigation arguments.
            presenter.onAddedRequisites(
                binding.requisitesView.requisites,
                args.cameraBilling,
                tariff = args.tariff
            )
        }
    }

    override fun setRequisites(requisites: Requisites) {
        val old = binding.requisitesView.requisites

        // Mutates the incoming object: a null or blank tariff name, such as " ", is replaced by
        // the one currently shown. screenTitle below follows the same rule.
        requisites.tariffName.let {
            if (it.isNullOrBlank())
                requisites.tariffName = old.tariffName
        }
        requisites.screenTitle.let {
            if (it.isNullOrBlank())
                requisites.screenTitle = old.screenTitle
        }


        binding.requisitesView.requisites = requisites
    }

    override fun finishWithSuccess() {
        // Matches on the displayed title text. If it equals the on_choosing_tariff_screen string,
        // the user returns to the main flow with REQUISITES_ON_PAYMENT and camera id "0". Any
        // other title, including null, leads to tariff choice.
        when (binding.requisitesView.requisites.screenTitle) {
            getString(R.string.on_choosing_tariff_screen) -> {
                findNavController().navigate(
                    R.id.action_requestBillFragment_to_mainFlowFragment,
                    MainFlowFragment.createBundle(result = AddCameraResult.REQUISITES_ON_PAYMENT, cameraId = "0")
                )
            }
            else -> {
                // Retitles the view's own requisites object to the on_paid_screen string before
                // passing it on, so the next screen receives that title.
                val requisites = binding.requisitesView.requisites.also {
                    it.screenTitle = getString(R.string.on_paid_screen)
                }
                findNavController()
                    .navigate(RequestBillFragmentDirections.actionRequestBillFragmentToChoicePaymentTariffFragment(requisites))
            }
        }
    }

}
