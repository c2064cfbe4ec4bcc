/*
 * Shows the tariff choice screen in one of two modes, picked from the screen title inside the
 * Requisites navigation argument. onCreateView hands the argument to the presenter and sets state.
 * initViews and moveToMainFlow both read state, so they rely on onCreateView having run first.
 * Pressing next writes the checked radio button's text into the presenter's requisites and then
 * asks the presenter to continue. moveToMainFlow, the IChoicePayment callback, either closes the
 * add-camera flow with a result or navigates to the main flow.
 */
package info.zalvirex.app_common.presentation.main.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentChoicePaymentTariffBinding
import info.zalvirex.app_common.presentation.common.activities.ABaseActivity
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_common.presentation.main.MainFlowFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.AddCameraFlowFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.AddCameraResult
import info.zalvirex.app_domain.feedback.Requisites
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ChoicePaymentTariffFragment : ABaseFragment(
  FragmentChoicePaymentTariffBinding::class.java
), IChoicePayment {

  private enum class State {
    ON_PAID, ON_ADD
  }

  private val args: ChoicePaymentTariffFragmentArgs by navArgs()

  @Inject
  @InjectPresenter
  lateinit var presenter: ChoicePaymentTariffPresenter

  /**
   * The ON_ADD default is always overwritten in onCreateView, which throws rather than keep it
   * when the title is unknown.
   */
  private var state: State = State.ON_ADD

  @ProvidePresenter
  fun providePresenter(): ChoicePaymentTariffPresenter = presenter

  private val binding get() = viewBinding as FragmentChoicePaymentTariffBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? =
    super.onCreateView(inflater, container, savedInstanceState).apply {
      presenter.requisites = args.requisites
      // The title is compared with localized string resources, so it must have been built from
      // those same resources. A null requisites or title falls to the else branch and throws
      // IllegalStateException.
      state = when (presenter.requisites?.screenTitle) {
        getString(R.string.on_add_camera_screen) ->
          State.ON_ADD
        getString(R.string.on_paid_screen) ->
          State.ON_PAID
        else -> throw IllegalStateException("Unexpected state")
      }
    }

  override fun initViews(view: View) {
    super.initViews(view)
    with(binding) {
      when (state) {
        State.ON_ADD -> {
          // In add mode the fragment's own toolbar is hidden and the host activity's toolbar title
          // is set instead.
          toolbar.visibility = View.GONE
          tvAd.text = getString(R.string.tariff_ad_when_adding)
          (activity as? ABaseActivity)?.setTitleToolbar(R.string.invoicing_term)
        }
        State.ON_PAID -> {
          toolbar.visibility = View.VISIBLE
          tvAd.text = getString(R.string.tariff_ad_when_paying)
        }
      }
      toolbar.setupWithNavController(findNavController())

      btnNext.setOnClickListener {
        setChosenTariff(view)
        presenter.onNextButtonClicked()
      }
    }
  }

  /**
   * Записывает в реквизиты текст выбранного пользователем тарифа
   */
  private fun setChosenTariff(view: View) {
    // Stores the label shown on the button, not its id. If the presenter's requisites is null,
    // nothing is written.
    presenter.requisites?.tariffName =
      view.findViewById<RadioButton>(binding.rgTariffs.checkedRadioButtonId).text.toString()
  }

  override fun moveToMainFlow(requisites: Requisites) {
    when (state) {
      // In add mode the grandparent fragment is cast to AddCameraFlowFragment and the whole flow
      // is finished with a result. Any other host makes the cast throw ClassCastException.
      State.ON_ADD -> requireParentFragment().requireParentFragment()
        .let { (it as AddCameraFlowFragment).finishWithResult(AddCameraResult.REQUISITES_ON_ADD_CAMERA) }
      // In paid mode the screen navigates to the main flow with REQUISITES_ON_PAYMENT and the
      // fixed id string "0" as its bundle.
      State.ON_PAID -> findNavController().navigate(
        R.id.action_choicePaymentTariffFragment_to_mainFlowFragment,
        MainFlowFragment.createBundle(
          AddCameraResult.REQUISITES_ON_PAYMENT,
          "0"
        )
      )
    }
  }
}
