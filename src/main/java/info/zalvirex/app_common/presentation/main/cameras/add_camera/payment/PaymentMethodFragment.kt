/*
 * Shows the payment-method choice for a newly created camera and hands the selection to the Moxy
 * presenter, which decides where to go next. The camera comes in through navigation arguments: its
 * id goes to the presenter, and its serial number is forwarded when the card route is taken. Radio
 * clicks write the chosen pay type onto the presenter, and Next is enabled once a first choice is
 * made.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentPaymentMethodBinding
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PaymentMethodFragment : ABaseFragment(
    FragmentPaymentMethodBinding::class.java
), IPaymentMethodView {

    @Inject
    @InjectPresenter
    lateinit var presenter: PaymentMethodPresenter

    private val args by navArgs<PaymentMethodFragmentArgs>()

    private val binding: FragmentPaymentMethodBinding
        get() = viewBinding as FragmentPaymentMethodBinding

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.cameraId = args.createdCamera.id

        // Enables Next on the first checked change and then removes itself, so later changes do
        // not run it again.
        binding.rgPaymentMethod.setOnCheckedChangeListener { radioGroup: RadioGroup, _: Int ->
            binding.btnNext.isEnabled = true
            radioGroup.setOnCheckedChangeListener(null)
        }

        binding.rbCard.setOnClickListener {
            presenter.payType.payType = "card"
        }

        binding.rbRequisites.setOnClickListener {
            presenter.payType.payType = "bill"
        }

        binding.btnNext.setOnClickListener {
            presenter.onBtnNextClicked()
        }
    }

    override fun moveToPaymentMethodCard() {
        findNavController().navigate(
            PaymentMethodFragmentDirections
                .actionPaymentMethodToPaymentCard(args.createdCamera.serialNumber)
        )
    }

    override fun moveToPaymentRequisites() {
        // This route passes no arguments, unlike the card route.
        findNavController().navigate(R.id.action_PaymentMethod_to_PaymentRequisites)
    }
}
