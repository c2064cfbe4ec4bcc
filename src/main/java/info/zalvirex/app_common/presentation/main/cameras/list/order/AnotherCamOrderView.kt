/*
 * Order form for a camera the user already has. It reads the phone, camera model and router model
 * fields into an Order with a fixed count of one. The base class reports edits as a statistics
 * event once typing pauses.
 */
package info.zalvirex.app_common.presentation.main.cameras.list.order

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.textfield.TextInputLayout

import info.zalvirex.app_common.databinding.ViewAnotherCamOrderBinding
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_domain.feedback.Order

class AnotherCamOrderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseCamOrderView(ViewAnotherCamOrderBinding::class.java, context, attrs, defStyleAttr) {

    companion object {
        /**
         * Count sent with every order from this form, since the form has no count field.
         */
        private const val DEFAULT_CAM_COUNT = 1
    }

    /**
     * The getter ignores the stored value and builds a new Order from the current field text on
     * each read.
     */
    override var order: Order? = null
        get() = Order(phoneNumber, DEFAULT_CAM_COUNT, camModel, routerModel)
        set(value) {
            // A null order clears the phone, camera and router fields.
            phoneNumber = value?.phone
            camModel = value?.camModel
            routerModel = value?.routerModel
            field = value
        }

    /**
     * The base view posts this one second after the last edit, so it reads the fields at that
     * moment and not at the time of the edit.
     */
    override val orderChangedStatRunnable = Runnable {
        StatHelper.send("Демо-доступ: Заявка на подключение", StatAttr.create()
                .put("Номер телефона", phoneNumber)
                .put("Модель камеры", camModel)
                .put("Модель роутера", routerModel))
    }

    private var camModel: String?
        get() = binding.tilCamModel.editText?.text.toString()
        set(value) {
            binding.tilCamModel.editText?.setText(value)
        }

    private var routerModel: String?
        get() = binding.tilRouterModel.editText?.text.toString()
        set(value) {
            binding.tilRouterModel.editText?.setText(value)
        }

    /**
     * Casts the base view's binding to this form's type, which holds because this class passes
     * ViewAnotherCamOrderBinding to the base constructor.
     */
    private val binding: ViewAnotherCamOrderBinding get() = viewBinding as ViewAnotherCamOrderBinding

    override fun providePhoneField(): TextInputLayout = binding.tilPhone
}
