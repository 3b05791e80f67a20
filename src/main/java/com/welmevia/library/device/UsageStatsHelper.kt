/*
 * Tells whether the app may read usage stats and whether a given package is in the foreground.
 * Below Lollipop the permission check passes outright and the foreground check reads running
 * processes. From Lollipop on, queryUsageEvents collects the events around now, and
 * isAppInForeground sorts and scans them.
 */
package com.welmevia.library.device

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import java.util.concurrent.TimeUnit

object UsageStatsHelper {
    /**
     * Service name looked up in queryUsageEvents; below API 20 the literal string is used in place
     * of the constant.
     */
    private val usageStatsService = if (Build.VERSION.SDK_INT >= 20) {
        Context.USAGE_STATS_SERVICE
    } else {
        "usagestats"
    }


    /**
     * Checks whether the app has been granted access to usage stats.
     *
     * @param context context
     */

    @JvmStatic
    fun hasUsageStatsPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Log.d("session-widget", "version is too low")
            return true
        }

        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            android.os.Process.myUid(),
            context.packageName
        )
        var granted = false
        // MODE_DEFAULT defers to the manifest permission grant; any other mode counts as granted
        // only if it is MODE_ALLOWED.
        if (mode == AppOpsManager.MODE_DEFAULT) {
            Log.d("session-widget", "mode is default")
            granted =
                (context.checkCallingOrSelfPermission(android.Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED)
        } else {
            Log.d("session-widget", "mode is allowed")
            if (mode == AppOpsManager.MODE_ALLOWED) {
                granted = true
            }
        }

        return granted
    }

    @SuppressLint("WrongConstant")
    fun queryUsageEvents(context: Context): List<UsageEvents.Event> {
        val list = mutableListOf<UsageEvents.Event>()
        val usageStatsManager = context.getSystemService(usageStatsService) as UsageStatsManager

        val now = System.currentTimeMillis()
        // The window spans a day either side of now, e.g. now = 100,000,000 ms gives 13,600,000 to
        // 186,400,000.
        val start = now - TimeUnit.DAYS.toMillis(1)
        val end = now + TimeUnit.DAYS.toMillis(1)
        val iter = usageStatsManager.queryEvents(start, end)
        if (iter != null) {
            while (iter.hasNextEvent()) {
                // A fresh Event on each step, because getNextEvent fills the object it is given;
                // reusing one would leave every list entry pointing at the same object.
                val event = UsageEvents.Event()
                iter.getNextEvent(event)
                list.add(event)
            }
        }

        return list
    }


    @JvmStatic
    fun isAppInForeground(context: Context, appPackage: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Log.d("session-widget", "version under lollipop")
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processes = am.runningAppProcesses

            // Compares the process name with the package, so only a process named exactly like the
            // package counts.
            return processes.any { it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appPackage == it.processName }
        } else {
            Log.d("session-widget", "checking usage")

            val events = queryUsageEvents(context)
                .sortedWith(EventTimeComparator())

            val lastResumed =
                events.indexOfLast { it.packageName == appPackage && it.eventType == UsageEvents.Event.ACTIVITY_RESUMED }
            // With no resume of this package in the window, it is treated as not in the
            // foreground.
            if (lastResumed < 0) return false

            // still in foreground unless another app was resumed or this app was paused afterwards
            val idx = events.subList(lastResumed, events.size).indexOfFirst {

                (it.packageName != appPackage && it.eventType == UsageEvents.Event.ACTIVITY_RESUMED) ||
                        (it.packageName == appPackage && it.eventType == UsageEvents.Event.ACTIVITY_PAUSED)
            }

            return idx < 0
        }
    }


}
