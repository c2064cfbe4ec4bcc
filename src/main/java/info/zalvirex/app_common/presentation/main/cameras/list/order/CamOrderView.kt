/*
 * Purchase order form. The phone and camera count fields map to and from an Order, and edits are
 * reported as a statistics event after typing pauses.
 */
package info.zalvirex.app_common.presentation.main.cameras.list.order

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.textfield.TextInputLayout

import info.zalvirex.app_common.databinding.ViewCamOrderBinding
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_domain.feedback.Order

class CamOrderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseCamOrderView(ViewCamOrderBinding::class.java, context, attrs, defStyleAttr) {

    /**
     * Rebuilt from the fields on every read, so the stored value is never returned.
     */
    override var order: Order? = null
        get() = Order(phoneNumber, camCount)
        set(value) {
            phoneNumber = value?.phone
            camCount = value?.count
            field = value
        }

    /**
     * Reads the phone and the parsed count when it runs, so a non-numeric count is sent as null.
     */
    override val orderChangedStatRunnable = Runnable {
        StatHelper.send("Демо-доступ: Заявка на покупку", StatAttr.create()
                .put("Номер телефона", phoneNumber)
                .put("Количество камер", camCount))
    }

    /**
     * Parsed from the field text, so "3" gives 3 while empty or non-numeric text gives null.
     */
    private var camCount: Int?
        get() {
            val textValue = binding.tilCamCount.editText?.text.toString()
            return textValue.toIntOrNull()
        }
        set(value) {
            // A null count empties the field.
            binding.tilCamCount.editText?.setText(value?.toString())
        }

    private val binding: ViewCamOrderBinding get() = viewBinding as ViewCamOrderBinding

    override fun providePhoneField(): TextInputLayout = binding.tilPhone
}
