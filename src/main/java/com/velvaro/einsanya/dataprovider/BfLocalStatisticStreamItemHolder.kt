package com.velvaro.einsanya.dataprovider

import android.content.Context

/**
 * The app's SharedPreferences store (keys in BfVpnNetworkInfo). A value is read back with the type
 * of the default it is asked for; without a context the default is returned.
 */
object BfLocalStatisticStreamItemHolder {

    private const val FILE_NAME = "sp_data"

    fun registerByPlugin(context: Context?, key: String, value: Any?) {
        val editor = context?.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)?.edit() ?: return
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value?.toString())
        }
        editor.apply()
    }

    fun getMemberIds(context: Context?, key: String, defaultValue: Any): Any? {
        val sp = context?.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE) ?: return defaultValue
        return when (defaultValue) {
            is Boolean -> sp.getBoolean(key, defaultValue)
            is Int -> sp.getInt(key, defaultValue)
            is Long -> sp.getLong(key, defaultValue)
            is Float -> sp.getFloat(key, defaultValue)
            else -> sp.getString(key, defaultValue.toString())
        }
    }

    /** Removes the key. */
    fun getMainActivityNameThroughActivityAliasTag(context: Context?, key: String) {
        context?.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)?.edit()?.remove(key)?.apply()
    }
}
