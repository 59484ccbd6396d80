/*
 * Lets callers obtain preferences and an editor through an interface instead of building them.
 */
package app.security

import android.content.SharedPreferences

/**
 * Hands out the preferences and the editor that EncryptedSharedPreferences wraps.
 */
interface PrefsProvider {
    fun getPrefs(): SharedPreferences
    fun getEditor(): SharedPreferences.Editor
}
