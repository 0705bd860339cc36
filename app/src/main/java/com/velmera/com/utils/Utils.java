/*
 * Static helpers that read the app's own version from PackageManager, format prices and dates, and
 * check mobile numbers against a pattern.
 */
package com.velmera.com.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Small helpers: app version, price and date formatting, phone number check.
 */
public class Utils {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 when the package lookup fails, and getVersionName returns an empty string
            // in the same case.
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Two decimals, e.g. 12.5 → "12.50".
     */
    public static String priceFormat(double price) {
        // E.g. 12 gives "12.00" and 3.456 gives "3.46". A new DecimalFormat is built on each call.
        return new DecimalFormat("0.00").format(price);
    }

    public static String getTime(Date date) {
        // Uses the device's default time zone and locale, so the same Date can show a different
        // day on another device.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileNO(String mobile) {
        // The second digit must be 3 to 9: "13900000001" passes, while "12900000001" and any
        // 10-digit number fail.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
