/*
 * Six plain string fields, with the dates and people count kept as strings rather than parsed
 * types.
 */
package develop.lets.craze.common.network.requests

class CreatePlannerRequest(
    val category: String,
    val comments: String,
    val datesFrom: String,
    val datesTo: String,
    val people: String,
    val venue: String
)
