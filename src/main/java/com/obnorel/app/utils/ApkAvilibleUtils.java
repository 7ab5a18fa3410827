/*
 * Launches another installed app by package name, or shows a toast asking for the VPN app to be
 * installed. checkIsInstall first confirms the package through isAvilible, then asks the package
 * manager for a launch intent.
 */
package com.obnorel.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.obnorel.dependencies.Utils.ToastUtils;

import java.util.List;

public class ApkAvilibleUtils {

    public static void checkIsInstall(Context ctx, String packageName) {
        boolean b = isAvilible(packageName, ctx);
        if (!b) {
            ToastUtils.showShort("未检测到VPN软件,请联系管理员安装！！");

        } else {
            Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                ctx.startActivity(intent);
            } else {
                ToastUtils.showShort("未检测到VPN软件,请联系管理员安装！！");
            }
        }

    }

    public static boolean isAvilible(String pkgName, Context mContext) {
        final PackageManager packageManager = mContext.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        // Scans every installed package in turn, comparing names without regard to case, so
        // com.Example.App matches com.example.app.
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase(pkgName))
                return true;
        }
        return false;
    }
}
