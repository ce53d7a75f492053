/*
 * Numbers each tutorial step with an Int value; the steps run from 0 to 24 in declaration order,
 * so each value equals the constant's ordinal minus one.
 */
package develop.lets.craze.common.utils.enums

enum class KindOfTutorial(val value: Int) {
    /**
     * ALL takes -1, outside the 0 to 24 step range, so it shares a value with no step; a step
     * added after LEFT_SECOND_CITY keeps the pattern only by taking 25.
     */
    ALL(-1),
    TOP_NIGHT_CLUB(0),
    RIGHT_NIGHTCLUB(1),
    RIGHT_SECOND_PARTY(2),
    LEFT_SECOND_PARTY(3),
    TOP_SECOND_PARTY(4),
    TOP_FIRST_CATEGORY_1(5),
    RIGHT_FIRST_CATEGORY_1(6),
    LEFT_SECOND_CATEGORY_1(7),
    TOP_SECOND_CATEGORY_1(8),
    RIGHT_SECOND_CATEGORY_1(9),
    RIGHT_FIRST_VIDEO_1(10),
    RIGHT_FIRST_HAPPENING_1(11),
    LEFT_FIRST_HAPPENING_1(12),
    RIGHT_FIRST_CATEGORY_2(13),
    LEFT_SECOND_CATEGORY_2(14),
    TOP_SECOND_CATEGORY_2(15),
    RIGHT_SECOND_CATEGORY_2(16),
    TOP_FIRST_CATEGORY_2(17),
    RIGHT_FIRST_VIDEO_2(18),
    RIGHT_FIRST_HAPPENING_2(19),
    LEFT_FIRST_HAPPENING_2(20),
    TOP_FIRST_CITY(21),
    RIGHT_FIRST_CITY(22),
    TOP_SECOND_CITY(23),
    LEFT_SECOND_CITY(24)
}
