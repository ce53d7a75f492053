/*
 * Declares no properties, so it keeps no data from a response.
 */
package develop.lets.craze.common.network.responses

class SaveImageResponse constructor(
){
}
