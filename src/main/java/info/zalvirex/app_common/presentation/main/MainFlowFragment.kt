/*
 * Hosts the main screen's bottom navigation over a nested NavHostFragment and carries out the
 * navigation requests MainFlowPresenter issues through IMainView. The companion's createBundle
 * functions build its arguments: a camera id plus either an add-camera result ordinal or a
 * destination ordinal. In onViewCreated the result is handled first, by opening live view or
 * showing a payment dialog, and then the destination is applied by selecting a bottom tab. Each
 * key is removed once read, so it takes effect only once. The camera id is written to saved state
 * and put back into arguments in onCreate.
 */
package info.zalvirex.app_common.presentation.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentMainFlowBinding
import info.zalvirex.app_common.domain.PermissionsChecker
import info.zalvirex.app_common.presentation.app.AppActivity
import info.zalvirex.app_common.presentation.common.SimpleAlertDialogView
import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_common.presentation.groups.edit.EditGroupFlowFragment
import info.zalvirex.app_common.presentation.main.cameras.add_camera.AddCameraResult
import info.zalvirex.app_common.presentation.main.events.EventListFragmentArgs
import info.zalvirex.app_common.presentation.settings.CamSettingsFlowFragment
import info.zalvirex.app_domain.group.Group
import java.io.File
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class MainFlowFragment : ABaseFragment(
    FragmentMainFlowBinding::class.java
), IMainView {

    @Inject
    @InjectPresenter
    lateinit var presenter: MainFlowPresenter

    private val args by navArgs<MainFlowFragmentArgs>()

    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Bundle for the next tab navigation made by the item listener, which then clears it. While it
     * is set, reselecting the current tab still navigates, so the new args reach the tab.
     */
    private var customArgs: Bundle? = null

    /**
     * Payment result dialog now on screen. While it is non-null no second dialog is built, and the
     * builder's dismiss callback resets it to null.
     */
    private var dialog: AlertDialog? = null

    // Current arguments take precedence over the cached nav args
    private val argCameraId get() = (arguments?.let { getArgs(it) } ?: args).cameraId

    /**
     * Turns a stored ordinal back into a Destination: null or INVALID_RESULT give null, 0 gives
     * EVENTS and 1 gives PAYMENTS.
     */
    private val Int?.toDestination: Destination?
        get() {
            if (this == null || this == INVALID_RESULT) return null
            return Destination.values()[this]
        }

    enum class Destination {
        EVENTS,
        PAYMENTS,
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on recreation: the camera id saved in onSaveInstanceState is read back and
        // written into arguments, so argCameraId returns it.
        savedInstanceState ?: return
        val result = getArgs(savedInstanceState)
        arguments = (arguments ?: Bundle()).also {
            it.putString(SAFE_ARG_CAMERA_ID, result.cameraId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result check runs before the destination check, and both remove their keys from
        // arguments, so recreating the view does not repeat them.
        checkPaymentResult()
        checkDestination()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The saved id may be null once checkPaymentResult has removed it for a COMPLETE result.
        outState.putString(SAFE_ARG_CAMERA_ID, argCameraId)
    }

    override fun initViews(view: View) {
        val binding = viewBinding as FragmentMainFlowBinding
        val bottomNavigation = binding.bottomNavigation
        // The payments tab is removed when the hasBilling resource is false or the presenter
        // reports demo mode.
        if (!bottomNavigation.resources.getBoolean(R.bool.hasBilling) || presenter.isDemoMode()) {
            bottomNavigation.menu.removeItem(R.id.nav_graph_main_payments)
        }
        bottomNavigation.setupWithNavController(findNavFragment().navController)
        // This listener replaces the one set by setupWithNavController, so tab navigation is done
        // here by hand with customArgs.
        bottomNavigation.setOnItemSelectedListener {
            val binding = viewBinding as FragmentMainFlowBinding
            // Reselecting the current tab with no pending args is refused by returning false; with
            // args set, for example events for one camera, it navigates again.
            if (it.itemId == binding.bottomNavigation.selectedItemId && customArgs == null) {
                return@setOnItemSelectedListener false
            }
            findNavFragment().navController.navigate(it.itemId, customArgs)
            customArgs = null
            return@setOnItemSelectedListener true
        }
    }

    /**
     * Registered while the fragment is being constructed, before it is created; the grant result
     * is not used.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        }
    /**
     * Returns at once if the permission is already granted. When a rationale should be shown, a
     * snackbar action opens this app's system settings page; otherwise the system permission
     * request is launched.
     */
    override fun checkForNotificationPermission() {
        val context = context ?: return
        if (PermissionsChecker.isPermissionGranted(context, Manifest.permission.POST_NOTIFICATIONS)) {
            return
        }
        if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            showSnack(R.string.need_notification_permission, object : Action {
                override fun getButtonText(): String = getString(R.string.action_allow)

                override fun execute() {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", context.packageName, null)
                        startActivity(this)
                    }
                }
            })
        } else {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun checkForInAppUpdate() {
        (requireActivity() as AppActivity).checkForInAppUpdate()
    }

    override fun openCamera(cameraId: String, timestamp: Long) {
        presenter.onOpenCameraRequested(cameraId, timestamp)
    }

    /**
     * The timestamp is passed only when present; otherwise the action overload without it is used.
     */
    override fun launchCameraArchive(cameraId: String, timestamp: Long?) {
        findNavController().navigate(
            timestamp?.let {
                MainFlowFragmentDirections.actionMainFlowFragmentToArchivePlayerFragment(
                    cameraId, it
                )
            } ?: MainFlowFragmentDirections.actionMainFlowFragmentToArchivePlayerFragment(cameraId)
        )
    }

    override fun launchCameraLive(camId: String) {
        findNavController().navigate(
            MainFlowFragmentDirections.actionMainFlowFragmentToLivePlayerFragment(camId)
        )
    }

    override fun launchAuthScreen() {
        findNavController().navigate(R.id.action_mainFlowFragment_to_authFlowFragment)
    }

    override fun launchAddCameraScreen() {
        findNavController().navigate(R.id.action_mainFlowFragment_to_addCameraFlowFragment)
    }

    override fun launchGroupCameraListScreen(group: Group) {
        findNavController().navigate(
            MainFlowFragmentDirections.actionMainFlowFragmentToGroupCameraListFragment(group)
        )
    }

    override fun launchGroupCamsEditMode(group: Group) {
        findNavController().navigate(
            MainFlowFragmentDirections.actionMainFlowFragmentToEditGroupFlowFragment(
                group,
                EditGroupFlowFragment.Mode.CAMS
            )
        )
    }

    override fun launchGroupSharingEditMode(group: Group) {
        findNavController().navigate(
            MainFlowFragmentDirections.actionMainFlowFragmentToEditGroupFlowFragment(
                group, EditGroupFlowFragment.Mode.SHARING
            )
        )
    }

    override fun launchBillingCamerasScreen() {
        findNavController().navigate(R.id.action_mainFlowFragment_to_billingCameraListFragment)
    }

    override fun launchPaymentCheckListScreen() {
        findNavController().navigate(R.id.action_mainFlowFragment_to_nav_graph_payment)
    }

    override fun launchPaymentCardListScreen() {
        findNavController().navigate(R.id.action_mainFlowFragment_to_paymentCardListFragment)
    }

    override fun launchRequestBillScreen() {
        findNavController().navigate(R.id.action_mainFlowFragment_to_requestBillFragment)
    }

    /**
     * Same pattern: the camera id is passed only when non-null, and the mode is always SETTINGS.
     */
    override fun launchCamSettingsScreen(camId: Long?) {
        findNavController().navigate(
            camId?.let {
                MainFlowFragmentDirections.actionMainFlowFragmentToCamSettingsFlowFragment(
                    CamSettingsFlowFragment.ShowMode.SETTINGS, it
                )
            } ?: MainFlowFragmentDirections.actionMainFlowFragmentToCamSettingsFlowFragment(
                CamSettingsFlowFragment.ShowMode.SETTINGS
            )
        )
    }

    override fun launchSharedCamScreen() {
        findNavController().navigate(
            MainFlowFragmentDirections.actionMainFlowFragmentToCamSettingsFlowFragment(
                CamSettingsFlowFragment.ShowMode.SHARES
            )
        )
    }

    override fun launchRecordsScreen(cameraId: Long) {
        findNavController().navigate(
            MainFlowFragmentDirections.actionMainFlowFragmentToRecordListFragment(cameraId)
        )
    }

    /**
     * Passes the log file's absolute path, or null when there is no file.
     */
    override fun launchBugReportScreen(logDump: File?) {
        findNavController().navigate(
            MainFlowFragmentDirections.actionMainFlowFragmentToBugReportFragment(logDump?.absolutePath)
        )
    }

    override fun launchProfile() {
        findNavController().navigate(R.id.action_mainFlowFragment_to_profileFragment)
    }

    /**
     * Setting selectedItemId fires the item listener set in initViews, which is where customArgs
     * is used and cleared.
     */
    fun showEvents() {
        (viewBinding as FragmentMainFlowBinding).bottomNavigation.selectedItemId =
            R.id.nav_graph_main_events
    }

    fun showPayments() {
        (viewBinding as FragmentMainFlowBinding).bottomNavigation.selectedItemId =
            R.id.nav_graph_main_payments
    }

    /**
     * Example: createBundle(Destination.EVENTS, "42") stores ordinal 0 and cameraId "42", so the
     * events tab opens with EventListFragmentArgs(42L). The key is removed before acting, so the
     * check runs only once.
     */
    private fun checkDestination() {
        val bundle = arguments ?: return
        val ordinal = bundle.getInt(KEY_DESTINATION, INVALID_RESULT)

        val destination = ordinal.toDestination ?: return
        arguments?.remove(KEY_DESTINATION)

        when (destination) {
            Destination.EVENTS -> {
                // A null camera id leaves customArgs null, so the tab opens with no args.
                customArgs = argCameraId?.let {
                    EventListFragmentArgs(it.toLong()).toBundle()
                }
                showEvents()
            }
            Destination.PAYMENTS -> {
                showPayments()
            }
        }
    }

    /**
     * Same ordinal mapping as toDestination, applied to AddCameraResult.
     */
    private val Int?.toAddCameraResult: AddCameraResult?
        get() {
            if (this == null || this == INVALID_RESULT) return null
            return AddCameraResult.values()[this]
        }

    /**
     * For COMPLETE, live view opens for the camera id, and nothing happens when there is no id.
     * Any other result shows the payment dialog.
     */
    private fun checkPaymentResult() {
        val bundle = arguments ?: return
        val ordinal = bundle.getInt(KEY_ADD_CAMERA_RESULT, INVALID_RESULT)

        val result = ordinal.toAddCameraResult ?: return
        arguments?.remove(KEY_ADD_CAMERA_RESULT)

        if (result == AddCameraResult.COMPLETE) {
            argCameraId?.let {
                // The id is removed together with the result, so the destination check that
                // follows in onViewCreated and saved state no longer see it.
                arguments?.remove(SAFE_ARG_CAMERA_ID)
                launchCameraLive(it)
            }
        } else {
            showPaymentResultDialog(result)
        }
    }

    private fun showPaymentResultDialog(result: AddCameraResult) {
        // Only one dialog at a time: a result that arrives while one is shown is dropped.
        if (dialog != null) return

        // Icon and description are optional: card failure shows no icon, and card success shows no
        // description.
        var topIcon: Int? = null
        val title: String
        var description: String? = null
        when (result) {
            AddCameraResult.REQUISITES_ON_ADD_CAMERA -> {
                topIcon = R.drawable.ic_check_mark
                title = getString(R.string.payment_method_dialog_requisites_title)
                description =
                    getString(R.string.payment_method_dialog_requisites_description_on_add_camera)
            }
            AddCameraResult.REQUISITES_ON_PAYMENT -> {
                topIcon = R.drawable.ic_check_mark
                title = getString(R.string.payment_method_dialog_requisites_title)
                description =
                    getString(R.string.payment_method_dialog_requisites_description_on_payment)
            }
            AddCameraResult.CARD_SUCCESS -> {
                topIcon = R.drawable.ic_check_mark
                title = getString(R.string.payment_method_dialog_card_successful_title)
            }
            AddCameraResult.CARD_FAILURE -> {
                title = getString(R.string.payment_method_dialog_card_failure_title)
                description = getString(R.string.payment_method_dialog_card_failure_description)
            }
            // COMPLETE is handled in checkPaymentResult and never reaches this method.
            AddCameraResult.COMPLETE -> throw IllegalStateException()
        }

        dialog = SimpleAlertDialogView.Companion.Builder(
            requireContext(),
            title
        ) {
            // Clearing the field on dismiss lets a later result show a new dialog.
            dialog = null
        }.setPrimaryButton(getString(R.string.action_continue)) {
            dialog?.dismiss()
        }.also { dialog ->
            topIcon?.let(dialog::setTopIcon)
            description?.let(dialog::setDescription)
        }.create().also(AlertDialog::show)
    }

    private fun findNavFragment() = (viewBinding as FragmentMainFlowBinding)
        .fcvContainerMain
        .getFragment<NavHostFragment>()

    private fun getArgs(bundle: Bundle): MainFlowFragmentArgs {
        return MainFlowFragmentArgs.fromBundle(bundle)
    }

    companion object {
        private const val KEY_DESTINATION = "KEY_DESTINATION"
        private const val KEY_ADD_CAMERA_RESULT = "KEY_ADD_CAMERA_RESULT"
        /**
         * Sentinel default for getInt, since enum ordinals are never negative.
         */
        private const val INVALID_RESULT = -1
        /**
         * Must match the nav argument name, so that MainFlowFragmentArgs.fromBundle reads the id
         * written in onCreate and onSaveInstanceState.
         */
        private const val SAFE_ARG_CAMERA_ID = "cameraId"

        /**
         * Builds arguments for returning after adding a camera. The result is stored as an
         * ordinal, so reading it depends on AddCameraResult keeping its order.
         */
        fun createBundle(
            result: AddCameraResult, cameraId: String? = null
        ): Bundle {
            return MainFlowFragmentArgs(cameraId).toBundle().apply {
                putInt(KEY_ADD_CAMERA_RESULT, result.ordinal)
            }
        }

        /**
         * Builds arguments that open a given tab. The ordinal is read back by toDestination, so
         * Destination's order must stay the same.
         */
        fun createBundle(
            destination: Destination, cameraId: String? = null
        ): Bundle {
            return MainFlowFragmentArgs(cameraId).toBundle().apply {
                putInt(KEY_DESTINATION, destination.ordinal)
            }
        }
    }
}
