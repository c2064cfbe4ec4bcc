/*
 * Stateless checks to run before an action: a runtime permission, shared-storage writes,
 * picture-in-picture and the device location switch. Each call asks the system afresh and keeps
 * nothing. The storage check reuses the permission check, but only below Android 10.
 */
package info.zalvirex.app_common.domain

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Process
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/**
 * Answers whether the app may do something right now: runtime permissions, picture-in-picture,
 * location.
 */
object PermissionsChecker {

    /**
     * Notifications need no runtime permission before Android 13, so there it counts as granted.
     */
    @JvmStatic
    fun isPermissionGranted(context: Context, permission: String): Boolean {
        if (permission == Manifest.permission.POST_NOTIFICATIONS &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
        ) return true
        // Every other permission, and notifications from API 33 on, go to checkSelfPermission.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Saving a picture to shared storage needs the write permission only before Android 10.
     */
    @JvmStatic
    fun isExtStoragePermissionGranted(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                isPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * True when the device supports picture-in-picture and the user has not switched it off for
     * the app; false without a context.
     */
    @JvmStatic
    fun canDrawPiP(context: Context?): Boolean {
        // Picture-in-picture exists from API 26, so a null context or an older device gives false
        // before any system service is touched.
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) return false
        // A missing app-ops service also gives false.
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager ?: return false
        // From API 29, unsafeCheckOpNoThrow replaces the deprecated checkOpNoThrow. Both check
        // this app's own uid and package and never throw.
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), context.packageName)
        } else {
            @Suppress("DEPRECATION")
            appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), context.packageName)
        }
        // Any other mode, such as MODE_IGNORED or MODE_DEFAULT, counts as not allowed.
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * True when the device-wide location setting is on. It says nothing about the app's location
     * permission, and a missing service gives false.
     */
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            ?: return false
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }
}
