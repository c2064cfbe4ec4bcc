/*
 * Callbacks for downloading, sharing and showing the archive of a single RecordFile.
 */
package info.zalvirex.app_common.presentation.records

import info.zalvirex.app_domain.cameras.RecordFile

interface IRecordActionListener {
    fun onDownload(record: RecordFile)
    fun onArchiveShowed(record: RecordFile)
    fun onShare(record: RecordFile)
}
