/*
 * Holds one record; city is the only nullable field, and the class implements
 * java.io.Serializable.
 */
package develop.lets.craze.common.network.responses

import java.io.Serializable

class NewInfosResponse constructor(val id:Long, val photoUrl: String, val isShow:Boolean, val city: String?): Serializable
