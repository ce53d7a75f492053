/*
 * An empty class with no fields, so it maps no response data.
 */
package develop.lets.craze.common.network.responses

class HelpResponse
