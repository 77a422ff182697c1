/*
 * Reads identity values for the context's own package from the package manager, returning an empty
 * string if the lookup fails. It also reports the language of the current configuration's locale.
 */
package com.velvaro.einsanya.dataprovider

import android.content.Context
import android.content.pm.PackageManager

object BfScriptId {
    public  fun getAttributeName(context: Context): String?{
        try { // Get app version name
            val info =
                context.packageManager.getPackageInfo(context.getPackageName(), 0)
            // versionName can itself be null, so callers may get null as well as an empty string.
            return info.versionName
        } catch (e: PackageManager.NameNotFoundException) { e.printStackTrace() }
        return ""
    }

    public  fun widthAfterRotation(context: Context):String
    {
        var versionCode = ""
        try { // Get app version code
            val info =
                context.packageManager.getPackageInfo(context.getPackageName(), 0)
            // Takes the Int versionCode field and turns it into decimal text, such as "12".
            versionCode = info.versionCode.toString()
            return versionCode
        } catch (e: PackageManager.NameNotFoundException) { e.printStackTrace() }
        return versionCode
    }

    public  fun buildVideoFormat(context: Context):String?{
        try { // Get app package name
            val info =
                context.packageManager.getPackageInfo(context.getPackageName(), 0)
            return info.packageName
        } catch (e: PackageManager.NameNotFoundException) { e.printStackTrace() }
        return ""
    }

    public  fun updateUsedInPhiList(context: Context):String?{
       // Returns the language code of the configuration's primary locale, for example "en".
       return context.resources.configuration.locale.language
    }


}
