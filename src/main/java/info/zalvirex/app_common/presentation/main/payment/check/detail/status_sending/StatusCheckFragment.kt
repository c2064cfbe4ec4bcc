/*
 * Shows the result of sending or saving a payment check and, after a successful save, lets the
 * user open the stored PDF. Navigation arguments supply the status, path and URI. onCreate hands
 * the path and URI to the presenter, and initViews styles the screen from the status. The button
 * either pops back or asks the presenter, which calls openPaymentCheck back through the view state
 * to launch a PDF viewer.
 */
package info.zalvirex.app_common.presentation.main.payment.check.detail.status_sending

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.core.content.FileProvider

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentStatusSendingCheckBinding
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_data.logging.Log

import java.io.File

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class StatusCheckFragment : ABaseFragment(FragmentStatusSendingCheckBinding::class.java), IPaymentCheckStatusView {

    @Inject
    @InjectPresenter
    lateinit var presenter: StatusCheckPresenter

    private val args by navArgs<StatusCheckFragmentArgs>()

    @ProvidePresenter
    fun providePresenter() = presenter

    private val binding
        get() = viewBinding as FragmentStatusSendingCheckBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must already be injected here, otherwise the lateinit read throws; without
        // these copies its onActionClicked would find no path and do nothing.
        presenter.filePath = args.filePath
        presenter.fileUri = args.fileUri
    }

    override fun initViews(view: View) = with(binding) {
        toolbar.setupWithNavController(findNavController())
        // Defaults are the success values; status 90001 keeps the success icon and description and
        // only swaps the title and the button text.
        var iconStatus = R.drawable.status_sending_check_success
        var titleStatus = R.string.payment_check_sending_success
        var descriptionStatus = R.string.payment_check_sending_success_description
        val status = args.status
        // 0: sending failed, 90000: saving failed, 90001: saved; anything else: sent
        when (status) {
            0 -> {
                iconStatus = R.drawable.status_sending_check_failed
                titleStatus = R.string.payment_check_sending_failed
                descriptionStatus = R.string.payment_check_sending_failed_description
            }
            90000 -> {
                iconStatus = R.drawable.status_sending_check_failed
                titleStatus = R.string.payment_check_saving_failed
                descriptionStatus = R.string.payment_check_saving_failed_description
            }
            90001 -> {
                titleStatus = R.string.payment_check_saving_success
                btnAction.text = getString(R.string.action_open)
            }
        }
        ivIcon.setImageResource(iconStatus)
        tvTitleStatus.setText(titleStatus)
        tvDescriptionStatus.setText(descriptionStatus)
        // For status 90001 the button opens the saved file through the presenter; for every other
        // status it just leaves the screen.
        btnAction.setOnClickListener {
            when (status) {
                90001 -> {
                    presenter.onActionClicked()
                }
                else -> {
                    findNavController().popBackStack()
                }
            }
        }
    }

    override fun openPaymentCheck(filePath: String, fileUri: Uri?) {
        // On API 29 and above a null fileUri becomes Uri.EMPTY; on API 23 to 28 the path is
        // wrapped by the FileProvider under the authority packageName + ".provider"; below 23 a
        // plain file URI is used.
        val uri: Uri = when {
            Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> {
                fileUri ?: Uri.EMPTY
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().applicationContext.packageName + ".provider",
                    File(filePath)
                )
            }
            else -> {
                Uri.fromFile(File(filePath))
            }
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/pdf")
            // Read permission lets the chosen viewer open a content URI it does not own;
            // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            startActivity(Intent.createChooser(intent, getString(R.string.view_check)))
        } catch (e: ActivityNotFoundException) {
            val message = getString(R.string.no_app_for_view_check)
            toast(message)
            Log.e(javaClass.simpleName, e.localizedMessage, e)
        }
    }
}
