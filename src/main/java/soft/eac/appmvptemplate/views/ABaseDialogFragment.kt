package soft.eac.appmvptemplate.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import moxy.MvpAppCompatDialogFragment

/**
 * Пример базового диалогового фрагмента
 */
abstract class ABaseDialogFragment : MvpAppCompatDialogFragment {

    val layoutId : Int
    private val viewBinding : Class<ViewBinding>?
    private var bindingInstance : ViewBinding? = null

    /**
     * Установай родительскому фрагменту если необходимо обрабатывать закрытие этого фрагмента
     */
    var onHideListener : IOnHideListener? = null

    /**
     * Конструктор с id xml
     */
    constructor(@LayoutRes layoutId : Int = 0) : super() {
        this.layoutId = layoutId
        this.viewBinding = null
    }

    /**
     * Конструктор с классом binding реализации вью
     */
    @Suppress("UNCHECKED_CAST")
    constructor(viewBinding : Class<*>) {
        this.layoutId = 0
        this.viewBinding = viewBinding as Class<ViewBinding>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that dependencies are in place before Moxy restores or
        // creates presenters.
        inject()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = viewBinding?.let {
            // Reflectively looks up the static inflate(LayoutInflater, ViewGroup, Boolean) that
            // generated binding classes declare; a class without it throws NoSuchMethodException
            // here.
            val method = it.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            bindingInstance = method.invoke(null, inflater, container, false) as ViewBinding
            bindingInstance?.root
        }
        // With no binding class, inflates layoutId, which the primary constructor defaults to 0,
        // so a subclass must pass a real layout id or supply a binding class.
        return view ?: inflater.inflate(layoutId, container, false)
    }

    /**
     * Установить настрйоку, что диалог можно закрыть тачем на подложку экрана, по умолчанию вкл
     */
    fun cancelable(value : Boolean) : ABaseDialogFragment {
        isCancelable = value
        return this
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onHideListener is notified from both onDismiss and onCancel, so a cancel can trigger
        // onHide more than once.
        onHideListener?.onHide(this)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onHideListener?.onHide(this)
    }

    /**
     * Не показывает диалог, если состояние менеджера уже сохранено
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Skips showing once the manager has saved its state, because committing the show
        // transaction then would throw; the call is silently dropped and no hide callback follows.
        if (!manager.isStateSaved) super.show(manager, tag)
    }

    /**
     * Hook для внедрения зависимостей в фрагмент
     */
    open fun inject() {}

    /**
     * Показать или скрыть вью
     */
    fun visible(view : View?, state : Boolean) {
        view?.visibility = if (state) View.VISIBLE else View.GONE
    }

    /**
     * Показать toast по id строки
     */
    fun toast(@StringRes messageId: Int) {
        context?.apply { toast(getString(messageId)) }
    }

    /**
     * Показать toast по id строки с аргументами форматирования
     */
    fun toast(@StringRes messageId: Int, vararg args : Any) {
        context?.apply { toast(getString(messageId, *args)) }
    }

    @Synchronized
    fun toast(message : String) {
        val context = context ?: return
        // Cancels the previous toast first so that rapid calls replace the message instead of
        // queueing several long toasts.
        toast?.apply {
            toast = null
            cancel()
        }
        toast = Toast.makeText(context, message, Toast.LENGTH_LONG).apply { show() }
    }

    private var toast : Toast? = null

    interface IOnHideListener {
        fun onHide(fragment : ABaseDialogFragment)
    }

    /**
     * Доступ к ViewBinding
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> getViewBinding() : T {
        // Null both when the layout-id constructor was used and before onCreateView has run.
        if (bindingInstance == null) throw IllegalStateException("Need call constructor with define viewBinding type")
        return bindingInstance as T
    }
}
