/*
 * Offers a Gson JSON extension and a helper that runs a lambda after 80 ms on the calling thread's
 * Looper.
 */
package app.util

import android.os.Handler
import com.google.gson.Gson

fun Any.toJsonString() = Gson().toJson(this)

fun runDelayed(func: () -> Unit) {
    Handler().postDelayed({ invokeFunc(func) }, 80)
}
private fun invokeFunc(func: () -> Unit) {
    func.invoke()
}
