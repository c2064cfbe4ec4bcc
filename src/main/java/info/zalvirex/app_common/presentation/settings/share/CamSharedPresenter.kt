/*
 * Backs the camera sharing settings screen by implementing the share hooks of
 * ASharedAccessPresenter on top of ICameraRepository. Each create, save or remove call first sends
 * a statistics event describing the action, then forwards to the repository and returns its result
 * unchanged. Loading also pushes showSettingsScreen to the view state once the list has arrived.
 */
package info.zalvirex.app_common.presentation.settings.share

import info.zalvirex.app_common.presentation.settings.ASharedAccessPresenter
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_domain.cameras.CreateShareRequest
import info.zalvirex.app_domain.cameras.ICameraRepository
import info.zalvirex.app_domain.cameras.Share

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class CamSharedPresenter @Inject constructor(
    private val cameraRepository: ICameraRepository
) :
    ASharedAccessPresenter<ICamSharedView>() {

    /**
     * The settings screen is shown only after the repository returns; if loading throws,
     * showSettingsScreen is never issued and no list is returned.
     */
    override suspend fun loadSharesSettings(itemId: Int): List<Share> =
        cameraRepository.loadSharesSettings(itemId)
            .also {
                viewState.showSettingsScreen()
            }

    override suspend fun createShare(
        itemId: Int,
        itemName: String,
        login: String,
        contactName: String?
    ): Share {
        // The event is sent before the request, so it is recorded even when creating the share
        // fails; contactName may be null and is passed to the attributes as is.
        StatHelper.send(
            "Поделиться камерой. Добавление контакта",
            StatAttr.create().put("Логин", login).put("Имя контакта", contactName)
                .put("Название камеры", itemName)
        )
        val request = CreateShareRequest(login, contactName)

        return cameraRepository.createShare(itemId, request)
    }

    override suspend fun saveShareSettings(itemId: Int, itemName: String, share: Share): Share {
        // Records the login, contact name, camera name and all four access flags of the share
        // exactly as they are about to be saved.
        StatHelper.send(
            "Поделиться камерой. Редактирование прав доступа",
            StatAttr.create().put("Логин", share.login).put("Имя контакта", share.contactName)
                .put("Название камеры", itemName).put("Звук", share.isAccessSound)
                .put("Архив", share.isAccessArchive).put("События пуш", share.isByPush)
                .put("События телеграм", share.isByTelegram)
        )
        return cameraRepository.saveShareSettings(itemId, share)
    }

    override suspend fun removeShare(
        itemId: Int,
        itemName: String,
        login: String,
        contactName: String?,
        shareId: Int
    ): Boolean {
        // Like the other events, this one is sent ahead of deletion, so a delete that fails or
        // returns false is still counted.
        StatHelper.send(
            "Поделиться камерой. Удаление контакта",
            StatAttr.create().put("Логин", login).put("Имя контакта", contactName)
                .put("Название камеры", itemName)
        )
        return cameraRepository.deleteShare(itemId, shareId)
    }
}
