package app.common

import kotlin.math.roundToInt

/**
 * Percentages shown on the kanban: rounded half up to a whole number.
 */
object MathUtils {

    fun roundToInt(value: Float): Int = value.roundToInt()

    fun percentRounded(value: Float): Int = value.roundToInt()
}
