/*
 * Shows the user's payment cards in a swipe-to-refresh list and passes every user action to
 * PaymentCardListPresenter. The presenter answers through IPaymentCardListView to refresh, confirm
 * a deletion, report an added card or start a payment. Each row is a PaymentCardListItemView wired
 * to cardClickListener, so row taps reach the fragment first and then the presenter. At most one
 * auto-renewal tooltip is kept in viewTooltip, and payment pages open through payLauncher, whose
 * result goes back to the presenter.
 */
package info.zalvirex.app_common.presentation.main.other.payment_cards

import android.graphics.Color
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.github.florent37.viewtooltip.ViewTooltip
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentPaymentCardListBinding
import info.zalvirex.app_common.presentation.common.SimpleAlertDialogView
import info.zalvirex.app_common.presentation.common.fragments.ABaseSwipeListFragment
import info.zalvirex.app_common.presentation.main.payment.PayResultContract
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_domain.billing.PayBillingResult
import info.zalvirex.app_domain.billing.PaymentCard

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.appmvptemplate.common.Tools
import soft.eac.listdelegate.AListAdapter
import soft.eac.listdelegate.AListAdapter.DefaultViewHolder
import soft.eac.listdelegate.initDefaultAdapter

class PaymentCardListFragment :
    ABaseSwipeListFragment<PaymentCard, DefaultViewHolder<PaymentCard>>(FragmentPaymentCardListBinding::class.java),
    IPaymentCardListView {
    /**
     * Filled by injection, and providePresenter hands this same instance to Moxy, so it must be
     * injected before Moxy asks for it; reading the lateinit property earlier throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PaymentCardListPresenter
    /**
     * Only the latest tooltip is kept. It is closed on scroll, refresh, pause, deletion and switch
     * changes, so it never stays over rows that moved or changed.
     */
    private var viewTooltip: ViewTooltip? = null

    /**
     * Non-null while the added-card dialog is showing; showAddedCardDialog returns early then, and
     * the dismiss listener clears it so a later call can show it again.
     */
    private var dialog: AlertDialog? = null

    @ProvidePresenter
    fun providePresenter(): PaymentCardListPresenter {
        return presenter
    }

    /**
     * Delete and switch taps close any open tooltip before reaching the presenter; the text tap
     * logs a statistics event with the card ID and opens one.
     */
    private val cardClickListener = object : IPaymentCardClickListener {
        override fun onDeleteClicked(item: PaymentCard) {
            viewTooltip?.close()
            presenter.onDeleteClicked(item)
        }

        override fun onAutoRenewalTextClicked(item: PaymentCard, vTooltip: View) {
            StatHelper.send(
                "Карты для оплаты. Автопродление. Подсказка",
                StatAttr.create().put("ID карты", item.id)
            )
            showTooltip(vTooltip)
        }

        override fun onAutoRenewalSwitchCheckedChanged(item: PaymentCard, isChecked: Boolean) {
            viewTooltip?.close()
            presenter.onAutoRenewalSwitchCheckedChanged(item, isChecked)
        }
    }

    /**
     * Registered in a field initializer so registration happens while the fragment is created, as
     * the Activity Result API requires.
     */
    private val payLauncher = registerForActivityResult(PayResultContract()) { successStatus ->
        presenter.onSuccessPay(successStatus)
    }

    private val binding get() = viewBinding as FragmentPaymentCardListBinding

    override fun initViews(view: View) {
        binding.toolbar.setupWithNavController(findNavController())
        binding.fabAddCard.apply {
            isVisible = !presenter.isDemoModeEnabled()
            setOnClickListener {
                // The presenter gets the same auto-payment switching flag that shows or hides the
                // auto-renewal block in each row.
                presenter.onAddCardClicked(
                    resources.getBoolean(R.bool.enableAutoPaymentSwitching)
                )
            }
        }
        // Scrolling moves the tooltip's anchor row, so any scroll closes it.
        getListView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                viewTooltip?.close()
            }
        })
    }

    override fun initAdapter(): AListAdapter<PaymentCard, DefaultViewHolder<PaymentCard>> =
        initDefaultAdapter(
            initItemViewCallback = { PaymentCardListItemView(this, cardClickListener = cardClickListener) }
        )

    override fun getListView(): RecyclerView = binding.rvList

    override fun getSwipeToRefreshLayout(): SwipeRefreshLayout = binding.swipeToRefresh
    override fun onRefresh() {
        presenter.onRefresh()
        viewTooltip?.close()
    }

    /**
     * Goes through onRefresh so refreshes the presenter asks for also close the tooltip.
     */
    override fun refreshCards() {
        onRefresh()
    }

    override fun showAddedCardDialog() {
        if (dialog != null) return
        dialog = SimpleAlertDialogView.Companion.Builder(
            context = requireContext(),
            title = getString(R.string.payment_add_card_successfully),
            onDismissListener = { dialog = null }
        )
            .setPrimaryButton(getString(R.string.action_continue)) {
                dialog?.dismiss()
            }
            .setTopIcon(R.drawable.ic_check_mark)
            .create()
            .apply { show() }
    }

    /**
     * The presenter supplies the action to run on Yes; No only closes the dialog.
     */
    override fun showConfirmDialogDeleteCard(onAgreeClicked: () -> Unit) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.action_remove)
            .setMessage(R.string.dialog_message_delete_card)
            .setPositiveButton(R.string.yes) { _, _ ->
                onAgreeClicked()
            }
            .setNegativeButton(R.string.no) { _, _ -> }
            .show()
    }

    override fun onPayInquiring(data: PayBillingResult) {
        // A result without a URL returns here without launching anything, so onSuccessPay is not
        // called.
        payLauncher.launch(data.url?.toUri() ?: return)
    }

    override fun onPause() {
        super.onPause()
        viewTooltip?.close()
    }

    fun showTooltip(vTooltip: View?) {
        viewTooltip?.close()
        // The 16 dp padding and the 8 dp gap from the anchor are converted to pixels; the tooltip
        // hides itself after 7000 ms or when tapped.
        val paddingPx = Tools.dp2px(16f, requireContext()).toInt()
        viewTooltip = ViewTooltip
            .on(this, vTooltip)
            .autoHide(true, 7000)
            .clickToHide(true)
            .align(ViewTooltip.ALIGN.CENTER)
            .position(ViewTooltip.Position.BOTTOM)
            .padding(paddingPx, paddingPx, paddingPx, paddingPx)
            .text(resources.getString(R.string.card_autopay_tooltip))
            .textColor(Color.WHITE)
            .color(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
            .arrowWidth(20)
            .arrowHeight(20)
            .distanceWithView(Tools.dp2px(8f, requireContext()).toInt())
        viewTooltip?.show()
    }
}
