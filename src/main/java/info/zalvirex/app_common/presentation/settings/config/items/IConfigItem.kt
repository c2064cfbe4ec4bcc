/*
 * Configuration rows bind a value-string and descriptor pair and report their values as strings.
 */
package info.zalvirex.app_common.presentation.settings.config.items

import kotlin.Pair

import soft.eac.listdelegate.IListItemView

interface IConfigItem<T : Any> : IListItemView<Pair<String, T>> {

    fun getValue(): String?

    fun setTitle(title: String)
}
