/*
 * Image-load callbacks for start, error and success, each defaulting to a no-op.
 */
package image.target

import android.graphics.drawable.Drawable

interface DrawableTarget {
    fun onStart(placeholder: Drawable?) {}
    fun onError(error: Drawable?) {}
    fun onSuccess(result: Drawable) {}
}
