package com.huawei.it.xinsheng.stub;

import android.app.Application;
import android.content.res.AssetManager;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Stand-in for the app's plug-in host: it loads the shared resource packages of the app (the
 * library 0x7a and the packages 0x3f and 0x47, kept beside this module's own package) into the
 * AssetManager, as the host does for its plug-ins, and lets the library R take its package id.
 */
public class HostApplication extends Application {
    /** The shared resource packages, each built with its package id. */
    private static final String[] SHARED_PACKAGES = {"lib-publics.apk", "lib-widget.apk", "lib-component.apk"};
    private static final int LIB_PUBLICS_PACKAGE_ID = 0x7a;

    @Override
    public void onCreate() {
        super.onCreate();
        File dir = new File(getApplicationInfo().sourceDir).getParentFile();
        try {
            AssetManager assets = getAssets();
            Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
            for (String name : SHARED_PACKAGES) {
                addAssetPath.invoke(assets, new File(dir, name).getPath());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load the shared resource packages", e);
        }
        com.huawei.it.xinsheng.lib.publics.R.onResourcesLoaded(LIB_PUBLICS_PACKAGE_ID);
    }
}
