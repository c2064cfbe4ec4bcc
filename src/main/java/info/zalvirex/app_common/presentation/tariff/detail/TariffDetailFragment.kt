/*
 * Shows the details of a tariff picked for a camera and lets the user pay for it by card or
 * request a bill. onViewCreated copies the navigation arguments into the presenter, and the
 * presenter fields then hold the shared state: the tariff list, the camera billing, the current
 * tariff and the selected tariff. Tapping a list row sets the selected tariff and turns the
 * payment buttons on or off. enableConnectBtn then redraws the price, promo and description for
 * that tariff. The four payment buttons send true for card and false for bill to the presenter,
 * and presenter.isEntity decides which pair is shown.
 */
package info.zalvirex.app_common.presentation.tariff.detail

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentTariffDetailBinding
import info.zalvirex.app_common.presentation.common.SimpleAlertDialogView
import info.zalvirex.app_common.presentation.common.fragments.ABaseListFragment
import info.zalvirex.app_common.presentation.tariff.list.TariffDescriptionListAdapter
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.TariffBilling
import info.zalvirex.app_domain.billing.TariffDetail
import info.zalvirex.app_domain.feedback.Requisites
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import soft.eac.listdelegate.AListAdapter

class TariffDetailFragment :
    ABaseListFragment<TariffDetail, AListAdapter.DefaultViewHolder<TariffDetail>>(FragmentTariffDetailBinding::class.java),
    ITariffDetailView {


    /**
     * providePresenter returns this injected instance, so Moxy binds the injected presenter
     * instead of building its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: TariffDetailPresenter

    /**
     * Buttons are enabled only when the tapped tariff is not equal to the camera's current tariff.
     * If there is no current tariff, neither the buttons nor the details change on a tap.
     */
    private val onTariffClickListener = object : ITariffDetailListClickListener {
        override fun onClick(tariff: TariffBilling) {
            presenter.selectedTariff = tariff

            presenter.currentCameraTariff?.let {
                enableConnectBtn(it != tariff)
            }
        }
    }

    /**
     * Created with the fragment rather than the view, so setSelection and initAdapter share this
     * one instance.
     */
    private val adapter: TariffDetailAdapter = TariffDetailAdapter(onTariffClickListener)

    private val args: TariffDetailFragmentArgs by navArgs()
    /**
     * The cast is valid only while the view exists, between view creation and destruction.
     */
    private val binding: FragmentTariffDetailBinding
        get() = viewBinding as FragmentTariffDetailBinding

    @ProvidePresenter
    fun providePresenter(): TariffDetailPresenter = presenter

    override fun initAdapter(): AListAdapter<TariffDetail, AListAdapter.DefaultViewHolder<TariffDetail>> =
        adapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Longest period first. For example, payDays 30, 365 and 90 are listed as 365, 90, 30.
        presenter.tariffs = args.tariffs.tariffsList.sortedByDescending { it.payDays }
        presenter.cameraBilling = args.cameraBilling
        presenter.currentCameraTariff = args.tariffs.currentTariff

        val cameraBilling = args.cameraBilling
        // Read before any row is tapped, so it may be null here. The statistic then uses the
        // general title and sends a null tariff ID.
        val selectedTariff = presenter.selectedTariff
        binding.toolbar.apply {
            setupWithNavController(this.findNavController())
            title = getString(R.string.tariff_about)
        }

        // The title for the current tariff is used only when the selected tariff's id equals
        // cameraBilling.tariffId.
        StatHelper.send(
            statsTitle = if (selectedTariff != null && cameraBilling.tariffId == selectedTariff.id)
                "Подробная информация о текущем тарифе"
            else
                "Подробная информация о тарифе",
            statsAttr = StatAttr.create()
                .put("ID камеры", cameraBilling.cameraIdVc)
                .put("ID тарифа", selectedTariff?.id)
        )
    }

    override fun getListView(): RecyclerView = binding.rvTariffs

    /**
     * The entity and natural-person buttons behave the same way. Only their visibility differs, as
     * set in showConnectButtons.
     */
    override fun initViews(view: View) {
        setLoadingView(binding.clLoading)

        binding.run {
            btnEntityPaymentByCard.setOnClickListener {
                presenter.onGetTariffClicked(true)
            }

            btnNaturalPersonPaymentByCard.setOnClickListener {
                presenter.onGetTariffClicked(true)
            }


            btnEntityPaymentByBill.setOnClickListener {
                presenter.onGetTariffClicked(false)
            }

            btnNaturalPersonPaymentByBill.setOnClickListener {
                presenter.onGetTariffClicked(false)
            }

        }
    }

    override fun bind(tariff: TariffBilling) {
        binding.run {
            // Cleared first so that a tariff without archive days does not keep the previous text.
            // Visibility then follows whether any text was set.
            tvHeaderDescription.text = ""
            if (tariff.nameArchiveDays != null) {
                tvHeaderDescription.text = String.format(
                    binding.root.context.getString(R.string.tariff_data_source_description_text_archive_with),
                    tariff.nameArchiveDays
                )
            }
            tvHeaderDescription.isVisible = !tvHeaderDescription.text.isNullOrBlank()
            // The list of tariffs is hidden when the tariff's id is in the startTariff resource
            // array.
            rvTariffs.isVisible = tariff.id !in resources.getIntArray(R.array.startTariff)
        }
    }

    override fun enableConnectBtn(enable: Boolean) {
        binding.run {
            btnEntityPaymentByCard.isEnabled = enable
            btnEntityPaymentByBill.isEnabled = enable
            btnNaturalPersonPaymentByCard.isEnabled = enable
            btnNaturalPersonPaymentByBill.isEnabled = enable
        }
        // The details are redrawn only when a tariff is selected.
        presenter.selectedTariff?.let { update(tariff = it) }
    }

    private fun update(tariff: TariffBilling) {
        binding.run {
            // Only the button for the current person type gets the price text.
            val card =
                if (presenter.isEntity) binding.btnEntityPaymentByCard else binding.btnNaturalPersonPaymentByCard

            card.text = getString(R.string.pay_by_card, tariff.fullPayment)

            presenter.currentCameraTariff?.let {
                // Shown when the selected tariff is cheaper than the current one; for example,
                // payment 300 against 500 shows it. The view keeps its old state when there is no
                // current tariff.
                tvDecreaseTariffInfo.isVisible = (tariff.payment < it.payment)
            }

            tvPromoDescription.isVisible = tariff.promoDescription != null
            tvPromoDescription.text = tariff.promoDescription

            // When payMonths is null or 1, the month count is left out; for example, 3 gives "3"
            // and 1 gives "". Start tariffs use a format that has only the payment.
            tvHeader.text = if (!tariff.id.isStartTariff()) {
                String.format(resources.getString(R.string.tariff_detail_price), tariff.payment, (tariff.payMonths() ?: 1).let { if (it > 1) "$it" else "" })
            } else {
                String.format(getString(R.string.tariff_data_source_stratum), tariff.payment)
            }

            // The description comes from presenter.selectedTariff, not from the tariff parameter.
            // Blank entries are dropped, and the list is hidden if nothing is left. A null
            // description leaves the list unchanged. The cast throws if spDescriptionList does not
            // have a TariffDescriptionListAdapter.
            presenter.selectedTariff?.let {
                val descriptionList = it.description
                if (descriptionList != null) {
                    val descriptionAdapter = (binding.spDescriptionList.adapter as TariffDescriptionListAdapter)
                    descriptionAdapter.dataSet.clear()

                    val desc = descriptionList.filter { !it.isNullOrBlank() }.toMutableList()

                    binding.spDescriptionList.isVisible = desc.isNotEmpty()

                    descriptionAdapter.dataSet = desc
                }
            }
        }
    }

    override fun showSuccessPaymentDialog(message: String?) {
        // Declared before the builder so that both lambdas can refer to it. Dismissing the dialog
        // clears it.
        var currentDialog: AlertDialog? = null
        currentDialog = SimpleAlertDialogView.Companion.Builder(
            requireContext(),
            message ?: getString(R.string.payment_successfull),
            onDismissListener = { currentDialog = null }
        )
            .setTopIcon(R.drawable.ic_check_mark)
            .setBackgroundColor(resources.getColor(R.color.colorBackground))
            .setTextColor(resources.getColor(R.color.colorTextOnSurface))
            .setPrimaryButton(getString(R.string.action_continue)) {
                // The dialog is dismissed before moving to the camera billing list.
                currentDialog?.dismiss()
                findNavController().navigate(TariffDetailFragmentDirections.actionTariffDetailFragmentToBillingCameraListFragment())
            }
            .create()
            .apply { show() }
    }

    override fun showConnectButtons(show: Boolean) {
        // A missing selection counts as not being a start tariff. A button is shown only when show
        // is true, the tariff is not a start tariff, and the button's type matches isEntity.
        val notStartTariff = presenter.selectedTariff?.id?.isStartTariff()?.not() ?: true

        binding.btnEntityPaymentByBill.isVisible = presenter.isEntity && notStartTariff && show
        binding.btnEntityPaymentByCard.isVisible = presenter.isEntity && notStartTariff && show

        binding.btnNaturalPersonPaymentByBill.isVisible =
            !presenter.isEntity && notStartTariff && show
        binding.btnNaturalPersonPaymentByCard.isVisible =
            !presenter.isEntity && notStartTariff && show
    }

    override fun launchTariffPay(
        tariff: TariffBilling,
        cameraBilling: CameraBilling,
        paySum: Float
    ) {
        findNavController().navigate(
            TariffDetailFragmentDirections.actionTariffDetailFragmentToTariffPayFragment(
                tariff,
                cameraBilling,
                paySum
            )
        )
    }

    /**
     * Only the last two Requisites fields are filled: the label of the screen the request came
     * from and the selected tariff's archive days.
     */
    override fun launchTariffBill(cameraBilling: CameraBilling, tariff: TariffBilling) {
        findNavController().navigate(
            TariffDetailFragmentDirections.actionTariffDetailFragmentToRequestBillFragment(
                Requisites(
                    "",
                    "",
                    "",
                    "",
                    "",
                    getString(R.string.on_choosing_tariff_screen),
                    presenter.selectedTariff?.nameArchiveDays
                ),
                cameraBilling,
                tariff
            )
        )
    }

    /**
     * The whole list is redrawn because the previously selected row is not tracked here.
     */
    override fun setSelection(position: Int) {
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
    }

    /**
     * The resource array is read again on every call.
     */
    private fun Int.isStartTariff() = this in resources.getIntArray(R.array.startTariff)

}
