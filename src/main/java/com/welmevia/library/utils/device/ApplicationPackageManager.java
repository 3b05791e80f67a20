/*
 * Package-manager queries that use the injected context. One lists the package names of installed
 * applications, and the other reports whether a named package is installed and enabled.
 */
package com.welmevia.library.utils.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.collections.CollectionUtils;

public class ApplicationPackageManager {

    private Context context;

    @Inject
    public ApplicationPackageManager(Context context) {
        this.context = context;
    }

    public List<String> getInstalledApplications() {
        List<ApplicationInfo> infos = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        // CollectionUtils.size gives 0 for a null list, and the isNotEmpty guard then skips the
        // loop, so a null result still yields an empty list.
        List<String> packages = new ArrayList<>(CollectionUtils.size(infos));
        if (CollectionUtils.isNotEmpty(infos)) {
            for (ApplicationInfo info : infos) {
                packages.add(info.packageName);
            }
        }
        return packages;
    }

    public boolean isApplicationEnabled(String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean enabled;
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            enabled = info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            enabled = false;
        }
        return enabled;
    }
}
