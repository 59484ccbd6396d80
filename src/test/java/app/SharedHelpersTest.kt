/*
 * Robolectric tests for shared helpers. They cover the encrypted preferences wrapper writing
 * through a PrefsProvider, JSON conversion of a Pair, running a delayed action on the main looper,
 * and parsing duration units from ISO letters and short names.
 */
package app

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import app.security.EncryptedSharedPreferences
import app.security.PrefsProvider
import app.util.runDelayed
import app.util.toJsonString
import duration.DurationUnitParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.time.DurationUnit

@RunWith(RobolectricTestRunner::class)
class SharedHelpersTest {
    @Test
    fun encryptedPreferencesWriteThroughOneEditorAndReadTheProvidersPreferences() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("secure", Context.MODE_PRIVATE)
        // Each getEditor() gives a new editor, as SharedPreferences.edit() does.
        val provider = object : PrefsProvider {
            override fun getPrefs(): SharedPreferences = prefs
            override fun getEditor(): SharedPreferences.Editor = prefs.edit()
        }
        val wrapper = EncryptedSharedPreferences(provider)
        wrapper.putString("token", "t-1")
        wrapper.putInt("count", 3)
        // Both puts must land on this one commit. That holds only if the wrapper reuses a single
        // editor, since each getEditor call returns a new one.
        assertTrue(wrapper.commit())
        assertEquals("t-1", wrapper.getString("token", null))
        // Reads the provider's preferences directly, proving the write reached the underlying
        // store and not just the wrapper.
        assertEquals(3, prefs.getInt("count", 0))
        wrapper.remove("token")
        wrapper.apply()
        // After remove and apply, contains must report the key as gone.
        assertFalse(wrapper.contains("token"))
    }

    @Test
    fun toJsonStringAndRunDelayedOnTheMainLooper() {
        // A Pair serializes its properties as first and second, in declaration order.
        assertEquals("""{"first":"a","second":2}""", Pair("a", 2).toJsonString())
        var ran = false
        runDelayed { ran = true }
        // After 79 ms of idling the action must not have run, while one more millisecond runs it,
        // which pins the delay at exactly 80 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(79))
        assertFalse(ran)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertTrue(ran)
    }

    @Test
    fun durationUnitsFromIsoAndShortNames() {
        assertEquals(DurationUnit.DAYS, DurationUnitParser.fromIsoUnit('D', false))
        // The flag marks the time part of an ISO 8601 duration. There, M means minutes, and H
        // outside it is rejected.
        assertEquals(DurationUnit.MINUTES, DurationUnitParser.fromIsoUnit('M', true))
        assertThrows(IllegalArgumentException::class.java) { DurationUnitParser.fromIsoUnit('H', false) }
        // "us" is the short name for microseconds, and an unknown name such as "w" throws.
        assertEquals(DurationUnit.MICROSECONDS, DurationUnitParser.fromShortName("us"))
        assertThrows(IllegalArgumentException::class.java) { DurationUnitParser.fromShortName("w") }
    }
}
