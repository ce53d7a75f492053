/*
 * Pairs a content URI with its File and makes the pair Parcelable: writeToParcel writes the URI as
 * a Parcelable and then the File as a Serializable, and the Parcel constructor reads them back in
 * that same order.
 */
package develop.lets.craze.common.utils.easyphotopicker

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File

@Suppress("DEPRECATION")
data class MediaFile(internal val uri: Uri, val file: File) : Parcelable {

    /**
     * The reads must keep writeToParcel's order; a null URI read from the parcel throws here
     * because of the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Uri>(Uri::class.java.classLoader)!!,
        parcel.readSerializable() as File
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeSerializable(file)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaFile> {
        override fun createFromParcel(parcel: Parcel): MediaFile {
            return MediaFile(parcel)
        }

        override fun newArray(size: Int): Array<MediaFile?> {
            return arrayOfNulls(size)
        }
    }
}
