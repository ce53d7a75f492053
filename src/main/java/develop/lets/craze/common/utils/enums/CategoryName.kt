/*
 * Maps a single category constant to its display string value.
 */
package develop.lets.craze.common.utils.enums

enum class CategoryName(val value: String) {
    MYNT_ULTRALOUNGE("Mynt Ultralounge")
}
