package com.ixteren.wang.common.permission

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

object DexterPermissionsUtil {
    /**
     * 视频通话需要的权限
     */
    val CAMERA_AUDIO_PERMISSION = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    private val requestCount = AtomicInteger()

    /**
     * 权限回调; showPermissionGranted runs once, when every requested permission is granted, with
     * the requested names joined by ",". A denial calls nothing.
     */
    abstract class SimpleCallBack {
        abstract fun showPermissionGranted(permission: String?)
    }

    /**
     * 申请权限. Already granted permissions answer at once; otherwise the system dialog is shown
     * through the activity behind the context. A context without an activity can only report
     * permissions that are granted already.
     */
    fun requestPermissions(context: Context?, callBack: SimpleCallBack, vararg permissions: String) {
        if (context == null) return
        val names = permissions.joinToString(",")
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callBack.showPermissionGranted(names)
            return
        }
        val activity = findActivity(context) ?: return
        // A registry entry registered without a lifecycle owner must be unregistered by hand,
        // which the result callback does once the answer arrives.
        val key = "DexterPermissionsUtil#" + requestCount.incrementAndGet()
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            key, ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            if (missing.all { result[it] == true }) {
                callBack.showPermissionGranted(names)
            }
        }
        launcher.launch(missing.toTypedArray())
    }

    private fun findActivity(context: Context): ComponentActivity? {
        var ctx: Context? = context
        while (ctx != null) {
            if (ctx is ComponentActivity) return ctx
            ctx = if (ctx is ContextWrapper) ctx.baseContext else null
        }
        return null
    }
}
