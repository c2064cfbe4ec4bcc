/*
 * Base presenter for screens that show a support contact. On the first view attach it starts one
 * loader job that reads feature flags from resources and, when dynamic contacts are enabled and a
 * default domain is set, fetches support details for that domain and passes one contact to the
 * view. Failures are logged but not toasted.
 */
package info.zalvirex.app_common.presentation.common

import info.zalvirex.app_common.R
import info.zalvirex.app_common.app.CommonApp
import info.zalvirex.app_data.AppConfiguration
import info.zalvirex.app_domain.feedback.IFeedBackRepository

import kotlinx.coroutines.Job

abstract class ASupportPresenter<V : ISupportContactView>(
    protected val feedBackRepository: IFeedBackRepository,
    protected val appConfiguration: AppConfiguration
) : ABasePresenter<V>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadSupportData()
    }

    /**
     * ignoreException is true, so a failed support-details request never shows a toast.
     */
    private fun loadSupportData() = doWithLoader(this, true) {
        val resources = CommonApp.instance.resources
        if (!resources.getBoolean(R.bool.enableSupportData)) return@doWithLoader //Дополнительные данные для связи со службой поддержки отсутствуют
        val dynamicSupportEmail = resources.getBoolean(R.bool.enableDynamicSupportEmail)
        val dynamicSupportPhone = resources.getBoolean(R.bool.enableDynamicSupportPhone)
        val domain = appConfiguration.defaultDomain
        // Nothing is requested when neither dynamic flag is set or the domain is blank.
        if ((dynamicSupportEmail || dynamicSupportPhone) && domain.isNotBlank()) {
            val supportDetails = feedBackRepository.getSupportDetails(domain)
            // Email wins over phone: with both flags on, a blank email and phone "123", the phone
            // branch runs; with a non-blank email, the phone is never set.
            when {
                dynamicSupportEmail && !supportDetails.email.isNullOrBlank() -> {
                    // The non-null assertion relies on the non-blank check in the branch
                    // condition.
                    viewState.setSupportData(CallSupportView.Type.EMAIL, supportDetails.email!!)
                }
                dynamicSupportPhone && !supportDetails.phoneNumber.isNullOrBlank() -> {
                    viewState.setSupportData(CallSupportView.Type.PHONE, supportDetails.phoneNumber!!)
                }
            }
        }
    }
}
