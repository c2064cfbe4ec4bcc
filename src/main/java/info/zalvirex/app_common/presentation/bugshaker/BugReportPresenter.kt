/*
 * Keeps a bug-report draft of name, phone, country code and message in IStorage as the user types,
 * and restores it when the view first attaches. Sending is enabled only while the draft passes
 * isCorrectly. sendBugReport runs in presenterScope, passes the draft and an optional log file to
 * the repository, and reports the outcome through the view.
 */
package info.zalvirex.app_common.presentation.bugshaker

import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_data.AppConfiguration
import info.zalvirex.app_domain.bugreport.IBugReportRepository
import info.zalvirex.app_domain.common.IStorage

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class BugReportPresenter @Inject constructor(
    private val storage: IStorage,
    private val repository: IBugReportRepository?,
    private val appConfiguration: AppConfiguration
) : ABasePresenter<IBugReportView>() {

    /**
     * In-memory copies of the draft, filled from storage in onFirstViewAttach and overwritten by
     * the on...Changed callbacks.
     */
    private var name: String? = null
    private var phone = ""
    private var message: String? = null
    /**
     * Set while a send coroutine runs, so sendBugReport ignores repeated taps until the finally
     * block clears it.
     */
    private var isActiveRequest = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The fallback is the current field value, which is null on first attach, so a missing
        // stored name stays null.
        name = storage.getStringOrNull(FORM_KEY_NAME, name)
        viewState.setName(name ?: "")

        phone = storage.getString(FORM_KEY_PHONE, "")
        viewState.setPhone(
            phone,
            storage.getStringOrNull(FORM_KEY_COUNTRY_CODE, null)
        )

        message = storage.getStringOrNull(FORM_KEY_MESSAGE, message)
        viewState.setMessage(message ?: "")
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    fun sendBugReport(logsFile: String?) {
        // Returns silently when the draft is invalid or a send is already running.
        if (!isCorrectly() || isActiveRequest) return

        if (repository == null) {
            logE(
                message = "Error when bug report sending",
                e = IllegalStateException("Repository is null")
            )
            return
        }

        presenterScope.launch {
            try {
                StatHelper.send("Отзывы. Отправить")
                isActiveRequest = true

                // A failure creating the File is logged, and the report still goes out without
                // logs.
                val file = try {
                    logsFile?.let { File(it) }
                } catch (e: Exception) {
                    logE("Error when get files", e)
                    null
                }

                try {
                    // True only when the configured default domain equals this exact value; passed
                    // to the repository as the vcKuzbass flag.
                    val ppmName = appConfiguration.defaultDomain == "vcflkuzbass"
                    val success = repository.sendBugReport(
                        name = name,
                        phone = phone,
                        message = message,
                        logs = file,
                        vcKuzbass = ppmName
                    )

                    if (success) {
                        // Only the stored message is cleared, so the next form keeps the saved
                        // name and phone but starts with an empty message.
                        storage.putString(FORM_KEY_MESSAGE, "")
                        viewState.onSuccess()
                    } else {
                        viewState.toast(R.string.message_send_error)
                    }

                } catch (e: Exception) {
                    viewState.toast(R.string.message_send_error)
                }

            } finally {
                isActiveRequest = false
            }
        }
    }

    fun onNameChanged(it: String) {
        // Trimming keeps surrounding spaces out of the length rules; for example "  hello  " is
        // stored as "hello".
        val trimmed = it.trim()
        name = trimmed
        storage.putString(FORM_KEY_NAME, trimmed)
        viewState.setSendButtonEnabled(isCorrectly())
    }

    fun onMessageChanged(it: String) {
        val trimmed = it.trim()
        message = trimmed
        storage.putString(FORM_KEY_MESSAGE, trimmed)
        viewState.setSendButtonEnabled(isCorrectly())
    }

    fun onPhoneChanged(number: String, countryCode: String) {
        phone = number.trim()
        storage.putString(FORM_KEY_PHONE, phone)
        storage.putString(FORM_KEY_COUNTRY_CODE, countryCode)
        viewState.setSendButtonEnabled(isCorrectly())
    }

    /**
     * Requires a non-empty name, a phone of 10 to 15 characters and a message of 10 to 4000
     * characters. For example, name "Ann", phone "9001234567" and a 12-character message pass,
     * while a 9-character message disables sending.
     */
    private fun isCorrectly(): Boolean {
        val messageLength = message?.length ?: 0
        return !name.isNullOrEmpty()
                && phone.length in MESSAGE_MIN_LENGTH..15
                && messageLength in MESSAGE_MIN_LENGTH..MESSAGE_MAX_LENGTH
    }

    companion object {
        private const val FORM_KEY_NAME = "FORM_KEY_NAME"
        private const val FORM_KEY_PHONE = "FORM_KEY_PHONE"
        private const val FORM_KEY_COUNTRY_CODE = "FORM_KEY_COUNTRY_CODE"
        private const val FORM_KEY_MESSAGE = "FORM_KEY_MESSAGE"
        private const val MESSAGE_MIN_LENGTH = 10
        private const val MESSAGE_MAX_LENGTH = 4000
    }
}
