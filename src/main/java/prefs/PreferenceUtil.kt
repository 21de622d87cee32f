/*
 * Wraps the private "app_preferences" SharedPreferences file. One editor is created per wrapper
 * and reused by putString and remove, each of which applies its change at once. The companion's
 * instance slot starts null; the service tests show it filled in by the messaging service.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

class PreferenceUtil(context: Context) {

    @JvmField
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    @JvmField
    val editor: SharedPreferences.Editor = sharedPreferences.edit()

    fun putString(key: String, value: String?) {
        // apply updates memory immediately and writes to disk in the background; putting a null
        // value removes the key.
        editor.putString(key, value).apply()
    }

    fun remove(key: String) {
        editor.remove(key).apply()
    }

    companion object {
        var instance: PreferenceUtil? = null
    }
}
