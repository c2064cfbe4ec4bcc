/*
 * Shows the camera list screen and turns its user actions into presenter calls or dialogs. The
 * adapter is built with listeners for the empty-list and demo-mode cards. The presenter's view
 * callbacks come back here to navigate through the parent main view, open links, move cards and
 * show dialogs. The choice, order and success dialogs share the single camErrorDialog slot: each
 * returns early while it is set and each dismiss listener clears it, so at most one of them is
 * open at a time.
 */
package info.zalvirex.app_common.presentation.main.cameras.list

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewManagerFactory

import info.zalvirex.app_common.R
import info.zalvirex.app_common.app.GlideApp
import info.zalvirex.app_common.domain.models.data.CameraItemType
import info.zalvirex.app_common.presentation.common.CallSupportView
import info.zalvirex.app_common.presentation.common.SimpleAlertDialogView
import info.zalvirex.app_common.presentation.common.list.drag.ItemTouchHelperAdapter
import info.zalvirex.app_common.presentation.common.list.drag.ItemTouchHelperViewHolder
import info.zalvirex.app_common.presentation.main.IMainView
import info.zalvirex.app_common.presentation.main.cameras.list.order.CamOrderView
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_domain.feedback.Order

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CameraListFragment: ACameraListFragment(), ICameraListView {

    /**
     * Filled by injection and handed to Moxy through providePresenter, so Moxy uses this instance.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: CameraListPresenter

    @ProvidePresenter
    override fun providePresenter() = presenter

    /**
     * The list's adapter must implement ItemTouchHelperAdapter or the cast throws.
     */
    override fun touchHelperCallback(): CamListItemTouchHelperCallback {
        val adapter = listView?.adapter as ItemTouchHelperAdapter
        return CamListItemTouchHelperCallback(adapter, object : ItemTouchHelperViewHolder {
            override fun onDragStarted() {
                // Pull-to-refresh is off during a drag so the refresh gesture cannot compete with
                // the vertical drag.
                binding.swipeToRefresh.isEnabled = false
            }

            override fun onDragCardsStopped() {
                binding.swipeToRefresh.isEnabled = true
                // The qualified name is needed because the local adapter above shadows the
                // fragment's CameraListAdapter property, which holds dataSet.
                presenter.onDragCardsStopped(this@CameraListFragment.adapter.dataSet)
            }
        })
    }

    private val emptyCameraClickListener = object : CameraListAdapter.EmptyCameraClickListener {

        override fun onConnectCameraClicked() = presenter.onConnectCameraClicked()

        override fun onHasCamera() {
            val ctx = this@CameraListFragment.context ?: return

            // Another dialog already occupies the shared slot, so this tap is ignored.
            if (camErrorDialog != null) return

            // Runs the chosen action only after the dialog has been dismissed
            var actionAfterClose: (() -> Unit)? = null
            val dialog = SimpleAlertDialogView.Companion.Builder(
                    ctx,
                    getString(R.string.which_camera),
                    DialogInterface.OnDismissListener {
                        // The slot is cleared before the action runs, so an action that opens
                        // another of these dialogs passes its null check.
                        camErrorDialog = null
                        actionAfterClose?.invoke()
                    }
            )
                    .setPrimaryButton(
                            getString(R.string.camera_app)
                    ) {
                        // Only records the action; it runs from the dismiss listener once the
                        // dialog is gone.
                        actionAfterClose = {
                            presenter.onConnectCameraClicked()
                        }

                        camErrorDialog?.dismiss()
                    }
                    .setSecondaryButton(
                            getString(R.string.camera_other)
                    ) {
                        actionAfterClose = {
                            this@CameraListFragment.openUrl(getConnectInfo())
                        }

                        camErrorDialog?.dismiss()
                    }
                    .apply {
                        setBackgroundColor(resources.getColor(R.color.cardview_dark_background))
                        setTextColor(resources.getColor(R.color.colorTextOnSurface))
                    }
                    .create()
            camErrorDialog = dialog
            camErrorDialog?.show()
        }

        // Also reached from retrySendOrder with the order to retry, which prefills the order form.
        override fun onWantCamera(order: Order?) = this@CameraListFragment.onWantLinkVideoCamera(order)

        // The order is not used; the user is sent to the connect link.
        override fun onRetryAnotherCamera(order: Order) = openUrl(getConnectInfo())
    }

    private val demoModeInfoClickListener = object : CameraListAdapter.DemoModeInfoClickListener {

        override fun onBuyCameraClicked() {
            // Each demo-mode action sends a statistics event before acting.
            StatHelper.send("Демо-доступ: Купить камеру")

            this@CameraListFragment.onWantLinkVideoCamera(null)
        }

        override fun onConnectCameraClicked() {
            StatHelper.send("Демо-доступ: Подключить свою камеру")

            this@CameraListFragment.openUrl(getConnectInfo())
        }

        override fun onDemoModeLogoutClicked() {
            StatHelper.send("Демо-доступ: Выйти")

            presenter.onLogoutClicked()
        }

        override fun onOpenSiteBtnClicked() {
            StatHelper.send("Демо. Открыть сайт")

            presenter.onOpenSiteBtnClicked()
        }
    }

    /**
     * Declared after both listeners because property initializers run in declaration order;
     * declared earlier, the adapter would receive null listeners.
     */
    override var adapter: CameraListAdapter = CameraListAdapter(
            emptyCameraClickListener,
            demoModeInfoClickListener,
            { mainFragment.launchCameraArchive(it) },
            { hasCams, item, addToFavorites ->
                presenter.onFavoritesChanged(hasCams, item, addToFavorites)
            }
    )

    /**
     * Shared slot for the choice, order and success dialogs; non-null means one of them is
     * showing.
     */
    private var camErrorDialog: AlertDialog? = null

    private lateinit var emptyViewCameras: CameraListEmptyView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        emptyViewCameras = getEmptyView().also {
            it.bind(emptyCameraClickListener)
        }
    }

    override fun onDestroy() {
        // Dismissed here so the dialog window does not outlive the fragment.
        camErrorDialog?.dismiss()
        arguments?.clear()

        super.onDestroy()
    }

    /**
     * requireView throws if there is no view yet, so this is only valid from onViewCreated onward.
     */
    override fun getEmptyView(): CameraListEmptyView =
        requireView().findViewById(R.id.emptyViewCameras)

    override fun initAdapter(): CameraListAdapter {
        return adapter
            .apply {

                onDataClickListener = {
                    presenter.onCameraItemClicked(it)
                }

                // Glide requests tied to this fragment's lifecycle, used by the adapter to load
                // images.
                glideRequests = GlideApp.with(this@CameraListFragment)
            }
    }

    /**
     * Walks up two levels, the NavHostFragment and then its parent; a different hierarchy throws
     * from requireParentFragment or the casts.
     */
    private val mainFragment: IMainView
        get() = (requireParentFragment() as NavHostFragment).requireParentFragment() as IMainView

    /**
     * Picks one of two connect strings depending on presenter.isDemoMode().
     */
    internal fun getConnectInfo() = resources.getString( if (presenter.isDemoMode()) R.string.connectCamera
    else R.string.connectCameraDemo)

    override fun setSupportData(type: CallSupportView.Type, data: String) {
            // emptyViewCameras is set in onViewCreated; an earlier call throws because the
            // lateinit field is still unset.
            emptyViewCameras.supportParams = CallSupportView.Params(type, data)
    }

    override fun launchWebLink(url: String) {
        val browserIntent = Intent().apply {
            this.data = Uri.parse(url)
            action = Intent.ACTION_VIEW
            // NEW_TASK lets the viewer start as a separate task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        startActivity(browserIntent)
    }

    override fun launchCameraLive(cameraId: String) = mainFragment.launchCameraLive(cameraId)

    override fun launchAddCameraScreen() = mainFragment.launchAddCameraScreen()

    override fun launchAuthScreen() = mainFragment.launchAuthScreen()

    /**
     * Only camera rows move: for example, 2 to 5 is notified only if both rows are CAMERA items,
     * and 3 to 3 does nothing.
     */
    override fun moveCamera(camPos: Int, targetPos: Int) {
        if (camPos != targetPos &&
                adapter.getItemViewType(camPos) == CameraItemType.CAMERA.ordinal &&
                adapter.getItemViewType(targetPos) == CameraItemType.CAMERA.ordinal) {
            adapter.notifyItemMoved(camPos, targetPos)
        }
    }

    override fun retrySendOrder(order: Order, choice: ICameraListView.CameraChoice) {
        if (choice == ICameraListView.CameraChoice.WANT) {
            emptyCameraClickListener.onWantCamera(order)
        } else {
            emptyCameraClickListener.onRetryAnotherCamera(order)
        }
    }

    override fun showSuccessfulOrderAlert(choice: ICameraListView.CameraChoice) {
        if (camErrorDialog != null) return

        val ctx = requireContext()

        // The when must cover both choices, so each maps to its own success text.
        val countText = when (choice) {
            ICameraListView.CameraChoice.WANT -> R.string.camera_order_buy_successful
            ICameraListView.CameraChoice.HAS -> R.string.camera_order_connect_successful
        }

        camErrorDialog = SimpleAlertDialogView.Companion.Builder(
                ctx,
                getString(countText),
                DialogInterface.OnDismissListener {
                    camErrorDialog = null
                }
        )
                .setPrimaryButton(
                        getString(R.string.action_continue)
                ) {
                    camErrorDialog?.dismiss()
                }
                .setTopIcon(R.drawable.ic_check_mark)
                .setCancelable(false)
                .create()
        camErrorDialog?.show()
    }

    override fun showLogoutDialog(onAgreeClicked: () -> Unit) {
        MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.logout_title)
                .setMessage(R.string.logout_from_demo_mod_question)
                .setPositiveButton(R.string.yes){ _, _ ->
                    onAgreeClicked()
                }.setNegativeButton(R.string.no) { _, _ ->
                }
                .show()
    }

    override fun requestReviewFlow() {
        val manager = ReviewManagerFactory.create(requireContext())
        val request = manager.requestReviewFlow()

        // Requests review info from Play; failure passes the task's exception to the presenter.
        request.addOnCompleteListener {
            if (it.isSuccessful) {
                val reviewInfo = it.result

                // A successful task with no review info counts as not successful, with no
                // exception.
                if (reviewInfo == null) {
                    presenter.onReviewNotSuccessful(null)

                    return@addOnCompleteListener
                }

                manager.launchReviewFlow(requireActivity(), reviewInfo).addOnCompleteListener {
                    // Runs when the review flow finishes, whether or not the user left a review.
                    presenter.onReviewCompleted()
                }

                // Called right after launching, before the flow completes.
                presenter.onReviewShowed()
            } else {
                presenter.onReviewNotSuccessful(it.exception)
            }
        }
    }

    private fun onWantLinkVideoCamera(order: Order?) {
        if (camErrorDialog != null) return

        val ctx = context ?: return

        val view = CamOrderView(ctx).also {
            // A given order is loaded into the form so a retry shows the earlier values.
            if (order != null) {
                it.order = order
            }
        }

        camErrorDialog = SimpleAlertDialogView.Companion.Builder(
                ctx,
                getString(R.string.camera_list_empty_buy_text),
                DialogInterface.OnDismissListener {
                    camErrorDialog = null
                }
        )
                .setView(view)
                .setPrimaryButton(
                        getString(R.string.camera_call_request)
                ) {
                    val resOrder = view.order

                    // Sends the order and closes the dialog only when the form has a count;
                    // otherwise a toast asks the user to fill in the fields.
                    if (resOrder
                                    ?.hasCount() == true) {
                        presenter.sendCamOrder(
                                resOrder, ICameraListView.CameraChoice.WANT
                        )

                        camErrorDialog?.dismiss()
                    } else {
                        toast(getString(R.string.enter_fields))
                    }
                }
                .create()
        camErrorDialog?.show()
    }
}
