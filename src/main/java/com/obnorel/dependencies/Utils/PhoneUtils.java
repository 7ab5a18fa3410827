/*
 * Validates phone numbers through FilterUtils and detects HarmonyOS by reflection.
 */
package com.obnorel.dependencies.Utils;

import android.text.TextUtils;

public class PhoneUtils {

    /** A mainland mobile number, as FilterUtils checks it. */
    public static boolean check(String phone) {
        // The empty check runs first, so FilterUtils.phoneFilter never sees null or "".
        return !TextUtils.isEmpty(phone) && FilterUtils.phoneFilter(phone);
    }

    /** HarmonyOS reports "harmony" as the OS brand through com.huawei.system.BuildEx. */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Object brand = buildEx.getMethod("getOsBrand").invoke(buildEx);
            return "harmony".equals(brand);
        } catch (Throwable e) {
            return false;
        }
    }
}
