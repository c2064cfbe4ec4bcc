/*
 * Hosts the app's navigation container and adds two platform features to it: Play in-app updates
 * and picture-in-picture. onCreate creates the update manager and registers its install listener,
 * and onDestroy unregisters it. checkForInAppUpdate picks a flow type and stores it in updateType;
 * onResume reads that type to relaunch an immediate flow that is still running, or to offer
 * installation of a finished flexible download. updatePictureInPictureParams builds the PiP
 * parameters and caches them in pipParams for runPiP, which onUserLeaveHint triggers while a
 * LivePlayerFragment is shown. Activity results are forwarded to the first PaymentFragment found
 * in the fragment tree.
 */
package info.zalvirex.app_common.presentation.app

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ActivityAppBinding
import info.zalvirex.app_common.domain.PermissionsChecker
import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_common.presentation.common.activities.ABaseActivity
import info.zalvirex.app_common.presentation.main.cameras.detail.live.LivePlayerFragment
import info.zalvirex.app_common.presentation.main.payment.PaymentFragment

class AppActivity : ABaseActivity(
    ActivityAppBinding::class.java,
    R.id.fcvContainer
) {

    companion object {
        /**
         * Play priorities above this value (4 or 5) choose the immediate flow when it is allowed;
         * for example, priority 4 gives IMMEDIATE and priority 3 falls through to FLEXIBLE.
         */
        private const val IMPORTANT_UPDATE_PRIORITY = 3

        internal fun launchApp(context: Context) {
            val intent = Intent(context, AppActivity::class.java)
            // CLEAR_TASK together with NEW_TASK discards the existing task, so the new AppActivity
            // becomes its root, and the call also works from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Null until checkForInAppUpdate picks a flow, and onResume does nothing while it is null.
     */
    private var updateType: Int? = null
    /**
     * Holds the last params built by updatePictureInPictureParams, which runPiP reuses instead of
     * building new ones.
     */
    private var pipParams: PictureInPictureParams? = null
    private val binding get() = getViewBinding<ActivityAppBinding>()
    private lateinit var appUpdateManager: AppUpdateManager
    private val updatedListener =
        InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // After the update is downloaded, show a notification
                // and request user confirmation to restart the app.
                showSnackForCompleteUpdate()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here because onResume and checkForInAppUpdate, which run later, rely on this
        // lateinit field.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.registerListener(updatedListener)
    }

    override fun onResume() {
        super.onResume()
        appUpdateManager
            .appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                // Если загрузка обновления завершена отображаем
                // пользователю кнопку для подтверждения установки. (BACKGROUND UPDATE MODE)
                if (updateType != null) {
                    val type = updateType!!
                    // Offers installation again for a flexible download that finished while the
                    // user was away.
                    if (type == AppUpdateType.FLEXIBLE &&
                        appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED
                    ) {
                        showSnackForCompleteUpdate()
                    } else if (type == AppUpdateType.IMMEDIATE &&
                            appUpdateInfo.updateAvailability() ==
                            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                    ) {
                        // Relaunches the full-screen flow of an immediate update that the app
                        // started and that is still in progress when the user returns.
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            type,
                            this,
                            34235
                        )
                    }
                }
            }
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate, so the manager stops calling back into a
        // destroyed activity.
        appUpdateManager.unregisterListener(updatedListener)
        super.onDestroy()
    }

    override fun onUserLeaveHint() {
        // PiP starts on leaving the app only when the permission check passes and a live player is
        // among the navigation host's direct children.
        if (PermissionsChecker.canDrawPiP(this) && hasFragment<LivePlayerFragment>()) {
            runPiP()
        }
    }

    /**
     * Переход в режим PiP
     */
    @RequiresApi(26)
    fun runPiP(): Boolean = enterPictureInPictureMode(
        pipParams ?: updatePictureInPictureParams(false)
    )

    /**
     * Проверка, находится ли активность в режиме PiP
     */
    fun hasPictureInPictureMode() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            isInPictureInPictureMode

    /**
     * Обновление параметров PiP (автоматический вход в режим)
     */
    @RequiresApi(26)
    fun updatePictureInPictureParams(needAutoEnabled: Boolean): PictureInPictureParams {
        val builderPiP = PictureInPictureParams.Builder()
        // Auto-enter exists only from API 31, so on API 26 to 30 needAutoEnabled is ignored and
        // the defaults are used.
        if (Build.VERSION.SDK_INT >= 31) {
            builderPiP.setAutoEnterEnabled(needAutoEnabled)
        }
        val instance = builderPiP.build()
        // The params are applied to the activity and cached, so later runPiP calls enter PiP with
        // the same settings.
        setPictureInPictureParams(instance)
        pipParams = instance

        return instance
    }

    fun checkForInAppUpdate() {
        // Cleared first so that a type left from an earlier check cannot drive onResume when no
        // update is available now.
        updateType = null
        appUpdateManager
            .appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) {
                    return@addOnSuccessListener
                }

                // IMMEDIATE: принудительное (при критическом обновлении)
                // FLEXIBLE: обычное фоновое обновление
                if (
                    appUpdateInfo.updatePriority() > IMPORTANT_UPDATE_PRIORITY &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    updateType = AppUpdateType.IMMEDIATE
                } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    updateType = AppUpdateType.FLEXIBLE
                }

                // Создается Request к Google Play и запускает поток обновления.
                // Когда загрузка завершится, AppUpdateManager уведомить об этом активность
                // при помощи обратного вызова.
                updateType?.let {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        it,
                        this,
                        34235
                    )
                }
            }
    }

    /**
     * Вывод снекбара с предложением завершить установку загруженного обновления
     */
    private fun showSnackForCompleteUpdate() {
        showSnack(
            getString(R.string.app_is_downloaded),
            object : Action {
                override fun getButtonText(): String {
                    return getString(R.string.update)
                }

                override fun execute() {
                    // Installs the downloaded flexible update, and Play restarts the app to apply
                    // it.
                    appUpdateManager.completeUpdate()
                }
            }
        )
    }

    /**
     * Google Pay answers the activity (PayServiceModule's request code): the Payments tab waiting for it gets it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A depth-first search tests each fragment before its children, so the first
        // PaymentFragment in list order at any depth wins; if there is none, the result is not
        // forwarded.
        fun find(fragments: List<Fragment>): PaymentFragment? =
            fragments.firstNotNullOfOrNull { it as? PaymentFragment ?: find(it.childFragmentManager.fragments) }
        find(supportFragmentManager.fragments)?.onActivityResult(requestCode, resultCode, data)
    }

    private inline fun <reified T: Fragment> hasFragment(): Boolean {
        // Checks only the NavHostFragment's direct children, not fragments nested inside them.
        return binding.fcvContainer.getFragment<NavHostFragment>()
            .childFragmentManager
            .fragments
            .any { it is T }
    }
}
