/*
 * Declares the timezone view operations shared by views: receiving the full timezone list and
 * displaying one selected timezone.
 */
package info.zalvirex.app_common.presentation.settings.timezone

import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_domain.cameras.TimezoneEntity
import moxy.viewstate.strategy.alias.AddToEnd

@AddToEnd
interface ITimezoneBaseView : IView {
    fun setTimezones(timezones: List<TimezoneEntity>)
    fun showTimezone(timezone: TimezoneEntity)
}
