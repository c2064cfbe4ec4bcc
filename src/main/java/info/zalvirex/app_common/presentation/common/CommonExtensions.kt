/*
 * Reports backend results to statistics as code and message attributes, and formats floats without
 * a zero fraction.
 */
package info.zalvirex.app_common.presentation.common

import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_data.exceptions.RepositoryException

fun sendEventSuccessResponse(eventName: String, message: String = "ok") {
    StatHelper.send(eventName, StatAttr.create()
        .put("BE. Код", 200)
        .put("BE. Сообщение", message)
    )
}

fun sendEventErrorResponse(eventName: String, e: RepositoryException){
    val attr = StatAttr.create()
        .put("BE. Код", e.code)

    val errorMessage = e.errorMessageOrNull
    // The message attribute is added only when the message is non-blank.
    if (errorMessage.isNullOrBlank().not()) {
        attr.put("BE. Сообщение", errorMessage!!)
    }
    StatHelper.send(eventName, attr)
}

fun Float.formatSumWithoutZero(): String {
    // 5.0f gives "5", while 5.5f gives "5.5".
    return if (this % 1f == 0f) this.toInt().toString() else this.toString()
}
