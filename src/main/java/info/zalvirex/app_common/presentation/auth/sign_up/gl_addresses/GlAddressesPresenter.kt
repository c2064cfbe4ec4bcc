/*
 * Loads the billing addresses once the view first attaches and handles the user's choice. Every
 * path ends in launchMainScreen, either directly or after a dialog. An empty list or a failed load
 * shows the no-address dialog. Binding an account runs inside doWithLoader, and a false result is
 * thrown there as a RepositoryException.
 */
package info.zalvirex.app_common.presentation.auth.sign_up.gl_addresses

import android.content.Context
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_data.exceptions.RepositoryException
import info.zalvirex.app_data.extensions.getErrorMessageOrNull
import info.zalvirex.app_domain.billing.IBillingRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class GlAddressesPresenter @Inject constructor(val billingRepository: IBillingRepository) :
    ABasePresenter<IGLAddressesView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadAddresses()
    }

    /**
     * The finally block clears the loading state on success and on failure alike.
     */
    private fun loadAddresses() = presenterScope.launch {
        viewState.showLoadingProgress(true)
        try {
            val addresses = billingRepository.getAddresses()
            viewState.showAddresses(addresses)
            if (addresses.isEmpty()) viewState.showNoAddressDialog { viewState.launchMainScreen() }
        } catch (e: Exception) {
            // A toast appears only when the error has a message. The dialog follows in every case.
            e.getErrorMessageOrNull()?.let { viewState.toast(it) }
            viewState.showNoAddressDialog { viewState.launchMainScreen() }
        } finally {
            viewState.showLoadingProgress(false)
        }
    }

    fun onNoAddressClicked() {
        viewState.launchMainScreen()
    }

    fun onAnotherAddressClicked() {
        viewState.showCheckAddressDialog { viewState.launchMainScreen() }
    }

    /**
     * accountId is the subId taken from the checked radio button's tag.
     */
    fun onAddressSelected(context: Context, accountId: Int) = doWithLoader {
        if (billingRepository.bindAccount(accountId)) {
            viewState.showCompleteDialog { viewState.launchMainScreen() }
        } else {
            throw RepositoryException(context.getString(R.string.unknown_error))
        }
    }
}
