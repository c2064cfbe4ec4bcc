/*
 * Checks how StatService routes events once it is installed in StatHelper, and what AttrsGenerator
 * puts into the default user properties. The first test injects two RecordingChannel instances
 * into the service's private channel list by reflection. It then sends events with and without a
 * channel and compares what each channel received, including the attributes that
 * sendEventErrorResponse builds from a RepositoryException. The second test empties the local user
 * store and compares the user properties before and after a user with a login is saved.
 */
package info.zalvirex.app_common.statistics

import info.zalvirex.app_common.KitApp
import info.zalvirex.app_common.KitStack
import info.zalvirex.app_common.presentation.common.sendEventErrorResponse
import info.zalvirex.app_data.exceptions.RepositoryException
import info.zalvirex.app_data.repositories.BaseResponse
import info.zalvirex.app_data.repositories.realm.storages.UserLocalStorageRealm
import info.zalvirex.app_domain.user.User
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Which channel an event reaches, with which attributes, and the user properties sent along. */
@RunWith(RobolectricTestRunner::class)
@Config(application = KitApp::class)
class StatisticsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The package name given here comes back under the "package" key, and the login, when present,
     * is read through KitStack.offlineUserRepository.
     */
    private val attrs = AttrsGenerator("info.zalvirex.test", KitStack.offlineUserRepository(app))

    /**
     * Stores each event with its attributes, or with null when the event was sent without any.
     */
    private class RecordingChannel(override val type: Int) : StatChannel {
        val got = mutableListOf<Pair<String, Map<String, Any>?>>()
        override fun sendEvent(eventName: String) { got += eventName to null }
        override fun sendEvent(eventName: String, attributes: Map<String, Any>) { got += eventName to attributes }
    }

    @Test
    fun eventsReachOnlyTheChannelsInTheirMask() {
        val amplitude = RecordingChannel(StatService.CHANNEL_AMPLITUDE)
        // A second channel whose type differs from CHANNEL_AMPLITUDE.
        val other = RecordingChannel(2)
        val service = StatService(attrs)
        // channels are otherwise added only by activateAmplitude
        @Suppress("UNCHECKED_CAST")
        (StatService::class.java.getDeclaredField("statChannels").apply { isAccessible = true }.get(service) as MutableList<StatChannel>)
            .addAll(listOf(amplitude, other))
        StatHelper.initialize(service)

        // Sent without a channel, this event reaches only the other channel. The next one names
        // CHANNEL_AMPLITUDE and reaches only that channel.
        StatHelper.send("Запуск приложения")
        StatHelper.send(StatService.CHANNEL_AMPLITUDE, "Камеры", mapOf<String, Any>("Логин" to KitStack.LOGIN))
        assertEquals(listOf("Камеры" to mapOf("Логин" to KitStack.LOGIN)), amplitude.got)
        assertEquals(listOf<Pair<String, Map<String, Any>?>>("Запуск приложения" to null), other.got)

        // an error response adds the server message only when there is one
        sendEventErrorResponse("Авторизация. Ответ", RepositoryException(BaseResponse(1001, " ")))
        // The message " " is blank, so the attributes hold only the code 1001.
        assertEquals(mapOf("BE. Код" to 1001), other.got.last().second)
        sendEventErrorResponse("Авторизация. Ответ", RepositoryException(BaseResponse(1001, "Неверный логин")))
        assertEquals(mapOf("BE. Код" to 1001, "BE. Сообщение" to "Неверный логин"), other.got.last().second)
    }

    @Test
    fun userPropertiesCarryTheLoginOnlyWhenSomeoneIsSignedIn() {
        // deleteUserAndAllData empties the store so that no login is present.
        val users = UserLocalStorageRealm().apply { deleteUserAndAllData() }
        assertEquals(mapOf("package" to "info.zalvirex.test"), attrs.buildJsonUserPropertyDefault().toMap())

        users.updateUser(User(login = KitStack.LOGIN))
        assertEquals(mapOf("Логин" to KitStack.LOGIN, "package" to "info.zalvirex.test"), attrs.buildJsonUserPropertyDefault().toMap())
    }

    /**
     * Copies the JSON object into a map so it can be compared by key and value.
     */
    private fun JSONObject.toMap() = keys().asSequence().associateWith { get(it) }
}
