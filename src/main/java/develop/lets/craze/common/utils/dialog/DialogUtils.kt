/*
 * Factory functions that build the three dialog types without showing them, so callers still need
 * to call show() on the result. The two instanceSimpleDialog overloads differ only in photoUrl:
 * the first passes null, which leaves the SimpleDialog image untouched, and the second hands the
 * URL on for Glide to load.
 */
package develop.lets.craze.common.utils.dialog

import android.content.Context

fun instanceSimpleDialog(
    context: Context,
    title: String,
    description: String,
    positive: String,
    negative: String? = null,
    listener: OnSimpleDialogActions?
): SimpleDialog {
    return SimpleDialog(context, title, description, null, positive, negative, listener)
}

/**
 * Leaving negative out hides the cancel button and its separator.
 */
fun instanceSimpleDialog(
    context: Context,
    title: String,
    description: String,
    photoUrl: String,
    positive: String,
    negative: String? = null,
    listener: OnSimpleDialogActions?
): SimpleDialog {
    return SimpleDialog(context, title, description, photoUrl, positive, negative, listener)
}

fun instanceSimpleListDialog(
    context: Context,
    title: String,
    description: String,
    textOne: String,
    textTwo: String,
    textThree: String,
    listener: OnSimpleListDialogActions?
): SimpleListDialog {
    return SimpleListDialog(context, title, description, textOne, textTwo, textThree, listener)
}

fun instanceSimpleImageDialog(context: Context, image: String): SimpleDialogImage {
    return SimpleDialogImage(context, image)
}
