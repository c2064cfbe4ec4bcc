/*
 * Flattens camera configuration subgroups into one ordered list of typed rows for a settings list.
 * Each parameter with a known type becomes one row, each named subgroup adds a TITLE row carrying
 * titleName, and a single FOOTER row closes the list. The internal List extension is the entry
 * point. It uses the private Subgroup overload and typeByParameter to turn each parameter into a
 * row.
 */
package info.zalvirex.app_common.presentation.settings.config

import info.zalvirex.app_domain.cameras.configuration.Parameter
import info.zalvirex.app_domain.cameras.configuration.Subgroup

data class ConfigParameterItem(val type: Type, val parameter: Parameter? = null) {

    enum class Type {
        TITLE, ENUM, RANGE, SWITCH, FOOTER
    }

    /**
     * Because titleName is declared outside the constructor, it is left out of the data class's
     * equals, hashCode and copy, so two TITLE items with different names compare equal.
     */
    var titleName: String? = null

    companion object {
        private fun Subgroup.loadParameters() : MutableList<ConfigParameterItem> {
            val items = mutableListOf<ConfigParameterItem>()
            for (param in parameters) {
                // A parameter with a null type gets no row, so a subgroup can produce zero items.
                typeByParameter(param)?.let {
                    items.add(ConfigParameterItem(it, param))
                }
            }
            return items
        }

        private fun typeByParameter(param: Parameter) : Type? {
            // The elvis return exits with null before the when is reached, so the when only
            // handles non-null types.
            return when(param.type ?: return null) {
                Parameter.Type.SWITCH -> Type.SWITCH
                Parameter.Type.RANGE -> Type.RANGE
                Parameter.Type.ENUM -> Type.ENUM
            }
        }

        // Untitled subgroups come first, then each named subgroup under its own title item
        internal fun List<Subgroup>.loadParameters() : MutableList<ConfigParameterItem> {
            val commonItems = mutableListOf<ConfigParameterItem>()
            // Subgroups with no parameters are dropped here, so they never produce a title row.
            val filterSubgroups = filter { it.parameters.isNotEmpty() }
            // The key is true for names that are null or blank and false otherwise.
            val groups = filterSubgroups.groupBy { it.name.isNullOrBlank() }
            val emptyNameItems = mutableListOf<ConfigParameterItem>()
            groups[true]?.forEach { subgroup ->
                if (subgroup.name.isNullOrBlank()) {
                    emptyNameItems.addAll(subgroup.loadParameters())
                }
            }
            commonItems.addAll(emptyNameItems)
            val notEmptyList = groups[false]
            val titledList = notEmptyList
                ?.groupBy { it.name!! }
            titledList?.keys
                ?.forEach { titleKey ->
                    val titleItem = ConfigParameterItem(Type.TITLE)
                        .apply {
                            titleName = titleKey
                        }
                    commonItems.add(titleItem)
                    titledList.getValue(titleKey).forEach {
                        val items = it.loadParameters()
                        commonItems.addAll(items)
                    }
                }
            // An empty result gets no footer, so input with no usable subgroups returns an empty
            // list.
            if (commonItems.isNotEmpty()) {
                commonItems.add(ConfigParameterItem(Type.FOOTER))
            }
            return commonItems
        }
    }

}
