/*
 * Routes statistic events to registered channels, and the only channel this class adds is
 * AmplitudeChannel. Nothing reaches Amplitude until activateAmplitude has added it. sendEvent then
 * delivers each event to every channel whose type bits are all set in the event's mask, and uses
 * the attribute overload when attributes exist.
 */
package info.zalvirex.app_common.statistics

import android.app.Application
import android.content.pm.PackageManager
import com.amplitude.api.Amplitude
import info.zalvirex.app_data.logging.Log
import kotlin.jvm.JvmStatic

/**
 * Служба для работы со статистикой
 */
class StatService(private val attrsGenerator: AttrsGenerator,
                  private val userIdKey: String = "Номер телефона") {

    private val tag: String = StatService::class.java.simpleName
    private val statChannels: MutableList<StatChannel> = ArrayList(2)

    companion object {
        const val CHANNEL_AMPLITUDE = 1
        private const val CHANNEL_ALL = -1

        @JvmStatic
        fun unless(value: Int): Int {
            return CHANNEL_ALL xor value
        }
    }

    /**
     * Инициализация Amplitude и подключение его канала статистики
     * @param context контекст приложения
     * @param needSendStat нужно ли отправлять статистику?
     * @return этот же сервис
     */
    fun activateAmplitude(context: Application, needSendStat: Boolean): StatService {
        return try {
            val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // Without meta-data or the API key, it returns unchanged and adds no channel.
            val amplitudeApiKey = ai.metaData?.getString("com.amplitude.ApiKey") ?: return this

            val client = Amplitude.getInstance()
                    .initialize(context, amplitudeApiKey)
                    .enableForegroundTracking(context)

            // The client is initialized even when needSendStat is false; only the channel is
            // skipped. Each call with true adds another channel.
            if (needSendStat) {
                statChannels.add(AmplitudeChannel(client, attrsGenerator, userIdKey))
            }
            this
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(tag, Log.getStackTraceString(e))
            this
        }
    }

    fun sendEvent(eventName: String, attrs: Map<String, Any>? = null) {
        sendEvent(StatEvent(eventName, attrs))
    }

    fun sendEvent(event: StatEvent) {
        // `and` binds tighter than `==`. With the default mask -2, -2 and 1 = 0, so Amplitude (1)
        // is skipped, while a mask of 1 or -1 selects it.
        statChannels.filter { event.channelType and it.type == it.type }
                .forEach {
                    val attrs = event.attr
                    if (attrs != null) {
                        it.sendEvent(event.eventName, attrs)
                    } else {
                        it.sendEvent(event.eventName)
                    }
                }
    }
}
