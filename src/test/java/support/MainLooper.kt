/*
 * Pumps Robolectric's main looper from a test until a condition holds.
 */
package support

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper, as Android would, until done() holds; work on other threads posts back to it.
 */
fun idleUntil(timeoutMillis: Long = 20_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (!done()) {
        // Throws IllegalStateException once the limit passes, rather than hanging the test.
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
