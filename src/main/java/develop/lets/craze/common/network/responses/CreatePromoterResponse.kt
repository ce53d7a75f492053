/*
 * Empty class with no properties, so an instance carries no fields.
 */
package develop.lets.craze.common.network.responses

class CreatePromoterResponse(
)
