/*
 * Moxy view for the record list. It combines the download, settings, list-mode and camera-settings
 * callbacks with onComplete, which delivers a camera and its records. @Skip gives every command
 * SkipStrategy, so calls made while no view is attached are lost.
 */
package info.zalvirex.app_common.presentation.records

import info.zalvirex.app_common.presentation.common.IDownloadListView
import info.zalvirex.app_common.presentation.main.events.IListModeView
import info.zalvirex.app_common.presentation.settings.ICamCompleteSettingsView
import info.zalvirex.app_common.presentation.settings.ISettingsView
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.RecordFile

import moxy.viewstate.strategy.alias.Skip

@Skip
interface IRecordListView : IDownloadListView, ISettingsView, IListModeView, ICamCompleteSettingsView {
    fun onComplete(camera: Camera, records: List<RecordFile>)
}
