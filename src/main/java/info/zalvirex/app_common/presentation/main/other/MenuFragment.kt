/*
 * Builds the menu screen and routes its actions. initViews reads resource flags and the
 * presenter's demo-mode flag to decide which rows are visible. It wires each row to one of three
 * targets: the enclosing main screen through getMainView, the presenter, or a fragment opened with
 * replace. The presenter then calls back through the IMenuView methods to fill in the login, show
 * the first banner, fill the backend spinner, ask to confirm logout, or navigate. getMainView
 * needs this fragment to sit in a NavHostFragment whose parent implements IMainView; otherwise its
 * casts throw.
 */
package info.zalvirex.app_common.presentation.main.other

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import info.zalvirex.app_common.R
import info.zalvirex.app_common.app.CommonApp
import info.zalvirex.app_common.app.GlideApp
import info.zalvirex.app_common.databinding.FragmentMenuBinding
import info.zalvirex.app_common.presentation.auth.sign_up.gl_addresses.GLAddressesFragment
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_common.presentation.main.IMainView
import info.zalvirex.app_common.presentation.main.MainFlowFragment
import info.zalvirex.app_common.presentation.main.other.support.SupportFragment
import info.zalvirex.app_common.presentation.omnipt.PTSettingsFragment
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_domain.banners.Banner
import java.io.File
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import soft.eac.appmvptemplate.views.IBaseActivity

