/*
 * A drawable target that also exposes the View it belongs to.
 */
package image.target

import android.view.View

interface ViewTarget<T : View> : DrawableTarget {
    val view: T
}
