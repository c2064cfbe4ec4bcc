/*
 * A list-row view that shows one camera's billing state: a display name, a tariff label, a monthly
 * cost and an expiry or status line. Each call to bind sets these fields from a CameraBilling. It
 * first clears the expired marker and the error background, and the payment status may then turn
 * them back on. A click anywhere on the row passes the bound item to
 * cardClickListener.onChangeTariffClicked.
 */
package info.zalvirex.app_common.presentation.main.other.billing_management

import android.content.Context
import android.util.AttributeSet
import android.view.View
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ListItemViewBillingCameraBinding
import info.zalvirex.app_domain.billing.CameraBilling
import java.text.SimpleDateFormat
import java.util.Locale
import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.IListItemView

/**
 * Отображаемые данные камеры на экране управления биллингом
 */
class BillingCameraListItemView : ABaseView,
    IListItemView<CameraBilling> {

    var cardClickListener: IBillingCameraClickListener

    constructor(context: Context, cardClickListener: IBillingCameraClickListener) : this(
        context,
        null,
        cardClickListener
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        cardClickListener: IBillingCameraClickListener
    ) : this(context, attrs, 0, cardClickListener)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        cardClickListener: IBillingCameraClickListener
    ) : super(ListItemViewBillingCameraBinding::class.java, context, attrs, defStyleAttr) {
        this.cardClickListener = cardClickListener
    }

    /**
     * Setting this also controls visibility: a null or blank value hides the label, so assigning
     * null clears it.
     */
    private var expiredIn: String?
        get() = binding.tvExpiredIn.text.toString()
        set(value) {
            binding.tvExpiredIn.apply {
                text = value
                visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        }

    private val binding: ListItemViewBillingCameraBinding
        get() = viewBinding as ListItemViewBillingCameraBinding

    override fun bind(item: CameraBilling, onClickListener: View.OnClickListener) {
        // If shortName is null or empty, the name is built from the camera_with_id string filled
        // with cameraIdVc.
        val cameraName =
            item.shortName.takeUnless {
                it.isNullOrEmpty()
            } ?: String.format(context.getString(R.string.camera_with_id), item.cameraIdVc)

        // Reset before the status check so a reused row does not keep a previous item's error
        // look.
        binding.tvExpiredCam.visibility = View.GONE
        binding.cvCanvas.setCardBackgroundColor(resources.getColor(R.color.colorBackground))

        // Names of up to 16 characters are shown whole; a 20-character name becomes its first 15
        // characters plus "...", which gives 18.
        binding.tvCameraName.text = if (cameraName.length > MAX_NAME_LENGTH + 1)
            cameraName.substring(0, MAX_NAME_LENGTH) + "..."
        else cameraName

        val countArchiveDays = item.countArchiveDays
        val countTrialDays = item.countTrialDays ?: 0
        val cost = item.subsFee

        // The branches are checked in order: a tariff id listed in startTariff wins over a trial,
        // and a trial wins over an archive day count.
        binding.tvTariffName.text = when {
            isStratumTariff(item.tariffId) -> resources.getString(R.string.tariff_data_source_stratum)
            item.hasTrial() -> item.tariffName
            item.hasArchive() ->
                resources.getQuantityString(
                    R.plurals.plurals_archive_days,
                    countArchiveDays,
                    countArchiveDays
                )
            !item.hasArchive() ->
                resources.getString(R.string.tariff_data_source_archive_period_text_without_archive)
            else -> item.tariffName
        }
        binding.tvTariffCost.text = context.getString(R.string.rubles_per_month, "$cost")

        // realStatus is an Int compared with enum ordinals, so the order of the Status constants
        // decides which branch matches.
        when (item.realStatus) {
            CameraBilling.Status.OFF.ordinal ->
                expiredIn = resources.getString(R.string.camera_disabled)
            CameraBilling.Status.NO_PAYMENT.ordinal -> {
                binding.tvExpiredCam.visibility = View.VISIBLE
                binding.cvCanvas.setCardBackgroundColor(resources.getColor(R.color.colorBackgroundError))
                expiredIn = null
            }
            else -> {
                when {
                    item.hasTrial() -> expiredIn =
                        resources.getQuantityString(
                            R.plurals.plurals_test_period_days,
                            countTrialDays,
                            countTrialDays
                        )
                    // Shows the end date as dd.MM.yyyy; a null dateEndPeriod yields null, which
                    // hides the label.
                    item.hasArchive() -> expiredIn = item.dateEndPeriod?.let {
                        String.format(resources.getString(R.string.expired_in), format.format(it))
                    }
                }
            }
        }

        setOnClickListener { cardClickListener.onChangeTariffClicked(item) }
    }

    /**
     * Checks whether tariffId is in the integer array resource startTariff.
     */
    private fun isStratumTariff(tariffId: Int) =
        resources.getIntArray(R.array.startTariff).contains(tariffId)

    companion object {
        private const val MAX_NAME_LENGTH = 15
        // The pattern uses only digits and dots, and the fixed US locale keeps the date digits the
        // same on every device.
        private val format = SimpleDateFormat("dd.MM.yyyy", Locale.US)
    }
}
