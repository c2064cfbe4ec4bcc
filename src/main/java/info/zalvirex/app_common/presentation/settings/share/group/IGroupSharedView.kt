/*
 * Group sharing view, reusing ISharedView with Skip as its default strategy.
 */
package info.zalvirex.app_common.presentation.settings.share.group

import info.zalvirex.app_common.presentation.settings.share.ISharedView

import moxy.viewstate.strategy.alias.Skip

@Skip
interface IGroupSharedView : ISharedView
