/*
 * Checks whether the Huawei system manager's protect screen exists on the device and, if so, shows
 * a dialog that leads the user to it. needsProtectedAppsPrompt and showProtectedAppsPrompt share
 * the "ProtectedApps" preferences file and its skip flag; once that flag is true, neither prompts
 * again. The dialog's Protected Apps button opens the screen through a shell "am start" command,
 * which adds the current user's serial from getUserSerialNumber, looked up by reflection.
 */
package com.welmevia.library.device;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import ru.welmevia.android.R;

public class HuaweiProtectedAppsHelper {

    /**
     * Returns false without any lookup once the skip flag is set; otherwise returns true only if
     * some activity resolves for the explicit system manager component.
     */
    public static boolean needsProtectedAppsPrompt(Context context) {
        SharedPreferences pref = context.getSharedPreferences("ProtectedApps", 0);
        if (pref.getBoolean("skipProtectedAppsMessage", false)) {
            return false;
        }
        Intent intent = new Intent();
        intent.setClassName("com.huawei.systemmanager",
                "com.huawei.systemmanager.optimize.process.ProtectActivity");
        return canResolveIntent(context, intent);
    }

    /**
     * When no prompt is needed, the skip flag is stored as true, so later calls return early from
     * needsProtectedAppsPrompt.
     */
    public static void showProtectedAppsPrompt(final Context context) {
        final SharedPreferences.Editor pref =
                context.getSharedPreferences("ProtectedApps", 0).edit();
        if (needsProtectedAppsPrompt(context)) {
            CheckBox cb = new AppCompatCheckBox(context);
            cb.setText("Do not show again");
            // The flag follows every toggle of the checkbox, so unchecking it again clears the
            // skip before the dialog closes.
            cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                pref.putBoolean("skipProtectedAppsMessage", isChecked);
                pref.apply();
            });
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.a(android.R.drawable.ic_dialog_alert);
            builder.b("Huawei Protected Apps");
            builder.a(String.format(
                    "%s requires to be enabled in 'Protected Apps' to function properly.%n",
                    context.getString(R.string.app_name)));
            builder.b(cb);
            builder.c("Protected Apps", (dialog, which) -> openProtectedAppsSettings(context));
            builder.a(android.R.string.cancel, null);
            builder.c();
        } else {
            pref.putBoolean("skipProtectedAppsMessage", true);
            pref.apply();
        }
    }

    /**
     * Returns the serial as decimal text, or an empty string when the user service is missing,
     * when a reflected lookup or call throws one of the caught exceptions, or when the call yields
     * null. Because the methods are found by name at run time, a missing method lands in the catch
     * instead of failing at load.
     */
    private static String getUserSerialNumber(Context context) {
        Object userManager = context.getSystemService(Context.USER_SERVICE);
        if (userManager == null) return "";

        try {
            // myUserHandle is static, so the object passed to invoke is ignored.
            Object userHandle = android.os.Process.class.getMethod("myUserHandle")
                    .invoke(android.os.Process.class);

            Long userSerial = (Long)userManager.getClass().getMethod("getSerialNumberForUser",
                                                                     userHandle.getClass())
                    .invoke(userManager, userHandle);
            if (userSerial != null) {
                return String.valueOf(userSerial);
            } else {
                return "";
            }
        } catch (NoSuchMethodException | IllegalArgumentException | InvocationTargetException
                | IllegalAccessException ignored) { }
        return "";
    }

    /**
     * An IOException from starting the process is swallowed, so the caller and the user get no
     * signal when the command cannot run.
     */
    private static void openProtectedAppsSettings(Context context) {
        try {
            String command = "am start -n com.huawei.systemmanager/.optimize.process" +
                    ".ProtectActivity";
            // User handles and serials exist from API 17 (JELLY_BEAN_MR1), so older devices get
            // the command without a user argument.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Add user serial to the command, specifying the user for which the action needs
                // to be executed.
                command += " --user " + getUserSerialNumber(context);
            }
            Runtime.getRuntime().exec(command);
        } catch (IOException ignored) {
        }
    }

    /**
     * Any non-empty match list counts as resolvable; MATCH_DEFAULT_ONLY limits the query to
     * activities in the default category.
     */
    private static boolean canResolveIntent(Context context, Intent intent) {
        List<ResolveInfo> resolveInfo =
                context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo.size() > 0;
    }
}
