/*
 * Shows per-camera notification switches for motion detection, power monitoring, and push, email
 * and Telegram delivery, plus a link to the schedule screen. Each switch listener sends the new
 * state to NotifySettingsPresenter, along with the camera id and the current CamNotify from the
 * base fragment, and the presenter saves the change. CamNotify values arrive through updateNotify
 * and camera data through update. A control is enabled only when the camera's isMaster is true.
 */
package info.zalvirex.app_common.presentation.settings.notify

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentNotifySettingsBinding
import info.zalvirex.app_common.presentation.settings.ANotifySettingsFragment
import info.zalvirex.app_common.presentation.settings.schedule.INotifySettingsView
import info.zalvirex.app_domain.ISharedItem
import info.zalvirex.app_domain.cameras.CamNotify
import info.zalvirex.app_domain.cameras.Camera
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class NotifySettingsFragment :
    ANotifySettingsFragment(FragmentNotifySettingsBinding::class.java), INotifySettingsView {

    /**
     * Dagger fills this field, and Moxy gets the presenter through providePresenter, so injection
     * has to happen before Moxy asks for it.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: NotifySettingsPresenter

    @ProvidePresenter
    fun providePresenter(): NotifySettingsPresenter = presenter

    /**
     * Casts viewBinding to the binding type passed to the superclass constructor.
     */
    private val binding: FragmentNotifySettingsBinding
        get() = viewBinding as FragmentNotifySettingsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (binding) {
            // isInitMode guards against the setChecked calls made by updateNotify firing
            // listeners and sending the same values straight back to the presenter.
            csvDetectMotion.setOnChangeChecked { _, state ->
                if (!isInitMode) presenter.setDetectMotion(
                    requireCamera().longId, requireNotify(), state
                )
            }
            csvDetectPower.setOnChangeChecked { _, state ->
                if (!isInitMode) presenter.setAboutMonitoring(
                    requireCamera().longId, requireNotify(), state
                )
            }
            csvWayPush.setOnChangeChecked { _, state ->
                if (!isInitMode) presenter.setWayPush(
                    requireCamera().longId, requireNotify(), state
                )
            }
            csvWayEmail.setOnChangeChecked { _, state ->
                if (!isInitMode) presenter.setWayEmail(
                    requireCamera().longId, requireNotify(), state
                )
            }
            csvWayTelegram.setOnChangeChecked { _, state ->
                if (!isInitMode) presenter.setWayTelegram(
                    requireCamera().longId, requireNotify(), state
                )
            }
            val telegramBot = getString(R.string.telegramBot)
            // An empty telegramBot string leaves the question action unset, so no Telegram link is
            // offered.
            if (telegramBot.isNotEmpty())
                csvWayTelegram.setOnQuestion {
                    csvWayTelegram.context.startActivity(
                        telegramIntent(csvWayTelegram.context, telegramBot)
                    )
                }
            csvNotifySchedule.setOnSettings {
               launchScheduleSettings()
            }
            // Listeners are attached first, and then any camera and notify values already held are
            // applied. A null value is skipped here.
            getCamera()?.let { update(it) }
            getNotify()?.let { updateNotify(it) }
        }
    }

    /**
     * Only sets the checked states; enabled state and visibility come from
     * changeViewsAvailability.
     */
    override fun updateNotify(camNotify: CamNotify) {
        with (binding) {
            csvDetectMotion.setChecked(camNotify.isAboutDetection)
            csvDetectPower.setChecked(camNotify.isAboutMonitoring)
            csvWayPush.setChecked(camNotify.isByPush)
            csvWayEmail.setChecked(camNotify.isByEmail)
            csvWayTelegram.setChecked(camNotify.isByTelegram)
        }
    }

    /**
     * The item must be a Camera; any other ISharedItem makes the cast throw ClassCastException.
     */
    override fun update(item: ISharedItem) {
        changeViewsAvailability(item as Camera)
    }

    private fun changeViewsAvailability(camera: Camera) {
        with(binding) {
            csvDetectMotion.setEnabledView(camera.isMaster)
            csvDetectPower.setEnabledView(camera.isMaster)
            csvWayPush.setEnabledView(camera.isMaster)
            csvWayEmail.setEnabledView(camera.isMaster)
            csvWayTelegram.run {
                setEnabledView(camera.isMaster)
                // Visibility follows the enableTelegramNotifications resource regardless of
                // isMaster, so a hidden row can still be enabled.
                isVisible = resources.getBoolean(R.bool.enableTelegramNotifications)
            }
            csvNotifySchedule.setEnabledView(camera.isMaster)
        }
    }

    // Opens the bot in the Telegram app if it is installed, otherwise via the web link
    @Suppress("DEPRECATION")
    internal fun telegramIntent(context: Context, botName: String): Intent {
        // The returned package info is discarded; only whether the lookup throws matters, and any
        // exception selects the http URL. The Suppress covers the deprecated int-flags overload of
        // getPackageInfo.
        try {
            context.packageManager.getPackageInfo("org.telegram.messenger", 0)
            return Intent(
                Intent.ACTION_VIEW,
                Uri.parse("tg://resolve?domain=$botName")
            )
        } catch (e: Exception) {
            return Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://www.telegram.me/$botName")
            )
        }
    }

    /**
     * Navigates by raw action id, so the action must be reachable from this fragment's destination
     * in the nav graph or navigate throws.
     */
    private fun launchScheduleSettings() {
        findNavController().navigate(R.id.action_notifySettingsFragment_to_scheduleSettingsFragment)
    }


}
