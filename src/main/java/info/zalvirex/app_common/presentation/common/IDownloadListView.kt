/*
 * Moxy contract for starting a download and receiving the finished File, with calls not replayed.
 */
package info.zalvirex.app_common.presentation.common

import java.io.File

import moxy.viewstate.strategy.alias.Skip

@Skip
interface IDownloadListView : IView {
    fun download(url: String, fileName: String)
    fun onDownloadComplete(file: File)
}
