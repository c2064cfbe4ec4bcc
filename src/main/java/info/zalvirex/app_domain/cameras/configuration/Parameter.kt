/*
 * Holds one Gson-mapped camera setting whose kind follows from which of enum, range or switch is
 * non-null. The current value is kept as a string: the typed setters check it against the given
 * descriptor before writing, value() and textByValue() read it back, and savingParameter() turns
 * it into the id/value pair used for saving.
 */
package info.zalvirex.app_domain.cameras.configuration

import com.google.gson.annotations.SerializedName
import kotlin.math.roundToInt

data class Parameter(
    @SerializedName("parameter_id") val id: Int,
    @SerializedName("parameter_replacer") val replacer: String,
    @SerializedName("parameter_name") val name: String,
    @SerializedName("subgroup_name") val subgroupName: String? = null,
    @SerializedName("current_value") var currentValue: String,
    @SerializedName("enum") val enum: List<ParameterEnum>? = null,
    @SerializedName("range") val range: Range? = null,
    @SerializedName("switch") val switch: Switch? = null

) {
    enum class Type {
        ENUM, RANGE, SWITCH
    }

    /**
     * When several descriptors are set, enum wins, then range; with none set the type is null and
     * the readers return null.
     */
    val type: Type?
        get() = when {
            enum != null -> Type.ENUM
            range != null -> Type.RANGE
            switch != null -> Type.SWITCH
            else -> null
        }
    private fun List<ParameterEnum>.getValue(): String {
        // Throws NoSuchElementException when currentValue matches no option.
        return first { it.value == currentValue }.value
    }

    private fun setValue(enums: List<ParameterEnum>, value: String) {
        if (!enums.any { it.value == value }) throw IllegalArgumentException()

        currentValue = value
    }

    @Throws(Exception::class)
    fun value(enums: List<ParameterEnum>, value: String) {
        setValue(enums, value)
    }

    private fun Range.getValue(): Float {
        val currentFloatValue = currentValue.toFloat()
        // Bounds are inclusive: with min 0 and max 100, "150" throws, and a non-numeric string
        // fails in toFloat.
        if (currentFloatValue <= maxValue && currentFloatValue >= minValue)
            return currentFloatValue

        throw IllegalArgumentException()
    }

    private fun setValue(range: Range, value: Float) {
        if (value !in range.minValue..range.maxValue) throw IllegalArgumentException()

        // Stored as Float text, so 50f becomes "50.0"; savingParameter later rounds it to "50".
        currentValue = value.toString()
    }

    @Throws(Exception::class)
    fun value(range: Range, value: Float) {
        setValue(range, value)
    }

    /**
     * Anything other than activeValue, including disabledValue, reads as false.
     */
    private fun Switch.getValue(): Boolean = currentValue == activeValue

    private fun setValue(switch: Switch, value: Boolean) {
        currentValue = if (value) switch.activeValue else switch.disabledValue
    }

    fun isActive(switch: Switch, value: Boolean) {
        setValue(switch, value)
    }

    @Throws(Exception::class)
    fun value(): String? = when(type) {
        Type.ENUM -> enum?.getValue()
        Type.RANGE -> range?.getValue()?.toString()
        Type.SWITCH -> switch?.getValue()?.toString()
        else -> null
    }

    fun textByValue(): String? {
        return try {
            when(type) {
                // Unlike value(), an unmatched option gives null here instead of throwing.
                Type.ENUM -> enum?.find { it.value == currentValue }?.text
                Type.RANGE -> range?.getValue()?.roundToInt()?.toString()
                Type.SWITCH -> switch?.getValue()?.toString()
                else -> null
            }
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * The !! follow from type, which is derived from these same val fields; enum and range still
     * throw on an unmatched or out-of-range value.
     */
    fun savingParameter(): SavingParameter? = when(type) {
        Type.ENUM -> {
            enum!!.first { it.value == currentValue }.run {
                SavingParameter(id, value)
            }
        }
        Type.RANGE -> {
            range!!.run {
                SavingParameter(id, getValue().roundToInt().toString())
            }
        }
        Type.SWITCH -> {
            switch!!.run {
                SavingParameter(id, if (getValue()) activeValue else disabledValue)
            }
        }
        else -> null
    }
}
