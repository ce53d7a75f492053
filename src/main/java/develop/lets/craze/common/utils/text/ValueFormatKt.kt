/*
 * Formats floats to a fixed number of decimals and parses "lat,lng" text into two doubles.
 */
package develop.lets.craze.common.utils.text

/**
 * This format call uses the default locale, so the decimal separator may be a comma.
 */
fun roundOffDecimal(number: Float): String =
        String.format("%.2f", number)


fun Float.getDecimalFromFloat(): String =
        String.format("%.1f", this)

fun getCoordinatesFromString(coordinates: String?): List<Double> =
        try {
            // An input with no comma or non-numeric parts throws, and the catch returns the (-1.0,
            // -1.0) marker used for null or empty input.
            if (coordinates != null && coordinates.isNotEmpty()) {
                val latLng = coordinates.split(",")
                arrayListOf(
                        latLng[0].toDouble(),
                        latLng[1].toDouble())
            } else {
                arrayListOf(-1.0, -1.0)
            }
        } catch (e: Exception) {
            arrayListOf(-1.0, -1.0)
        }
