package develop.lets.craze.common.models

import com.google.gson.annotations.SerializedName

/** App version model */
class AppVersion {
    /** Android entity */
    @SerializedName("android")
    var osModel: OSModel? = null
}
