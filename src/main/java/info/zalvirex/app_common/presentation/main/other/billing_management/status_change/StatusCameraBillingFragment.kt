/*
 * Shows the status change screen for one camera billing. The billing from the navigation arguments
 * is handed to the presenter on creation. Taps on the today and next-month buttons go to the
 * presenter. The presenter calls back through the view interface to set the next-month button
 * title, show the remaining payment or its loader, open a need-money dialog, or pop the screen on
 * success.
 */
package info.zalvirex.app_common.presentation.main.other.billing_management.status_change

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentStatusCameraBillingBinding
import info.zalvirex.app_common.presentation.common.formatSumWithoutZero
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class StatusCameraBillingFragment :
    ABaseFragment(FragmentStatusCameraBillingBinding::class.java), IStatusCameraBillingView {
    /**
     * The presenter is filled by injection and is also registered with Moxy. providePresenter
     * gives Moxy this same injected instance instead of a separately built one.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: StatusCameraBillingPresenter

    @ProvidePresenter
    fun providePresenter(): StatusCameraBillingPresenter {
        return presenter
    }

    private val args by navArgs<StatusCameraBillingFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate on every creation, including recreation, so the presenter
        // always gets the billing from the navigation bundle again.
        presenter.cameraBilling = args.cameraBilling
    }

    override fun initViews(view: View) {
        with(getViewBinding<FragmentStatusCameraBillingBinding>()) {
            toolbar.setupWithNavController(findNavController())
            // flLoader goes to the base fragment as the screen-wide loading view. The
            // remaining-payment loader is switched separately in showLoadingProgressRemainPay.
            setLoadingView(flLoader)
            btnToday.setOnClickListener {
                presenter.onCurrentDateClicked()
            }
            btnNextMonth.setOnClickListener {
                presenter.onNextMonthClicked()
            }
        }
    }

    override fun showNextMonthBtnTitle(nextMonth: String) {
        // The from_1 string is used as a format pattern with nextMonth as its single argument.
        getViewBinding<FragmentStatusCameraBillingBinding>().btnNextMonth.text =
            String.format(getString(R.string.from_1), nextMonth)
    }

    override fun onSuccess() {
        findNavController().popBackStack()
    }

    /**
     * The amount text and its own loader are never visible together. A true value hides
     * tvRemainPay and shows flLoaderRemainPay, and false does the reverse.
     */
    override fun showLoadingProgressRemainPay(show: Boolean) {
        getViewBinding<FragmentStatusCameraBillingBinding>().apply {
            tvRemainPay.visibility = if (show) View.GONE else View.VISIBLE
            flLoaderRemainPay.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun showRemainPay(remainPay: Float) {
        getViewBinding<FragmentStatusCameraBillingBinding>().tvRemainPay.text =
            getString(R.string.sumWithRubleSymbol, remainPay.formatSumWithoutZero())
    }

    override fun showNeedMoneyDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.need_money_title)
            .show()
    }
}
