/*
 * Implements the tariff payment screen as a Moxy view: onCreate copies the navigation arguments
 * into the presenter, and the view then shows the tariff sum, a list of saved cards and an option
 * to pay with a new card. User actions are forwarded to the presenter. The presenter calls back
 * through ITariffPayView to fill the card list, toggle progress views, open other screens, or
 * start payment with a URI. That payment result returns to presenter.onSuccessPay. Which
 * card-selection views are visible depends on presenter.useNewCard together with cardListExpanded,
 * combined in showState.
 */
package info.zalvirex.app_common.presentation.tariff.pay

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentTariffPayBinding
import info.zalvirex.app_common.presentation.common.CallSupportView
import info.zalvirex.app_common.presentation.common.PaymentBaseFragment
import info.zalvirex.app_common.presentation.main.payment.BalanceCardPayListItemView
import info.zalvirex.app_common.presentation.main.payment.PayResultContract
import info.zalvirex.app_domain.billing.PayBillingResult
import info.zalvirex.app_domain.payment.CardPayItem
import info.zalvirex.app_domain.feedback.Requisites
import soft.eac.listdelegate.initDefaultAdapter
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class TariffPayFragment : PaymentBaseFragment(FragmentTariffPayBinding::class.java), ITariffPayView {

    /**
     * Casts the base class's binding on every access, so a binding of any other type throws
     * ClassCastException.
     */
    private val binding get() = getViewBinding() as FragmentTariffPayBinding

    private val args by navArgs<TariffPayFragmentArgs>()

    @Inject
    @InjectPresenter
    lateinit var presenter: TariffPayPresenter

    @ProvidePresenter
    fun providePresenter(): TariffPayPresenter = presenter


    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. The launched URI comes from onPayInquiring, and the success
     * flag is passed straight to the presenter.
     */
    private val payLauncher = registerForActivityResult(PayResultContract()) { success ->
        presenter.onSuccessPay(success)
    }

    /**
     * The arguments are copied here, before any view exists, so the presenter already holds the
     * tariff, camera billing and sum when it first drives the view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.tariff = args.tariff
        presenter.cameraBilling = args.cameraBilling
        presenter.paySum = args.paySum

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Selecting a saved card unchecks every card, checks the clicked one and turns off the
        // new-card mode. The whole list is then redrawn, the presenter is told which card was
        // chosen, and that card's number is shown in the collapsed preview.
        adapterCards = initDefaultAdapter<CardPayItem>(
            initItemViewCallback = { BalanceCardPayListItemView(this) },
            onDataClickListener = {
                adapterCards.dataSet.forEach { card ->
                    card.isChecked = false
                }
                it.isChecked = true
                presenter.useNewCard = false
                adapterCards.notifyDataSetChanged()
                binding.apply {
                    // useNewCard was set to false just above, so this and the auto-pay line always
                    // resolve to GONE in this handler.
                    ivCheckedNewCard.visibility =
                        if (presenter.useNewCard) View.VISIBLE else View.GONE
                    llAutoPayControls.visibility =
                        if (presenter.useNewCard && resources.getBoolean(R.bool.enableAutoPaymentSwitching)) View.VISIBLE else View.GONE
                }
                presenter.onCardClicked(it)
                binding.tvCardNumberPreview.text = it.card.number
            })
        binding.rvListCards.apply {
            adapter = adapterCards
            layoutManager = LinearLayoutManager(requireContext())
        }
        with(binding) {
            // Toggles expansion and rebuilds visibility through showState. showState hides
            // llAutoPayControls, so its visibility is restored right after from useNewCard and the
            // enableAutoPaymentSwitching flag.
            rlChosenCardPreview.setOnClickListener {
                cardListExpanded = !cardListExpanded
                showState()
                llAutoPayControls.visibility =
                    if (presenter.useNewCard && resources.getBoolean(R.bool.enableAutoPaymentSwitching)) View.VISIBLE else View.GONE
                rotateCardArrow(cardListExpanded)
            }
            // The presenter switches to new-card mode first, so the visibility checks below read
            // the updated useNewCard. Saved cards are unchecked so that only the new-card mark
            // appears selected.
            rlAddCardPay.setOnClickListener {
                presenter.onChoseNewCardClicked()
                adapterCards.dataSet.forEach { card -> card.isChecked = false }
                adapterCards.notifyDataSetChanged()
                ivCheckedNewCard.visibility =
                    if (presenter.useNewCard) View.VISIBLE else View.GONE
                binding.llAutoPayControls.visibility =
                    if (presenter.useNewCard && resources.getBoolean(R.bool.enableAutoPaymentSwitching)) View.VISIBLE else View.GONE

            }
        }
        binding.tvAutoPayInfo.setOnClickListener { showTooltip(view = it) }
        binding.flSettingsCards.setOnClickListener {
            presenter.onCardsSettingsClicked()
        }
        binding.swcIsAutoPayAgree.setOnCheckedChangeListener { _, isChecked ->
            presenter.isAutoPayAgreeChanged(isChecked)
        }
        binding.btnSendCheck.setOnClickListener {
            presenter.onPayWithCardClicked()
        }
        binding.callSupportView.apply {
            visibility =
                if (resources.getBoolean(R.bool.enableSupportData)) View.VISIBLE else View.GONE
            setOnClickListener {
                // Clicks do nothing unless support params were set by setSupportData with the
                // PHONE type; null params are ignored too.
                if (params?.type == CallSupportView.Type.PHONE) {
                    presenter.onCallingSupportClicked()
                }
            }
        }
    }

    override fun initViews(view: View) {
        binding.toolbar.setupWithNavController(findNavController())
        setLoadingView(binding.flLoading)
        binding.btnRequestBill.setOnClickListener {
            presenter.onRequestBillClicked()
        }
    }

    override fun rotateCardArrow(expand: Boolean) {
        // Rotates the arrow to 180 degrees when the list is expanded and back to 0 when it is
        // collapsed, over 250 ms.
        binding.ibExpandCards.animate()?.rotation(if (expand) 180F else 0F)
            ?.setDuration(250L)?.start()
    }

    /**
     * Hides all nine card-selection views, then shows the set for one of four cases of useNewCard
     * and cardListExpanded. Together the cases cover every combination, so exactly one branch
     * runs. Callers must set llAutoPayControls again afterwards, because no branch shows it.
     */
    private fun showState() {
        with(binding) {
            ivCardPreview.visibility = View.GONE
            tvCardNumberPreview.visibility = View.GONE
            tvCardChosePreview.visibility = View.GONE
            ivCheckedNewCardPreview.visibility = View.GONE
            tvCheckedNewCardPreview.visibility = View.GONE
            llAutoPayControls.visibility = View.GONE
            flSettingsCards.visibility = View.GONE
            rvListCards.visibility = View.GONE
            rlAddCardPay.visibility = View.GONE
            when {
                presenter.useNewCard.not() && cardListExpanded -> {
                    tvCardChosePreview.visibility = View.VISIBLE
                    rvListCards.visibility = View.VISIBLE
                    rlAddCardPay.visibility = View.VISIBLE
                    flSettingsCards.visibility = View.VISIBLE
                    expandableLayoutCards.expand()
                }
                presenter.useNewCard.not() && cardListExpanded.not() -> {
                    expandableLayoutCards.collapse()
                    ivCardPreview.visibility = View.VISIBLE
                    tvCardNumberPreview.visibility = View.VISIBLE
                }
                presenter.useNewCard && cardListExpanded -> {
                    if (expandableLayoutCards.isExpanded.not()) expandableLayoutCards.expand()
                    tvCardChosePreview.visibility = View.VISIBLE
                    rvListCards.visibility = View.VISIBLE
                    rlAddCardPay.visibility = View.VISIBLE
                    flSettingsCards.visibility = View.VISIBLE
                }
                // For example, when the new card is chosen and the list is collapsed, only the
                // new-card preview icon and its text remain visible.
                presenter.useNewCard && cardListExpanded.not() -> {
                    ivCheckedNewCardPreview.visibility = View.VISIBLE
                    tvCheckedNewCardPreview.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun bind(paySum: Float) {
        // The sum is formatted with two decimals in the default locale, so 150.5 becomes "150.50"
        // before it is put into the currency string.
        binding.tvHeader.text = getString(R.string.sumWithRubleSymbol, "%.2f".format(paySum))
    }

    override fun changeRequestBillVisibility(isVisible: Boolean) {
        binding.btnRequestBill.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onPayInquiring(data: PayBillingResult) {
        // A result without a URL launches nothing, and the presenter then gets no pay result.
        data.url?.let { payLauncher.launch(Uri.parse(it)) }
    }

    override fun showInputEmailDialog(email: String?) {
        internalShowInputEmailDialog(email) { presenter.onEmailEntered(requireContext(), it) }
    }

    override fun showCardsLoadingProgress(show: Boolean) {
        binding.flLoaderCards.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun launchPaymentCardListScreen() {
        findNavController().navigate(R.id.action_tariffPayFragment_to_paymentCardListFragment)
    }

    /**
     * The adapter gets a mutable copy, so later isChecked changes in click handlers act on these
     * items. An empty list hides the card settings, the preview, the settings button and the
     * add-card row, then calls expand(false) instead of showState.
     */
    override fun showCards(cards: List<CardPayItem>) {
        adapterCards.dataSet = cards.toMutableList()
        val isEmptyList = cards.isEmpty()
        binding.cvPaymentSettings.visibility = if (isEmptyList) View.GONE else View.VISIBLE
        binding.rlChosenCardPreview.visibility = if (isEmptyList) View.GONE else View.VISIBLE
        binding.flSettingsCards.visibility = if (isEmptyList) View.GONE else View.VISIBLE
        binding.rlAddCardPay.visibility = if (isEmptyList) View.GONE else View.VISIBLE
        if (isEmptyList) {
            binding.expandableLayoutCards.expand(false)
        } else {
            showState()
            binding.ivCheckedNewCard.visibility =
                if (presenter.useNewCard) View.VISIBLE else View.GONE
            binding.llAutoPayControls.visibility =
                if (presenter.useNewCard && resources.getBoolean(R.bool.enableAutoPaymentSwitching)) View.VISIBLE else View.GONE
            if (isEmptyList) return binding.expandableLayoutCards.expand(false)
            // The preview shows the first checked card. If no card is checked, the previous
            // preview text is kept.
            cards.firstOrNull { it.isChecked }
                ?.let { checked -> binding.tvCardNumberPreview.text = checked.card.number }
        }
    }

    override fun close() {
        findNavController().popBackStack()
    }

    override fun launchRequestBillScreen() {
        val tariff = presenter.tariff
        // The other requisites fields are left empty; only screenTitle and tariffName carry
        // values, and tariffName is null when the presenter has no tariff.
        val requisites = Requisites(
            INN = "",
            accountNumber = "",
            BIK = "",
            fullName = "",
            email = "",
            screenTitle = getString(R.string.on_paid_screen),
            tariffName = tariff?.nameArchiveDays
        )
        findNavController().navigate(
            TariffPayFragmentDirections.actionTariffPayFragmentToRequestBillFragment(
                requisites
            )
        )
    }

    /**
     * Stores the params that the click handler on callSupportView reads to decide whether to call
     * support.
     */
    override fun setSupportData(type: CallSupportView.Type, data: String) {
        binding.callSupportView.params = CallSupportView.Params(type, data)
    }
}
