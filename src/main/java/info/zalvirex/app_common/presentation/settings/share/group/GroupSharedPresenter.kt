/*
 * Connects a camera group's shared-access screen to IGroupRepository by overriding the suspend
 * hooks of ASharedAccessPresenter. Loading returns the group's accounts as shares. Create, edit
 * and remove each send a StatHelper event first, then pass the same itemId to the repository and
 * return its result unchanged. The presenter keeps no state of its own.
 */
package info.zalvirex.app_common.presentation.settings.share.group

import info.zalvirex.app_common.presentation.settings.ASharedAccessPresenter
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_domain.cameras.CreateShareRequest
import info.zalvirex.app_domain.cameras.Share
import info.zalvirex.app_domain.group.IGroupRepository

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class GroupSharedPresenter @Inject constructor(
    private val groupRepository: IGroupRepository
) : ASharedAccessPresenter<IGroupSharedView>() {

    /**
     * A group's shares are read as the group's accounts, and no statistics event is sent for a
     * load.
     */
    override suspend fun loadSharesSettings(itemId: Int): List<Share> {
        return groupRepository.getAccountsByGroup(itemId)
    }

    override suspend fun createShare(
        itemId: Int,
        itemName: String,
        login: String,
        contactName: String?
    ): Share {
        // The event is sent before the repository call, so it is recorded even if creation then
        // throws; contactName may be null and is passed through as is.
        StatHelper.send(
            "Поделиться группой камер. Добавление контакта",
            StatAttr.create()
                .put("Логин", login)
                .put("Имя контакта", contactName)
                .put("Название камеры", itemName)
        )
        // All access flags keep their default values
        val shareRequest = CreateShareRequest(login, contactName)
        return groupRepository.createShare(itemId, shareRequest)
    }

    override suspend fun saveShareSettings(itemId: Int, itemName: String, share: Share): Share {
        StatHelper.send(
            "Поделиться группой камер. Редактирование прав доступа",
            StatAttr.create()
                .put("Логин", share.login)
                .put("Имя контакта", share.contactName)
                .put("Название камеры", itemName)
                .put("Звук", share.isAccessSound)
                .put("Архив", share.isAccessArchive)
                .put("События пуш", share.isByPush)
                .put("События телеграм", share.isByTelegram)
        )
        // The returned Share comes from the repository rather than echoing the share argument.
        return groupRepository.updateShare(itemId, share)
    }

    override suspend fun removeShare(
        itemId: Int,
        itemName: String,
        login: String,
        contactName: String?,
        shareId: Int
    ): Boolean {
        StatHelper.send(
            "Поделиться группой камер. Удаление контакта",
            StatAttr.create()
                .put("Логин", login)
                .put("Имя контакта", contactName)
                .put("Название камеры", itemName)
        )
        // Removal is keyed by shareId alone; login and contactName serve only the statistics event
        // above.
        return groupRepository.removeShare(itemId, shareId)
    }
}
