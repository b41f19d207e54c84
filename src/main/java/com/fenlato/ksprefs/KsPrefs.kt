/*
 * Stores and reads typed values in one private SharedPreferences file named by the shared
 * companion Config. push and pull choose the SharedPreferences call from the runtime type of the
 * value or fallback, so each key must be written and read with the same type. Set Config before
 * building an instance, because the file name is read only at construction.
 */
package com.fenlato.ksprefs

import android.content.Context
import android.content.SharedPreferences
import com.fenlato.ksprefs.intrinsic.Checks

/**
 * App-wide key/value store kept in one private SharedPreferences file. Strings, booleans, ints,
 * longs and floats are stored as they are; a pulled value has the type of its fallback.
 */
class KsPrefs(context: Context) {

    /**
     * The file name comes from config.fileName at construction, so later changes to config do not
     * move an existing instance.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(config.fileName, Context.MODE_PRIVATE)

    fun push(key: String, value: Any) {
        // Only push and pull check the key; exists, remove and clear take any key.
        require(Checks.key(key)) { "Invalid key: $key" }
        sharedPreferences.edit().apply {
            // A Double such as 1.5 matches no branch and throws, so it must be passed as 1.5f.
            when (value) {
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> throw IllegalArgumentException("Unsupported type ${value.javaClass.name}")
            }
        }.apply()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> pull(key: String, fallback: T): T {
        require(Checks.key(key)) { "Invalid key: $key" }
        // pull("count", 0) takes the Int branch and returns the stored Int, or 0 when the key is
        // absent.
        return when (fallback) {
            is String -> sharedPreferences.getString(key, fallback)
            is Boolean -> sharedPreferences.getBoolean(key, fallback)
            is Int -> sharedPreferences.getInt(key, fallback)
            is Long -> sharedPreferences.getLong(key, fallback)
            is Float -> sharedPreferences.getFloat(key, fallback)
            else -> throw IllegalArgumentException("Unsupported type ${fallback.javaClass.name}")
        } as T
    }

    fun exists(key: String): Boolean = sharedPreferences.contains(key)

    fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    class Config {
        var fileName: String = "ksprefs"
        var keyRegex: Regex? = null
    }

    companion object {
        val config = Config()
    }
}
