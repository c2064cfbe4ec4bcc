/*
 * Drives the camera list screen: each time a view attaches or the user refreshes, cameras are
 * fetched from the repository, ordered by the saved order, given demo, search and add-camera rows,
 * passed to withBillingCams and pushed to the view. After a load it starts a one-second timer that
 * may ask the view for an in-app review. It also subscribes to the camera subject so later camera
 * updates replace matching rows. Drag and favourite changes write the new order back to the
 * repository, while logout, support contact lookup and order sending are separate user-driven
 * paths that report to the view.
 */
package info.zalvirex.app_common.presentation.main.cameras.list

import info.zalvirex.app_common.R
import info.zalvirex.app_common.app.AppUrls
import info.zalvirex.app_common.app.CommonApp
import info.zalvirex.app_common.domain.models.data.CameraItem
import info.zalvirex.app_common.domain.models.data.CameraItemType
import info.zalvirex.app_common.presentation.common.CallSupportView
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_data.AppConfiguration
import info.zalvirex.app_data.extensions.getErrorMessageOrNull
import info.zalvirex.app_domain.billing.IBillingRepository
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.ICameraRepository
import info.zalvirex.app_domain.cameras.interactor.HasCameraPendingStatusUseCase
import info.zalvirex.app_domain.feedback.IBitrixRepository
import info.zalvirex.app_domain.feedback.IFeedBackRepository
import info.zalvirex.app_domain.feedback.Order
import info.zalvirex.app_domain.user.IUserRepository
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import soft.eac.pushes.PushService

