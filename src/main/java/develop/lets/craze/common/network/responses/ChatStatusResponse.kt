/*
 * Empty class declaring no properties, so instances hold no data.
 */
package develop.lets.craze.common.network.responses

class ChatStatusResponse(
)
