/*
 * Version policy holder; its defaults set latest equal to minimum and force no update.
 */
package develop.lets.craze.common.models

class OSModel {
    var forceUpdate: Boolean = false
    var enabled: Boolean = true
    var latest: String = "1.10.2"
    var minimum: String = "1.10.2"
    var message: String = ""
    var title: String = ""
}
