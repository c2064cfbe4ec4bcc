/*
 * Feeds the support screen: on the first view attach it starts two coroutines in presenterScope.
 * One sends contact data between showing and hiding the loading spinner; the other sends a logo
 * URL.
 */
package info.zalvirex.app_common.presentation.main.other.support

import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_domain.feedback.IFeedBackRepository

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import moxy.presenterScope

class SupportPresenter @Inject constructor(
    private val feedBackRepository: IFeedBackRepository,
) : ABasePresenter<ISupportView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
        loadImage()
    }

    private fun loadData() = presenterScope.launch {
        viewState.showLoadingProgress(true)
        // Because the view state keeps no commands, data sent while no view is attached is lost.
        delay(2000)
        viewState.setData("80000000000",
            "contact@support.example",
            "dffdfds")
        viewState.showLoadingProgress(false)
    }

    private fun loadImage() = presenterScope.launch {
        viewState.loadImage("https://picsum.photos/300")
    }

}