@InjectViewState
class CameraListPresenter @Inject constructor(
    billingRepository: IBillingRepository,
    private val userRepository: IUserRepository,
    private val cameraRepository: ICameraRepository,
    internal val bitrixRepository: IBitrixRepository?,
    internal val feedBackRepository: IFeedBackRepository,
    internal val appConfiguration: AppConfiguration,
    @param:Named(
        "NAMED_SUBJECT_CAMERA"
    ) var publishSubjectCamera: PublishSubject<Camera>,
    val appUrls: AppUrls,
    private val hasCameraPendingStatusUseCase: HasCameraPendingStatusUseCase,
) : ACameraListPresenter<ICameraListView>(billingRepository) {

    /**
     * Set true after a successful load; the review timer's check can pass only once this is set,
     * and nothing resets it.
     */
    private var hasCamsLoading: Boolean = false

    /**
     * The review Timer. Each review check replaces it with a fresh Timer, since a cancelled
     * Timer cannot schedule again.
     */
    private var timer = Timer()
    /**
     * Seconds counted on the current review timer; reset to zero each time the timer is restarted.
     */
    private var timerCounter: Int = 0

    /**
     * Moxy calls this once per presenter, so support data is fetched once, while cameras reload on
     * every attachView.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadSupportData()
        viewState.showLoadingProgress(true)
    }

    override fun attachView(view: ICameraListView) {
        super.attachView(view)
        loadCameras()
    }

    override fun onRefresh() {
        loadCameras()
    }

    fun onConnectCameraClicked() {
        StatHelper.send("Камеры. Подключить камеру")
        viewState.launchAddCameraScreen()
    }

    fun onReviewShowed() {
        StatHelper.send("Сборщик отзывов. Инициализация показа")
        userRepository.setReviewShowingDate(Date())
    }

    fun onReviewCompleted() {
        userRepository.setReviewCompleted()
    }

    fun onReviewNotSuccessful(exception: Exception?) {
        logE("In-app Review starting was ended", exception)
    }

    private fun launchReviewTimer(cameras: List<CameraItem>) {
        if (!isReviewShowingRationale()) return

        // Cancel before replacing, so a reload never leaves an earlier timer ticking alongside the
        // new one.
        timer.cancel()
        timer = Timer()
        timerCounter = 0
        // Ticks every second; after the delay asks for a review if any camera is online
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's own thread. With REVIEW_DELAY_IN_SECONDS = 5 and the first
                // tick at 0 ms, the counter reaches 5 on the tick at about 4 s, and the timer then
                // stops itself, so each timer requests a review at most once.
                timerCounter++
                if (timerCounter >= REVIEW_DELAY_IN_SECONDS && hasCamsLoading) {
                    timer.cancel()
                    timer.purge()
                    // Only CAMERA rows are checked, and a review is requested only if at least one
                    // of them has the ON status ordinal.
                    val hasLiveCam =
                        cameras.any { it.itemType == CameraItemType.CAMERA && it.camera!!.status == Camera.Status.ON.ordinal }

                    if (hasLiveCam) {
                        viewState.requestReviewFlow()
                    }
                }
            }
        }, 0, 1000)
    }

    /**
     * The build and mode must allow reviews first. After that, three user-history checks must all
     * hold, and those three results are sent to statistics on every call that gets past the first
     * gate.
     */
    private fun isReviewShowingRationale(): Boolean {
        val isAbleToShow: Boolean =
            appConfiguration.enableInAppReview &&
                    CommonApp.instance.isGoogleBuild() &&
                    !isDemoMode()
        if (!isAbleToShow) return false

        // With no first-auth date recorded the check passes; otherwise the user must have been
        // authorised for more than a week. The last-shown review date below follows the same rule:
        // null means true.
        val isFirstCheck =
            userRepository.getFirstAuthDate()?.let { userRepository.isAuthMoreThanWeek() } ?: true
        val isReviewNeverCompleted = !userRepository.hasReviewCompleted()
        val isReviewNotShowedWeek =
            userRepository.getReviewShowingDate()?.let { userRepository.isReviewShowedMoreThanWeek() }
                ?: true

        val showingConditions = StatAttr.create()
            .put(
                "Авторизовался до добавления сборщика или больше недели назад",
                isFirstCheck
            )
            .put("Отзыв не был оставлен", isReviewNeverCompleted)
            .put("Сборщик отзывов не был показан на этой неделе", isReviewNotShowedWeek)

        StatHelper.send(
            "Сборщик отзывов. Проверка условий отображения",
            showingConditions
        )
        return isAbleToShow
                && isFirstCheck
                && isReviewNeverCompleted
                && isReviewNotShowedWeek
    }

    private fun loadCameras() = presenterScope.launch {
        viewState.showLoadingProgress(true)
        try {
            var cameras: List<CameraItem> = ArrayList()
            // Cast to MutableList because sortCams removes entries as it places them in the saved
            // order.
            val camerasList = cameraRepository.getCameras() as MutableList
            // An empty repository result leaves cameras empty, so no demo, search or add-camera
            // rows are shown either.
            if (camerasList.isNotEmpty()) {
                cameras = withBillingCams(sortCams(camerasList))
            }
            viewState.clearData()
            viewState.setData(cameras)
            // Set before starting the timer so the timer's check can pass once the delay elapses.
            hasCamsLoading = true
            launchReviewTimer(cameras)
            subscribedChangeCamera(cameras)
        } catch (e: Exception) {
            // Failures are only printed, and the finally block still hides the loader.
            e.printStackTrace()
        } finally {
            viewState.showLoadingProgress(false)
        }
    }

    /**
     * Shows at most one support contact for the default domain. The email wins when it is enabled
     * and non-blank; otherwise the phone is used if it is enabled and non-blank. Resource flags or
     * a blank domain stop the method before any request is made.
     */
    private fun loadSupportData(): Job = doWithLoader(this, true) {
        val context = CommonApp.instance

        val enableSupportData = context.resources.getBoolean(R.bool.enableSupportData)
        if (!enableSupportData) {
            return@doWithLoader
        }

        val enableEmail = context.resources.getBoolean(R.bool.enableDynamicSupportEmail)
        val enablePhone = context.resources.getBoolean(R.bool.enableDynamicSupportPhone)
        val domain = appConfiguration.defaultDomain

        if ((!enableEmail && !enablePhone) || domain.isBlank()) {
            return@doWithLoader
        }

        val details = feedBackRepository.getSupportDetails(domain)
        if (enableEmail) {
            val email = details.email
            if (!email.isNullOrBlank()) {
                viewState.setSupportData(CallSupportView.Type.EMAIL, email)
                return@doWithLoader
            }
        }

        if (enablePhone) {
            val phone = details.phoneNumber
            if (!phone.isNullOrBlank()) {
                viewState.setSupportData(CallSupportView.Type.PHONE, phone)
            }
        }
    }

    /**
     * Captures the list last pushed to the view. A published Camera with a non-null id that
     * matches a row replaces that row's camera in place, and the whole list is sent again.
     */
    private fun subscribedChangeCamera(cameras: List<CameraItem>) {
        val disposable = publishSubjectCamera.subscribe { newCamera ->
            val indexOfChangedCam = cameras.indexOfFirst { it.camera?.id == newCamera.id }

            if (newCamera.id != null && indexOfChangedCam >= 0) {
                cameras[indexOfChangedCam].camera = newCamera
                viewState.setData(cameras)
            }
        }

        addDisposable(disposable)
    }

    override fun onDragCardsStopped(orderedItems: List<CameraItem>) {
        saveCamsOrder(orderedItems.toMutableList())
    }

    fun onFavoritesChanged(
        cameras: List<CameraItem>,
        changedCamItem: CameraItem,
        isFavorite: Boolean
    ) {
        // Only a row holding a camera with an id is saved. The full current order is saved right
        // after the favourite flag.
        changedCamItem.camera?.let { camera ->
            camera.id?.let { id ->
                cameraRepository.saveIsFavorite(id, isFavorite)
                saveCamsOrder(cameras)
            }
        }
    }

    fun onOpenSiteBtnClicked() {
        appUrls.sitePromoUrl?.let { viewState.launchWebLink(it) }
    }

    fun onLogoutClicked() {
        StatHelper.send("Экран Меню. Выход из профиля")
        // Logout runs only after the user confirms in the dialog. On error, a toast is shown only
        // when getErrorMessageOrNull returns a message.
        viewState.showLogoutDialog {
            val disposable = userRepository.logout().subscribe({
                viewState.launchAuthScreen()
            }, {
                logE("Error when logout from profile", it)
                it.getErrorMessageOrNull()?.let { errorMessage ->
                    viewState.toast(errorMessage)
                }
            })
            addDisposable(disposable)
        }
    }

    /**
     * When the order has no phone, the current user's login is used. Sending starts once the push
     * device token arrives: the optional bitrix repository goes first (a null repository counts as
     * success), then the feedback backend. A false result from either becomes an exception, which
     * leads to the error toast and the retry prompt. In debug builds neither send runs and only
     * the loader is hidden.
     */
    fun sendCamOrder(order: Order, choice: ICameraListView.CameraChoice) {
        viewState.showLoadingProgress(true)
        if (order.phone.isNullOrEmpty()) {
            order.phone = userRepository.getCurrentUser()?.login
        }
        PushService.getDeviceToken { deviceToken ->
            presenterScope.launch {
                try {
                    if (!CommonApp.instance.isDebug()) {
                        val bitResult = bitrixRepository?.sendOrder(order) ?: true
                        if (!bitResult) {
                            throw RuntimeException("Order was not sent to bitrix")
                        }
                        val feedResult = feedBackRepository.sendOrder(
                            appConfiguration.defaultDomain,
                            deviceToken,
                            order
                        )
                        if (!feedResult) {
                            throw RuntimeException("Order was not sent to backend")
                        }
                        StatHelper.send(
                            "Демо-доступ: Заявка: Оставить заявку",
                            StatAttr.create().put("Заявка ушла", true)
                        )
                        viewState.toast(R.string.order_send_success)
                        viewState.showSuccessfulOrderAlert(choice)
                    }
                } catch (e: Exception) {
                    logE("Error when order sending", e)
                    StatHelper.send(
                        "Демо-доступ: Заявка: Оставить заявку",
                        StatAttr.create().put("Заявка ушла", false)
                    )
                    viewState.toast(R.string.order_send_error)
                    viewState.retrySendOrder(order, choice)
                } finally {
                    viewState.showLoadingProgress(false)
                }
            }
        }
    }

    fun isDemoMode(): Boolean = userRepository.isDemoModeEnabled()

    /**
     * Builds the row list. Example: cameras A, B, C with saved order ["C", "A"] outside demo mode
     * give SEARCH, C, A, B, ADD_CAMERA. Saved ids are trimmed before matching, and ids with no
     * camera are skipped. Only cameras outside the saved order are checked for pending status.
     */
    private fun sortCams(camList: MutableList<Camera>): List<CameraItem> {
        val isDemoModeEnabled = isDemoMode()
        val sortedList = mutableListOf<CameraItem>()
        if (isDemoModeEnabled) {
            sortedList.add(
                CameraItem(
                    itemType = CameraItemType.DEMO_MODE_INFO
                )
            )
        }
        camList.forEach {
            val camId = it.id
            // Favourite flags are set on every camera before ordering; a camera without an id is
            // never a favourite.
            val isFavorite = camId != null && cameraRepository.getIsFavorite(camId)
            it.isFavorite = isFavorite
        }
        cameraRepository.getCamerasOrder().forEach {
            val index = camList.indexOfFirst { camera -> camera.id == it.trim() }

            if (index >= 0) {
                sortedList.add(CameraItem(camList[index]))
                camList.removeAt(index)
            }
        }

        camList.forEach { camera ->
            if (camera.id != null) {
                if (hasCameraPendingStatusUseCase(camera.id!!)) {
                    camera.status = Camera.Status.PENDING.ordinal
                }
            }
            sortedList.add(CameraItem(camera))
        }

        // The search row goes first and the add-camera row last, but only outside demo mode. In
        // demo mode the info row stays at index 0.
        if (sortedList.isNotEmpty() && !isDemoModeEnabled) {
            sortedList.add(
                0,
                CameraItem(
                    itemType = CameraItemType.SEARCH
                )
            )
            sortedList.add(
                CameraItem(
                    itemType = CameraItemType.ADD_CAMERA
                )
            )
        }
        return sortedList
    }

    /**
     * Only rows holding a camera are saved, so the search, add-camera and demo rows drop out of
     * the stored order.
     */
    private fun saveCamsOrder(camList: List<CameraItem>) =
        cameraRepository.saveCamerasOrder(
            camList.filter { it.camera != null }.map { "${it.camera?.id}" }
        )

    companion object {
        // Number of one-second timer ticks before the review check runs.
        private const val REVIEW_DELAY_IN_SECONDS = 5
    }
}
