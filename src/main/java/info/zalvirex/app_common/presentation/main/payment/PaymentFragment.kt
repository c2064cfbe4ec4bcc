/*
 * Drives the payment screen: it shows balance, tariff detail and saved cards, takes a payment sum
 * typed by the user, and sends every user action to PaymentPresenter. The presenter calls back
 * through the IPaymentView methods to fill lists, toggle loaders and open other screens. The sum
 * field's TextWatcher cleans the input, then reports the amount through setPaymentValue. The
 * shared flag isIgnorePaymentInput lets the fragment rewrite the field without that rewrite being
 * handled again. The card list's open or closed state lives in cardListExpanded, which the preview
 * click handler, showCards and checkNewCard all read.
 */
package info.zalvirex.app_common.presentation.main.payment

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentPaymentBinding
import info.zalvirex.app_common.presentation.common.PaymentBaseFragment
import info.zalvirex.app_common.presentation.common.formatSumWithoutZero
import info.zalvirex.app_common.presentation.main.IMainView
import info.zalvirex.app_domain.billing.Balance
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.CameraTariff
import info.zalvirex.app_domain.billing.PayBillingResult
import info.zalvirex.app_domain.payment.CardPayItem
import soft.eac.listdelegate.AListAdapter
import soft.eac.listdelegate.initDefaultAdapter
import java.util.Date
import java.util.GregorianCalendar
import javax.inject.Inject
import kotlin.math.abs
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PaymentFragment : PaymentBaseFragment(FragmentPaymentBinding::class.java),
    SwipeRefreshLayout.OnRefreshListener, IPaymentView {
    /**
     * Moxy reads this injected instance through providePresenter, so injection must finish before
     * Moxy asks for the presenter, or reading the lateinit field throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PaymentPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    private lateinit var adapterDetalizations: AListAdapter<Pair<CameraTariff, CameraBilling>,
            AListAdapter.DefaultViewHolder<Pair<CameraTariff, CameraBilling>>>

    /**
     * When true, the next onTextChanged call is skipped and the flag is reset. setPaymentValue
     * sets it just before it rewrites the field itself.
     */
    private var isIgnorePaymentInput = false
    /**
     * This is registered as a property initializer, so it exists before the fragment starts, which
     * registerForActivityResult requires. When a result comes back, the sum field is cleared and
     * the result goes to the presenter.
     */
    private val payLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(PayResultContract()) {
        binding.tilSumPay.editText?.text?.clear()
        presenter.onSuccessPay(it)
    }

    /**
     * This requires the fragment to sit in a NavHostFragment whose own parent implements
     * IMainView. If it does not, the cast throws.
     */
    private val mainView: IMainView
        get() = (requireParentFragment() as NavHostFragment).requireParentFragment() as IMainView

    private val binding: FragmentPaymentBinding
        get() = viewBinding as FragmentPaymentBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeToRefresh.setOnRefreshListener(this)

        initAdapters()
        binding.rvListDetalization.adapter = adapterDetalizations
        binding.rvListDetalization.layoutManager = LinearLayoutManager(activity)
        binding.rvListCards.adapter = adapterCards
        binding.rvListCards.layoutManager = LinearLayoutManager(activity)

        // Normalises the typed sum step by step. The setText calls at 103, 112 and 122 are not
        // guarded by the flag, so each one calls this method again with the corrected text before
        // the outer call goes on.
        binding.tilSumPay.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (isIgnorePaymentInput) {
                    isIgnorePaymentInput = false
                    return
                }
                var newText = text.toString()
                var isIgnorePayment = false
                // A leading zero followed by a digit is dropped, for example "05" becomes "5". The
                // field is then rewritten through setPaymentValue(…, true).
                if (newText.trim { it <= ' ' }.length > 1 && newText[0].toString() == "0" && newText[1].isDigit()) {
                    newText = newText.substring(1, newText.length)
                    isIgnorePayment = true
                }
                // Parse failures count as 0, for example on empty text.
                val sumPay: Float = try {
                    newText.replace(',', '.').toFloat()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    0f
                }
                // A lone "." or "," does not parse, so sumPay is 0 and the field is rewritten with
                // the formatted zero.
                if (newText == "." || newText == ",") {
                    setPaymentValue(sumPay, true)
                    return
                }
                if (isIgnorePayment) {
                    setPaymentValue(sumPay, true)
                    return
                }

                if (newText.contains(",")) {
                    newText = newText.replace(",".toRegex(), ".")
                    binding.tilSumPay.editText?.apply {
                        setText(newText)
                        setSelection(this.text?.length ?: 0)
                    }
                }

                // A second dot is taken to be the last character typed and is removed, for example
                // "1.2." becomes "1.2".
                val dots = newText.toCharArray().filter { it == '.' }
                if (dots.size > 1) {
                    newText = newText.substring(0, newText.length - 1)
                    binding.tilSumPay.editText?.apply {
                        setText(newText)
                        setSelection(this.text?.length ?: 0)
                    }
                }

                // Counts the digits after the dot. For "12.345" that is 6 - 2 - 1 = 3, which is
                // more than 2, so the last digit is dropped and the result is "12.34".
                val diffHundredth =
                    newText.length - newText.indexOf(".") - 1
                if (newText.contains(".") && diffHundredth > 2) {
                    newText = newText.substring(0, newText.length - 1)
                    binding.tilSumPay.editText?.apply {
                        setText(newText)
                        setSelection(this.text?.length ?: 0)
                    }
                }
                // If the corrected text still does not parse, the amount falls back to sumPay from
                // the first parse.
                var value = sumPay
                try {
                    value = newText.replace(',', '.').toFloat()
                } catch (e: NumberFormatException) {
                }
                setPaymentValue(value, false)
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.rlRecommendedPayDetail.setOnClickListener { presenter.onRecommendedPayClicked() }
        // Toggles the card section. Every preview view is hidden first, then one of four branches,
        // covering each pair of useNewCard and cardListExpanded, shows the views for that state.
        binding.rlChosenCardPreview.setOnClickListener {
            cardListExpanded = !cardListExpanded
            binding.ivCardPreview.visibility = View.GONE
            binding.tvCardNumberPreview.visibility = View.GONE
            binding.tvCardChosePreview.visibility = View.GONE
            binding.ivCheckedNewCardPreview.visibility = View.GONE
            binding.tvCheckedNewCardPreview.visibility = View.GONE
            binding.flSettingsCards.visibility = View.GONE
            binding.rvListCards.visibility = View.GONE
            binding.rlAddCardPay.visibility = View.GONE
            if (!presenter.useNewCard && cardListExpanded) {
                binding.tvCardChosePreview.visibility = View.VISIBLE
                binding.rvListCards.visibility = View.VISIBLE
                binding.rlAddCardPay.visibility = View.VISIBLE
                binding.flSettingsCards.visibility = View.VISIBLE
                binding.expandableLayoutCards.expand()
            } else if (!presenter.useNewCard && !cardListExpanded) {
                binding.expandableLayoutCards.collapse()
                binding.ivCardPreview.visibility = View.VISIBLE
                binding.tvCardNumberPreview.visibility = View.VISIBLE
            } else if (presenter.useNewCard && cardListExpanded) {
                // Here the layout is expanded only if it is not already open. The saved-card
                // branch at 152 expands it unconditionally.
                if (!binding.expandableLayoutCards.isExpanded) {
                    binding.expandableLayoutCards.expand()
                }
                binding.tvCardChosePreview.visibility = View.VISIBLE
                binding.rvListCards.visibility = View.VISIBLE
                binding.rlAddCardPay.visibility = View.VISIBLE
                binding.flSettingsCards.visibility = View.VISIBLE
            } else if (presenter.useNewCard && !cardListExpanded) {
                binding.ivCheckedNewCardPreview.visibility = View.VISIBLE
                binding.tvCheckedNewCardPreview.visibility = View.VISIBLE
            }
            rotateCardArrow(cardListExpanded)
        }
        // Switches to paying with a new card and unchecks every saved card. The checkmark follows
        // presenter.useNewCard as it stands after onChoseNewCardClicked runs.
        binding.rlAddCardPay.setOnClickListener {
            presenter.onChoseNewCardClicked()
            adapterCards.dataSet.forEach {
                it.isChecked = false
            }
            adapterCards.notifyDataSetChanged()
            binding.ivCheckedNewCard.visibility =
                if (presenter.useNewCard) View.VISIBLE
                else View.GONE
        }
        binding.flSettingsCards.setOnClickListener { presenter.onCardsSettingsClicked() }
        binding.rlBalanceDetail.setOnClickListener { presenter.onBalanceDetalizationClicked() }
        binding.btnPayFromGoogle.setOnClickListener {
            presenter.onPayWithGoogleClicked(requireContext())
        }
        binding.btnSendCheck.setOnClickListener { presenter.onPayWithCardClicked() }
        binding.pbLoadingPay.progressTintList = ColorStateList.valueOf(Color.WHITE)
        binding.btnRequestBill.setOnClickListener { presenter.onRequestBillClicked() }
        binding.tvCardNumberPreview.setText(presenter.chosenCard?.number)
    }

    /**
     * The presenter always gets the absolute value. When isIgnorePayment is true, the flag is set
     * before setText so that the change event setText triggers is skipped rather than handled
     * again.
     */
    private fun setPaymentValue(value: Float, isIgnorePayment: Boolean) {
        presenter.onSumPayChanged(abs(value))
        isIgnorePaymentInput = isIgnorePayment
        if (isIgnorePayment) {
            val sumForTextEdit = value.formatSumWithoutZero()
            binding.tilSumPay.editText?.apply {
                setText(sumForTextEdit)
                setSelection(this.text?.length ?: 0)
            }
        }
    }

    override fun onRefresh() {
        presenter.onRefresh()
    }

    /**
     * The presenter reloads every time the screen resumes, through the same path as a swipe
     * refresh.
     */
    override fun onResume() {
        super.onResume()
        onRefresh()
    }

    override fun showBalanceLoadingProgress(show: Boolean) {
        binding.flLoaderBalance.isVisible = show
        binding.ivGoToDetalization.isVisible = !show
    }

    override fun showPayLoadingProgress(show: Boolean) {
        binding.flLoaderPay.isVisible = show
        // The button text is cleared and the button is disabled while the pay loader shows, so it
        // cannot be pressed again during the request.
        binding.btnSendCheck.text = if (show) "" else getString(R.string.payment_btn_send_check_text)
        binding.btnSendCheck.isEnabled = !show
    }

    override fun showLoadingProgress(show: Boolean) {
        super.showLoadingProgress(show)
        // Only hiding the loader stops the swipe spinner, so a refresh started by swiping ends
        // together with the shared loader.
        if (!show) {
            binding.swipeToRefresh.isRefreshing = false
        }
    }

    override fun showBalanceInfo(
        recommendedPay: Float,
        totalRecommendedPay: Float,
        currentBalance: Float
    ) {
        val priceWithRubleSymbolTemplate = getString(R.string.sumWithRubleSymbol)
        val recommendedPayTemplate = priceWithRubleSymbolTemplate.format(recommendedPay.formatSumWithoutZero())
        val totalRecommendedPayTemplate = "%.2f".format(totalRecommendedPay)
        val currentBalanceTemplate = "%.2f".format(currentBalance)

        binding.tilSumPay.editText?.hint = recommendedPay.formatSumWithoutZero()
        binding.tvRecommendedPay.text = recommendedPayTemplate
        binding.tvBalance.text = priceWithRubleSymbolTemplate.format(currentBalanceTemplate)
        binding.tvAbonPayTotal.text = priceWithRubleSymbolTemplate.format(totalRecommendedPayTemplate)
        binding.tvTotalFormula.isVisible = currentBalance >= totalRecommendedPay
        // The formula text is chosen by the sign of the balance, and the balance is passed as an
        // absolute value. All three amounts are cut to whole numbers, for example 399.9 becomes
        // 399.
        binding.tvTotalFormula.text = getString(
            if (currentBalance >= 0)
                R.string.payment_formula_positive_balance
            else
                R.string.payment_formula_negative_balance,
            totalRecommendedPay.toInt(),
            abs(currentBalance).toInt(),
            recommendedPay.toInt()
        )
        binding.rlRecommendedPayDetail.isVisible = totalRecommendedPay > 0f
        binding.tvTotalFormula.isVisible = recommendedPay > 0f

    }

    override fun showInfoTitle(
        dateDebit: Date,
        selectedCard: CardPayItem?,
        totalRecommendedPay: Float,
        currentBalance: Float,
    ) {
        // Today's day and year are read before `time = dateDebit` overwrites the calendar. The
        // debit time is then shifted by debitTimeOffset hours.
        with(GregorianCalendar()) {
            val currentDay = get(GregorianCalendar.DAY_OF_YEAR)
            val currentYear = get(GregorianCalendar.YEAR)
            time = dateDebit
            add(GregorianCalendar.HOUR, debitTimeOffset)

            // Branches are checked in order, so enough balance wins over every card state. Without
            // a card, a debit today, a later debit and an earlier debit fall to different
            // messages, and an earlier debit ends in else.
            when {
                currentBalance >= totalRecommendedPay -> {
                    binding.tvInfo.text = getString(R.string.sufficient_balance)
                }
                selectedCard == null &&
                        currentYear == get(GregorianCalendar.YEAR) &&
                        currentDay == get(GregorianCalendar.DAY_OF_YEAR) -> {
                    binding.tvInfo.text = getString(R.string.today_service_will_be_closed)
                }
                selectedCard == null &&
                        convertToDays(currentYear, currentDay) <
                        convertToDays(get(GregorianCalendar.YEAR), get(GregorianCalendar.DAY_OF_YEAR))
                -> {
                    binding.tvInfo.text = getString(
                        R.string.recommend_topping_balance_up_to,
                        PaymentUtils.DATE_PAYMENT_FORMATTER.format(time)
                    )
                }
                selectedCard != null && selectedCard.card.isAutoRenewal -> {
                    binding.tvInfo.text =
                        getString(R.string.autopay_enabled_make_sure_enough_funds)
                }
                else -> {
                    binding.tvInfo.text = getString(R.string.payment_tv_up_balance_text)
                }

            }
        }
    }

    /**
     * Maps a year and a day of the year to one number used only for ordering. For example, year 1,
     * day 5 gives 365 + 5 + 1 = 371.
     */
    private fun convertToDays(year: Int, day: Int) = year * 365 + day + year % 4

    override fun setDetailInfo(list: List<Pair<CameraTariff, CameraBilling>>) {
        adapterDetalizations.setDataSet(list.toMutableList())
    }

    private fun initAdapters() {
        adapterDetalizations = initDefaultAdapter(
            initItemViewCallback = { PaymentDetalizationListItemView(this) }
        )
        // A tap on a card makes it the only checked card and turns off the new-card choice. It
        // also tells the presenter and updates the preview number.
        adapterCards = initDefaultAdapter(
            initItemViewCallback = { BalanceCardPayListItemView(this) },
            onDataClickListener = { item ->
                adapterCards.dataSet.forEach { it.isChecked = false }
                item.isChecked = true
                presenter.useNewCard = false
                adapterCards.notifyDataSetChanged()
                binding.ivCheckedNewCard.isVisible = presenter.useNewCard
                presenter.onCardClicked(item)
                binding.tvCardNumberPreview.setText(item.card.number)
            }
        )
    }

    override fun expandDetailPayments(expand: Boolean) {
        if (expand) binding.expandableLayout.expand()
        else binding.expandableLayout.collapse()
        binding.ivArrowRecommendedPay.animate()
            ?.rotation(if (expand) 90F else 0F)
            ?.setDuration(250)
            ?.start()
    }

    override fun rotateCardArrow(expand: Boolean) {
        binding.ibExpandCards.animate()?.rotation(if (expand) 180F else 0F)?.setDuration(250)
            ?.start()
    }

    override fun showCardsLoadingProgress(show: Boolean) {
        binding.flLoaderCards.isVisible = show
    }

    /**
     * An empty list hides the card settings rows and expands the card area. A non-empty list
     * collapses it unless the user has it open. The preview number changes only if some card is
     * checked.
     */
    override fun showCards(cards: List<CardPayItem>) {
        adapterCards.setDataSet(cards.toMutableList())
        val isEmpty = cards.isNullOrEmpty()
        binding.cvPaymentSettings.isVisible = !isEmpty
        binding.rlChosenCardPreview.isVisible = !isEmpty
        binding.flSettingsCards.isVisible = !isEmpty
        binding.rlAddCardPay.isVisible = !isEmpty
        if (isEmpty) {
            binding.expandableLayoutCards.expand(false)
        } else if (!cardListExpanded) {
            binding.expandableLayoutCards.collapse(false)
        }
        cards.find { it.isChecked }?.card?.let {
            binding.tvCardNumberPreview.setText(it.number)
        }
    }

    /**
     * Without a URL, nothing is launched.
     */
    override fun onPayInquiring(data: PayBillingResult) {
        val url = data.url ?: return
        payLauncher.launch(url.toUri())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun showInputEmailDialog(email: String?) {
        internalShowInputEmailDialog(email) { presenter.onEmailEntered(requireContext(), it) }
    }

    override fun performBalance() {
        val twoDaysStr = getString(R.string.archive_3_days)
        val week = getString(R.string.archive_7_days)
        val list = mutableListOf(
                CameraTariff(archivePeriodName = twoDaysStr, fullAbonPlata = 399),
                CameraTariff(archivePeriodName = week, fullAbonPlata = 699))

        presenter.onPerformBalance(
            Balance(98.0F, 1000.0F, list)
        )
    }

    override fun launchPaymentCardListScreen() {
        mainView.launchPaymentCardListScreen()
    }

    override fun launchPaymentCheckListScreen() {
        mainView.launchPaymentCheckListScreen()
    }

    override fun launchRequestBillScreen() {
        mainView.launchRequestBillScreen()
    }

    /**
     * The preview checkmark is updated only while the list is collapsed, because the preview views
     * stay hidden while it is open.
     */
    override fun checkNewCard(value: Boolean) {
        if (!cardListExpanded) {
            binding.tvCheckedNewCardPreview.isVisible = value
        }
        binding.ivCheckedNewCard.isVisible = value
    }

    companion object {
        /**
         * This is the number of hours added to the debit date in showInfoTitle before it is
         * compared with today.
         */
        const val debitTimeOffset = 3
    }
}
