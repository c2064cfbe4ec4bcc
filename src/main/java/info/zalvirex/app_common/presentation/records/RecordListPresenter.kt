/*
 * Shows recorded files per camera. Records for all of the user's cameras are downloaded from the
 * camera repository into one shared cache, and each camera's share is filtered from it and sent to
 * the view. loadRecords uses records already attached to the Camera, then the cache, and only then
 * starts a download. Its listener reads the cache again once the download is done. The presenter
 * also reads and stores the list or grid mode through the user repository, and turns a record's
 * url into a download request.
 */
package info.zalvirex.app_common.presentation.records

import android.content.Context

import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.settings.ABaseCamSettingsPresenter
import info.zalvirex.app_common.utils.LinkUtils
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.ICameraRepository
import info.zalvirex.app_domain.cameras.RecordFile
import info.zalvirex.app_domain.user.IUserRepository
import info.zalvirex.app_domain.user.ListMode

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class RecordListPresenter @Inject constructor(
    repository: ICameraRepository,
    private val userRepository: IUserRepository
) : ABaseCamSettingsPresenter<IRecordListView>(repository) {
    /**
     * Every read and write of this cache locks on the list itself.
     */
    private val allRecords = mutableListOf<RecordFile>() // Все записи для всех камер
    /**
     * These callbacks wait for the running download, and each one is removed after it runs once.
     */
    private val listeners = mutableListOf<() -> Unit>()
    /**
     * Set while a download is running, so later calls to syncLoadRecords only queue their
     * listener.
     */
    private val isActiveRequest = AtomicBoolean()

    fun onMenuCreated() {
        with(userRepository) {
            viewState.changeListMode(getRecordListMode())
        }
    }

    /**
     * Загрузка записей.
     * @param camera Камера, записи которой загружаются.
     */
    fun loadRecords(camera: Camera) {
        camera.records?.let {
            viewState.onComplete(camera, it)
        } ?: run {
            // If the cache has nothing for this camera, a download is started. When it finishes,
            // the cache is read again with isRetry set, so an empty result still reaches the view
            // as an empty list.
            if (!initRecords(camera)) {
                syncLoadRecords({
                    initRecords(camera, true)
                })
            }
        }
    }

    /**
     * Очистка записей для [camera].
     */
    fun clearRecords(camera: Camera) {
        synchronized(allRecords) {
            // An id that is null or not numeric becomes 0. In that case the cache is left as it is
            // and only the camera's own records field is cleared.
            val cameraId = camera.id?.toLongOrNull() ?: 0
            camera.records = null
            if (cameraId != 0L) {
                // The cache is rebuilt without this camera's records. For example, with cameras 5
                // and 7 cached, clearing camera "5" leaves only camera 7's records.
                allRecords.filterNot { record ->
                    record.cameraId == cameraId
                }.let(::setRecords)
            }
        }
    }

    fun onShortVideo(context: Context, record: RecordFile) {
        val url = record.url
        if (url.isNullOrEmpty()) {
            viewState.toast(
                String.format(
                    context.getString(R.string.events_file_download_with_link_error),
                    record.url
                )
            )
        } else {
            viewState.download(
                url,
                LinkUtils.getFileName(record.cameraName, record.started, url)
            )
        }
    }

    /**
     * Функция для инициализации записей для [camera]. Отрисовывает записи в случае успеха.
     * @return Вернет `true`, если нашли записи для распределения по [camera].
     */
    private fun initRecords(camera: Camera, isRetry: Boolean = false): Boolean =
        getRecords(camera)?.also { camRecords ->
            camera.records = camRecords
            viewState.onComplete(camera, camRecords)
        }?.let {
            true
        } ?: run {
            // Only the second attempt reports an empty list. The first stays silent so the
            // download can still fill the cache.
            if (isRetry) viewState.onComplete(camera, listOf())
            false
        }

    /**
     * Получение списка записей по [camera].
     */
    private fun getRecords(camera: Camera): List<RecordFile>? = synchronized(allRecords) {
        // Id 0 matches every cached record, so a camera without a numeric id sees the records of
        // all cameras.
        val cameraId = camera.id?.toLongOrNull() ?: 0
        allRecords.filter { it.cameraId == cameraId || cameraId == 0L }
    }.takeIf { it.isNotEmpty() }

    /**
     * Установка списка всех записей.
     */
    private fun setRecords(records: List<RecordFile>) = synchronized(allRecords) {
        allRecords.clear()
        allRecords.addAll(records)
    }

    /**
     * Добавление записей.
     */
    private fun putRecords(records: List<RecordFile>) = synchronized(allRecords) {
        // A record is added only if its id is not cached yet, so repeated downloads add no
        // duplicates.
        records.forEach { file ->
            if (allRecords.find { it.id == file.id } == null) allRecords.add(file)
        }
    }

    /**
     * Загрузка списка записей на сервере для всех камер пользователя. Единовременно одно обращение.
     * @param listener Функция, которая должна быть вызвана по окончанию загрузки.
     */
    @Synchronized
    private fun syncLoadRecords(listener: (() -> Unit)? = null, isRetry: Boolean = false) {
        // Слушатель подписывается на текущий запрос, если он уже выполняется
        if (!isRetry) {
            listener?.let { synchronized(listeners) { listeners.add(it) } }
            // A download is already running, and the listener queued above will run when it ends.
            if (isActiveRequest.get()) return // Активный запрос
            isActiveRequest.set(true) // Перешли в активное состояние запроса
            viewState.showLoadingProgress(true) // Показываем индикатор ожидания
        }
        // A retry call skips the block above, which keeps the queued listeners and the active
        // flag. A non-null result is merged into the cache, then the flag and the progress
        // indicator are cleared and the listeners run. A null result prints the error and passes a
        // retry call, with isRetry set, to retry.
        cameraRepository.loadDownloads(SubRX<List<RecordFile>> { result, error ->
            result?.let(::putRecords)
                ?.also { isActiveRequest.set(false) }
                ?.also { viewState.showLoadingProgress(false) }
                ?.also {
                    // Each listener is invoked and then removed under the lock, which leaves the
                    // queue empty for the next download.
                    synchronized(listeners) {
                        val it = listeners.iterator()
                        while (it.hasNext()) {
                            it.next().invoke()
                            it.remove()
                        }
                    }
                }
                ?: error?.printStackTrace().let { retry { syncLoadRecords(null, true) } }
        })
    }

    fun onListModeChanged(mode: ListMode) {
        with(userRepository) {
            // The mode is saved before the view switches, so isGridModeActive agrees with what is
            // shown.
            setRecordListMode(mode)
            viewState.changeListMode(mode)
        }
    }

    /**
     * Read from the user repository on each access, not cached in the presenter.
     */
    val isGridModeActive get() = userRepository.getRecordListMode() == ListMode.GRID
}
