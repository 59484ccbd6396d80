/*
 * Wraps a PrefsProvider so that one object serves as provider, SharedPreferences and Editor at
 * once. The editor and preferences are fetched once at construction and reused by every delegated
 * call. Puts, removes and clears therefore build up on that single editor until apply() or
 * commit() here writes them.
 */
package app.security

import android.content.SharedPreferences
import com.google.gson.Gson

// Reads go to the wrapped provider's preferences, writes to its editor.
class EncryptedSharedPreferences(private val encryptedSharedPref: PrefsProvider) : PrefsProvider, SharedPreferences.Editor,
        SharedPreferences {

    val gson = Gson()
    /**
     * This editor is captured once. Every put, remove and clear chains on it, and the Editor they
     * return is this wrapped editor, not this object.
     */
    private val editor = encryptedSharedPref.getEditor()
    private val prefs = encryptedSharedPref.getPrefs()

    override fun getPrefs(): SharedPreferences = encryptedSharedPref.getPrefs()

    override fun apply() = editor.apply()

    /**
     * Asks the provider again instead of returning the cached editor. Writes made through the
     * result are saved by this object's apply() or commit() only if the provider returns the same
     * instance.
     */
    override fun getEditor(): SharedPreferences.Editor = encryptedSharedPref.getEditor()

    override fun clear() = editor.clear()

    override fun commit() = editor.commit()

    override fun contains(s: String?) = prefs.contains(s)

    /**
     * Returns whatever editor the preferences create, not the cached one, so its changes need that
     * editor's own apply() or commit().
     */
    override fun edit() = prefs.edit()

    override fun getAll(): MutableMap<String, *> = prefs.all

    override fun getBoolean(s: String?, b: Boolean) = prefs.getBoolean(s, b)

    override fun getFloat(s: String?, f: Float) = prefs.getFloat(s, f)

    override fun getInt(s: String?, i: Int) = prefs.getInt(s, i)

    override fun getLong(s: String?, l: Long) = prefs.getLong(s, l)

    override fun getString(s: String?, s1: String?) = prefs.getString(s, s1)

    override fun getStringSet(s: String?, set: MutableSet<String>?) = prefs.getStringSet(s, set)

    override fun putBoolean(s: String?, b: Boolean) = editor.putBoolean(s, b)

    override fun putFloat(s: String?, f: Float) = editor.putFloat(s, f)

    override fun putInt(s: String?, i: Int) = editor.putInt(s, i)

    override fun putLong(s: String?, l: Long) = editor.putLong(s, l)

    override fun putString(s: String?, s1: String?) = editor.putString(s, s1)

    override fun putStringSet(s: String?, set: MutableSet<String>?) = editor.putStringSet(s, set)

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) = prefs.registerOnSharedPreferenceChangeListener(listener)

    override fun remove(s: String?) = editor.remove(s)

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) = prefs.unregisterOnSharedPreferenceChangeListener(listener)

}
