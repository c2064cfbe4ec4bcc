/*
 * Drives the menu screen through its Moxy view state. On first attach it shows the user's login,
 * taken from the cache or else fetched from the server. On every attach it reloads banners and,
 * for cached test accounts, the list of backend URLs. Click handlers send StatHelper events and
 * forward to view commands. Switching backend and logging out both wait for confirmation in a
 * dialog, then log out and hand the subscription to the base presenter through addDisposable.
 */
package info.zalvirex.app_common.presentation.main.other

import info.zalvirex.app_common.R
import info.zalvirex.app_common.app.AppUrls
import info.zalvirex.app_common.domain.repositories.bugshaker.filesystem.IFileSystem
import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_data.extensions.getErrorMessageOrNull
import info.zalvirex.app_domain.banners.Banner
import info.zalvirex.app_domain.banners.IBannersRepository
import info.zalvirex.app_domain.common.IStorage
import info.zalvirex.app_domain.user.IUserRepository
import info.zalvirex.app_domain.user.interactor.TryFormatPdfUrlUseCase
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class MenuPresenter @Inject constructor(
    var userRepository: IUserRepository,
    var iFileSystem: IFileSystem,
    var bannersRepository: IBannersRepository,
    var appUrls: AppUrls,
    var storage: IStorage
) :
    ABasePresenter<IMenuView>() {

    private val getFormattedOfferUrlUseCase = TryFormatPdfUrlUseCase()
    private var banners: List<Banner>? = null

    /**
     * Read once at construction, whereas the click handlers query userRepository again on each
     * call.
     */
    val isDemoMode = userRepository.isDemoModeEnabled()

    /**
     * Maps a display name to a base URL; only loadUrls replaces it, and changeBackend looks names
     * up in it.
     */
    var urls: HashMap<String, String> = hashMapOf()
        private set
    var currentUrl: Pair<String, String>? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val cacheUser = userRepository.getCurrentUser()

        if (cacheUser != null) {
            viewState.initUser(cacheUser.login)
        } else {
            // Only a successful response updates the view; an error is swallowed, so the login
            // stays unset.
            userRepository.getCurrentUserFromServer().subscribe({ user ->
                viewState.initUser(user.login)
            }, { })
        }
    }

    override fun attachView(view: IMenuView) {
        super.attachView(view)

        val cacheUser = userRepository.getCurrentUser()

        if (cacheUser != null) {
            // The URL list is loaded only when a cached user exists and is a test account; there
            // is no server fallback here.
            if (cacheUser.isTestAccount) {
                loadUrls()
            }
        }

        loadBanners()
    }

    private fun loadBanners() = doWithLoader {
        viewState.startLoadingBanners()

        // In demo mode an empty list is still passed to showBanners, so the view clears old
        // banners and loading stops as usual.
        banners = if (!isDemoMode) {
            bannersRepository.getBanners()
        } else {
            listOf()
        }

        banners?.let { viewState.showBanners(it) }

        viewState.stopLoadingBanners()
    }

    private fun loadUrls() = doWithLoader {

        urls = userRepository.loadUrl()

        // Finds the entry whose value equals the active appUrls.baseUrl; if several match, the
        // last one in HashMap iteration order wins.
        urls.entries.forEach {
            val nameUrl = it.key
            val baseUrl = it.value
            if (appUrls.baseUrl == baseUrl) {
                currentUrl = Pair(nameUrl, baseUrl)
            }
        }

        // If nothing matched and no earlier load set currentUrl, setUrls is never called.
        // Otherwise, e.g. an earlier pair ("stage", X) missing from the new map is added back so
        // the spinner can show it.
        currentUrl?.let {
            if (!urls.containsValue(it.second)) urls[it.first] = it.second
            viewState.setUrls(urls.keys.toList(), it.first)
        }
    }

    fun onPaymentCardsClicked() {
        StatHelper.send("Экран Меню. Карты для оплаты")
        viewState.launchPaymentCardListScreen()
    }

    fun onUrlSelected(selected: String) {
        // Enables the button only for a different name: with current "prod", selecting "prod"
        // disables it.
        viewState.changeBtnEnable(selected != currentUrl?.first)
    }

    fun changeBackend(urlName: String) {
        // Unknown names do nothing; for a known one the new URLs are saved before logout, so they
        // persist even if logout fails.
        val url = urls[urlName]
        url?.let {
            viewState.showLogoutDialog(userRepository.isDemoModeEnabled()) {
                appUrls.nameUrl = urlName
                appUrls.baseUrl = url
                appUrls.saveUrls(storage)
                val disposable = userRepository.logout().subscribe({
                    viewState.closeApplication()
                }, { error ->
                    logE("Error when logout from profile", error)

                    getErrorMessageOrNull(error)?.let {
                        viewState.toast(it)
                    }
                })
                addDisposable(disposable)
            }
        }
    }

    fun onBillingCameraClicked() {
        if (userRepository.isDemoModeEnabled()) {
            viewState.toast(R.string.disabled_in_demo_mode)
            return
        }

        StatHelper.send("Экран Меню. Управление тарифами")
        viewState.launchBillingCameraListScreen()
    }

    fun onTermsOfferClicked() {
        // A missing user or offerUrl becomes the string "null", which is passed to the use case.
        viewState.openUrl(getFormattedOfferUrlUseCase(userRepository.getCurrentUser()?.offerUrl.toString()))
    }

    fun onLogoutClicked() {
        StatHelper.send("Экран Меню. Выход из профиля")
        viewState.showLogoutDialog(userRepository.isDemoModeEnabled()) {
            val disposable = userRepository.logout().subscribe({
                viewState.launchAuthScreen()
            }, { error ->
                logE("Error when logout from profile", error)

                getErrorMessageOrNull(error)?.let {
                    viewState.toast(it)
                }
            })
            addDisposable(disposable)
        }
    }

    fun onFeedbackClicked() {
        StatHelper.send("Экран Меню. Обратная связь")
        // The current log dump from the file system is attached to the bug report.
        viewState.launchBugReportScreen(iFileSystem.getLogDump())
    }
}