class MenuFragment :
    ABaseFragment(FragmentMenuBinding::class.java), IMenuView {

    @Inject
    @InjectPresenter
    lateinit var presenter: MenuPresenter

    /**
     * Returns the injected field so Moxy uses that instance; injection must happen before Moxy
     * asks for it, or the lateinit read throws.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

    private val binding get() = viewBinding as FragmentMenuBinding

    /**
     * Every assignment hides the whole scroll view while true and shows it when false, even when
     * the value has not changed.
     */
    private var isLoadingBanners = false
        set(value) {
            binding.scrollView.isGone = value
            field = value
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent each time the view is created, so recreating the view sends the event again.
        StatHelper.send("Экран Меню. Форма")
    }

    /**
     * Billing rows need both hasBilling and a non-demo session, so hasBilling=true with demo mode
     * on hides all three.
     */
    override fun initViews(view: View) {
        val hasBilling = resources.getBoolean(R.bool.hasBilling)
        val isDemoMode = presenter.isDemoMode

        loadingView = binding.loader

        binding.tvVersion.text = getString(
            R.string.app_version,
            CommonApp.getInstance().versionName
        )

        binding.tvProfile.apply {
            isVisible = !isDemoMode
            setOnClickListener {
                (getMainView() as MainFlowFragment).launchProfile()
            }
        }

        binding.tvBalance.apply {
            isVisible = hasBilling && !isDemoMode
            setOnClickListener {
                StatHelper.send("Экран Меню. Баланс и оплата")
                (getMainView() as MainFlowFragment).showPayments()
            }
        }

        binding.tvBillingCameras.apply {
            isVisible = hasBilling && !isDemoMode
            setOnClickListener { presenter.onBillingCameraClicked() }
        }

        binding.tvPaymentCards.apply {
            isVisible = hasBilling && !isDemoMode
            setOnClickListener { presenter.onPaymentCardsClicked() }
        }

        binding.tvNotifications.setOnClickListener { getMainView().launchCamSettingsScreen() }

        binding.tvMiniPTSettings.setOnClickListener {
            // Unlike the rows that delegate to the main screen, these open through the base
            // class's replace.
            replace(PTSettingsFragment())
        }

        binding.tvGLAddresses.setOnClickListener {
            replace(GLAddressesFragment())
        }

        binding.tvAccess.setOnClickListener { getMainView().launchSharedCamScreen() }

        binding.tvOrderedRecords.setOnClickListener {
            getMainView().launchRecordsScreen()
        }

        binding.tvFeedback.apply {
            isVisible = resources.getBoolean(R.bool.hasFeedback)
            setOnClickListener { presenter.onFeedbackClicked() }
        }

        val contactsLink = getString(R.string.contactsLink)

        binding.tvContacts.apply {
            // An empty contactsLink string resource hides the row.
            isVisible = contactsLink.isNotEmpty()
            setOnClickListener { openUrl(contactsLink) }
        }

        val helpLink = getString(R.string.helpLink)
        val isNotHelpLink = helpLink.isNotEmpty()

        binding.tvHelp.apply {
            isVisible = isNotHelpLink
            setOnClickListener {
                StatHelper.send("Экран Меню. Помощь")
                // A non-empty helpLink opens through openUrl; otherwise SupportFragment is pushed
                // through the host activity, which must implement IBaseActivity.
                if (isNotHelpLink) {
                    openUrl(helpLink)
                } else {
                    (activity as IBaseActivity).replace(SupportFragment(), true)
                }
            }
        }

        binding.tvTermsOffer.apply {
            isVisible = !isDemoMode && resources.getBoolean(R.bool.hasDoubleTerms)
            setOnClickListener { presenter.onTermsOfferClicked() }
        }

        binding.tvLogout.apply {
            setOnClickListener { presenter.onLogoutClicked() }

            // Demo mode changes only the label; the click path is the same, and the presenter
            // picks the dialog text.
            if (isDemoMode) {
                setText(R.string.logout_from_demo_mode)
            }
        }

        binding.btnChangeBackend.setOnClickListener {
            // selectedItem is null when the adapter is empty, and then nothing is sent; items are
            // the Strings given to setUrls.
            val urlSelected = binding.sUrls.selectedItem as String?
            urlSelected?.let { url ->
                presenter.changeBackend(url)
            }
        }

        // Spinners can also report selections made in code, so the setSelection call in setUrls
        // may reach onUrlSelected.
        binding.sUrls.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                itemSelected: View?,
                selectedItemPosition: Int,
                selectedId: Long
            ) {
                val urlSelected = binding.sUrls.selectedItem as String?
                urlSelected?.let { url ->
                    presenter.onUrlSelected(url)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * finish closes the activity, then System.exit(0) ends the whole process with status 0.
     */
    override fun closeApplication() {
        requireActivity().finish()
        System.exit(0)
    }

    /**
     * onAgreeClicked runs only on the positive button; the negative button just dismisses the
     * dialog.
     */
    override fun showLogoutDialog(isDemoModeEnabled: Boolean, onAgreeClicked: () -> Unit) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.logout_title)
            .setMessage(
                if (isDemoModeEnabled) R.string.logout_from_demo_mod_question
                else R.string.logout_question
            )
            .setPositiveButton(R.string.yes) { _, _ -> onAgreeClicked.invoke() }
            .setNegativeButton(R.string.no) { _, _ -> }
            .show()
    }

    override fun initUser(login: String) {
        // Looks the view up through view? instead of binding, so a call made while no view exists
        // does nothing.
        view?.findViewById<TextView>(R.id.tvPhone)?.text = login
    }

    override fun launchBillingCameraListScreen() {
        getMainView().launchBillingCamerasScreen()
    }

    override fun launchPaymentCardListScreen() {
        getMainView().launchPaymentCardListScreen()
    }

    override fun launchBugReportScreen(logDump: File?) {
        getMainView().launchBugReportScreen(logDump)
    }

    override fun launchAuthScreen() {
        getMainView().launchAuthScreen()
    }

    /**
     * Only the first banner is used, and an empty list does nothing. The return in the blank-URL
     * case leaves showBanners, because let is inline, and leaves ivBanner as it was.
     */
    override fun showBanners(banners: List<Banner>) {
        banners.firstOrNull()?.let { banner ->
            if (banner.url.isBlank()) {
                Log.e(javaClass.simpleName, "Banner url is empty")
                return
            }

            GlideApp.with(requireContext())
                .load(banner.url)
                .centerCrop()
                .into(object : CustomTarget<Drawable>() {

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // The banner becomes visible only after the image has loaded. Its click
                        // opens redirectLink with ACTION_VIEW and logs, rather than crashes, when
                        // no app can handle it.
                        binding.ivBanner.apply {
                            isVisible = true
                            setImageDrawable(resource)

                            setOnClickListener {
                                try {
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(banner.redirectLink)))
                                } catch (e: ActivityNotFoundException) {
                                    Log.e(javaClass.simpleName, "No activity for banner link", e)
                                }
                            }
                        }
                    }

                    // A failed load hides the banner, even if an earlier banner was showing.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        binding.ivBanner.isVisible = false
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    /**
     * The presenter brackets banner loading with start and stop; the isLoadingBanners setter hides
     * or shows the scroll view.
     */
    override fun startLoadingBanners() {
        isLoadingBanners = true
    }

    override fun stopLoadingBanners() {
        isLoadingBanners = false
    }

    override fun setUrls(backendNames: List<String>, selectedItem: String) {
        // Needs at least two backends, so a list of one or zero names hides both the spinner and
        // the button.
        val isAllowedToChangeUrls = backendNames.count() > 1
        with(binding) {
            btnChangeBackend.isVisible = isAllowedToChangeUrls

            with(binding.sUrls) {
                // Clears the spinner's selected view state before its adapter is replaced.
                dispatchSetSelected(false)
                isGone = !isAllowedToChangeUrls

                val adapter =
                    ArrayAdapter(requireActivity(), R.layout.list_item_urls, backendNames)
                adapter.setDropDownViewResource(R.layout.list_item)
                setAdapter(adapter)
                if (selectedItem != null) {
                    // indexOf returns -1 when selectedItem is not among backendNames.
                    setSelection(backendNames.indexOf(selectedItem))
                }
            }
        }
    }

    override fun changeBtnEnable(isEnable: Boolean) {
        binding.btnChangeBackend.isEnabled = isEnable
    }

    // The menu sits inside a NavHostFragment whose parent is the main screen
    private fun getMainView() =
        (requireParentFragment() as NavHostFragment).requireParentFragment() as IMainView
}
