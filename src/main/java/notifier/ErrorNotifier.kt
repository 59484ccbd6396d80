/*
 * Shows a message as a long toast over the given activity.
 */
package notifier

import android.app.Activity
import android.widget.Toast

object ErrorNotifier {
    fun show(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
