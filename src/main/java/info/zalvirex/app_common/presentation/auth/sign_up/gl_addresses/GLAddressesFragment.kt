/*
 * Shows the user's billing addresses as radio buttons and passes the chosen one, or the lack of
 * one, to GlAddressesPresenter, which drives the screen through the IGLAddressesView callbacks.
 * The isLoading and hasAddresses flags decide together whether the confirm button is enabled. On
 * confirm, the checked button's tag (the address subId) goes to onAddressSelected, or
 * onNoAddressClicked is called when nothing is checked. The dialogs cannot be cancelled, so the
 * flow continues only through each dialog's nextAction. That action hands off to the IAuthView
 * host.
 */
package info.zalvirex.app_common.presentation.auth.sign_up.gl_addresses

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentGlAddressesBinding
import info.zalvirex.app_common.presentation.auth.root.IAuthView
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_domain.billing.Address
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class GLAddressesFragment :
    ABaseFragment(FragmentGlAddressesBinding::class.java), IGLAddressesView {

    @Inject
    @InjectPresenter
    lateinit var presenter: GlAddressesPresenter

    private val binding get() = viewBinding as FragmentGlAddressesBinding

    private val hasSelectedAddress get() = binding.rgAddresses.checkedRadioButtonId != RadioGroup.NO_ID

    private var isLoading = false

    /**
     * Confirm stays disabled while loading. Afterwards it is enabled when there are no addresses,
     * where confirming means "no address", or when a radio is checked. For example, with loading
     * false, addresses present and nothing checked, it stays disabled.
     */
    private fun setLoading(value: Boolean) {
        binding.btnConfirm.isEnabled = !value && (!hasAddresses || hasSelectedAddress)
        isLoading = value
    }

    private var hasAddresses = false

    /**
     * The button is left alone while loading, so setLoading's disable holds. It reads the new
     * value directly because the field is written only afterwards.
     */
    private fun setHasAddresses(value: Boolean) {
        binding.llAddresses.isVisible = value
        if (!isLoading) binding.btnConfirm.isEnabled = !value || hasSelectedAddress
        hasAddresses = value
    }

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun initViews(view: View) {
        setLoadingView(binding.pbLoading)

        binding.toolbar.setupWithNavController(findNavController())

        // Checking any radio enables confirm, since hasSelectedAddress is then true.
        binding.rgAddresses.setOnCheckedChangeListener { _, _ -> binding.btnConfirm.isEnabled = hasSelectedAddress }
        binding.btnAnotherAddress.setOnClickListener { presenter.onAnotherAddressClicked() }
        binding.btnConfirm.setOnClickListener {
            val button =
                view.findViewById<RadioButton>(binding.rgAddresses.checkedRadioButtonId)
            // A null button means checkedRadioButtonId is NO_ID. That happens on confirm only when
            // the list is empty, because confirm is enabled without a selection only then.
            if (button != null)
                // The tag holds the subId set in showAddresses. It is parsed back to Int for the
                // presenter.
                presenter.onAddressSelected(requireContext(), button.tag.toString().toInt())
            else presenter.onNoAddressClicked()

        }
    }

    override fun showLoadingProgress(show: Boolean) {
        super.showLoadingProgress(show)
        setLoading(show)
    }

    override fun showAddresses(addresses: List<Address>) {
        // Old buttons are removed first, so repeated calls replace the list instead of appending
        // to it.
        binding.rgAddresses.removeAllViews()
        // Entries missing an address or a subId are dropped before counting. For example, three
        // addresses where one has a null subId give two buttons and hasAddresses = true.
        addresses.mapNotNull { address ->
            if (address.address != null && address.subId != null) {
                address.subId!! to address.address!!
            } else null
        }
            .also { setHasAddresses(it.isNotEmpty()) }
            .forEach {
                // Each button is inflated without a parent and then added to the group, with the
                // subId as its tag and the address as its text.
                binding.rgAddresses.addView(
                    (LayoutInflater.from(requireContext()).inflate(
                        R.layout.view_radiobutton,
                        null,
                        false
                    ) as RadioButton).apply {
                        tag = it.first
                        text = it.second
                    }
                )
            }
    }

    override fun showNoAddressDialog(nextAction: () -> Unit) {
        showDialog(R.string.addresses_gl_no_sub_with_phone_number, nextAction)
    }

    override fun showCheckAddressDialog(nextAction: () -> Unit) {
        showDialog(R.string.addresses_gl_check_address_on_tech_support, nextAction)
    }

    override fun showCompleteDialog(nextAction: () -> Unit) {
        showDialog(R.string.addresses_gl_sub_binding_complete, nextAction)
    }

    /**
     * Walks up two levels: the direct parent must be a NavHostFragment whose own parent implements
     * IAuthView. Any other hierarchy throws ClassCastException.
     */
    override fun launchMainScreen() {
        ((requireParentFragment() as NavHostFragment)
            .requireParentFragment() as IAuthView)
            .launchMainScreen()
    }

    /**
     * setCancelable(false) means nextAction runs only from the neutral button.
     */
    private fun showDialog(messageId: Int, nextAction: () -> Unit) =
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(messageId)
            .setNeutralButton(R.string.action_understood) { _, _ -> nextAction.invoke() }
            .setCancelable(false)
            .show()
}
