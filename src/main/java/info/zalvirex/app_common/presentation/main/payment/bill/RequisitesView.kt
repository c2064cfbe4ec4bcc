/*
 * Shows five bank requisite inputs and reads or writes them as one Requisites value. screenTitle
 * and tariffName have no input, so they are kept in fields to survive a set followed by a get.
 * isValid reads the current value through the getter and checks it.
 */
package info.zalvirex.app_common.presentation.main.payment.bill

import android.content.Context
import android.util.AttributeSet
import android.util.Patterns
import info.zalvirex.app_common.databinding.ViewRequisitesBinding
import info.zalvirex.app_domain.feedback.Requisites
import soft.eac.appmvptemplate.views.ABaseView

class RequisitesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView(ViewRequisitesBinding::class.java, context, attrs, defStyleAttr) {

    /**
     * Set only by the requisites setter and copied into each Requisites the getter builds.
     */
    private var screenTitle: String? = null
    private var tariffName: String? = null

    private val binding get() = viewBinding as ViewRequisitesBinding

    /**
     * Each read builds a new Requisites from the current input text, so it includes edits made
     * since the last set.
     */
    var requisites: Requisites
        get() = Requisites(
            INN = binding.tilINN.editText?.text.toString(),
            accountNumber = binding.tilAccountNumber.editText?.text.toString(),
            BIK = binding.tilBIK.editText?.text.toString(),
            fullName = binding.tilFullName.editText?.text.toString(),
            email = binding.tilMail.editText?.text.toString(),
            screenTitle = screenTitle,
            tariffName = tariffName
        )
        set(requisites) {
            with(binding) {
                tilINN.editText?.setText(requisites.INN)
                tilAccountNumber.editText?.setText(requisites.accountNumber)
                tilBIK.editText?.setText(requisites.BIK)
                tilFullName.editText?.setText(requisites.fullName)
                tilMail.editText?.setText(requisites.email)
            }

            this.screenTitle = requisites.screenTitle
            this.tariffName = requisites.tariffName
        }

    /**
     * Stops at the first blank field, so a blank email fails before the email pattern is tried.
     */
    fun isValid(): Boolean {
        val requisites = this.requisites
        return with(requisites) {
            INN.isNotBlank() &&
                    accountNumber.isNotBlank() &&
                    BIK.isNotBlank() &&
                    fullName.isNotBlank() &&
                    email.isNotBlank()
                    && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
    }

}
