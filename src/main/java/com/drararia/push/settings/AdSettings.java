/*
 * Holds constants for the ad feature (preference keys, broadcast action strings, limits, storage
 * paths and server addresses) and static get/set pairs over a single private SharedPreferences
 * file named by PREFS_NAME. Each getter returns the stored value, or 0 or false when the key is
 * absent. Each setter writes one key, commits synchronously, and returns the value it was given,
 * not the result of the commit.
 */
package com.drararia.push.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;

public class AdSettings {
    public static final int MODE_DEFAULT = 0;
    public static final String PREFS_NAME = "config";                       // config
    public static final String KEY_LAST_TIME = "lasttime";
    public static final String KEY_LAST_DAY = "lastDay";
    public static final String KEY_LAST_MONTH = "lastmonth";
    /**
     * Keys are stored exactly as spelled here, so renaming one would orphan the values already
     * saved under the old name.
     */
    public static final String KEY_TODAY_SHOW_NUM = "tedayshownum";
    public static final String KEY_TODAY_IS_UPDATE = "tedayisupdate";
    public static final String KEY_IS_FAST_UPDATE = "isfastupdate";
    public static final String KEY_TODAY_RETRY = "tedayretry";              //当天更新重试次数
    public static final String KEY_IS_IMMEDIATELY = "isimmediately";        //是否立即更新
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 is computed in int arithmetic and then widened to long; it
     * fits within int range.
     */
    public static final long ONE_DAY_MS = 24 * 60 * 60 * 1000;              //一天的毫秒数
    /**
     * 10 * 60 * 1000 = 600,000 ms.
     */
    public static final long TEN_MINUTES_MS = 10 * 60 * 1000;               //十分钟的毫秒数
    /**
     * Static but not final, so any code can change it at runtime, unlike the final MAX_SHOW_COUNT.
     */
    public static int maxRetry = 3;                                         //最大重试次数
    public static final int MODE_ALARM = 2;
    public static final String KEY_PHONE_NUMBER = "phonenumber";
    public static final String ACTION_UPDATE_ADVERT = "com.immt.action.updateadvert";
    public static final String ACTION_SHOW_ADVERT = "com.immt.showadvert";
    public static final String ACTION_SETTING_ALARM = "com.immt.action.settingalemr";
    public static final String ACTION_UPDATE_TIME = "com.immt.action.updatetime";
    public static final String PLACEHOLDER_KEY = "$%%6&*3)";
    public static final int MAX_SHOW_COUNT = 5;
    /**
     * Resolved once when the class loads, so a later change to the external storage root is not
     * picked up.
     */
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "//image//";
    public static final int STATUS_ACTIVE = 1;
    /**
     * An absolute path under /data/data for a fixed package's files directory, built from
     * File.separator rather than taken from a Context.
     */
    public static final String ADVERT_FILES_DIR = File.separator + "data" + File.separator + "data" + File.separator + "com.immt.advert" +File.separator + "files" + File.separator;
    /**
     * Like IMAGE_DIR, this is fixed once when the class loads.
     */
    public static final String TEMP_APK_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator + "ApkOL" + File.separator + "tem" + File.separator;
    //服务器地址
    public static String AD_SERVLET_URL = "http://ad.example/mobilead/AdTelServlet?";
    /**
     * These addresses are not final and can be replaced at runtime. EXTEND_LIST_URL and
     * EXTEND_DETAIL_URL copy MARKET_BASE_URL's value at class load and do not follow later changes
     * to it.
     */
    public static String MARKET_BASE_URL = "http://market.example:8880/market/servlet/";  //主目录地址
    /**
     * The query string ends with an empty enChannel parameter, left for a value to be appended.
     */
    public static String EXTEND_LIST_URL = MARKET_BASE_URL + "ExtendListServlet?newid=4&f=2&typeid=18&enChannel=";      //应用列表地址
    public static String EXTEND_DETAIL_URL = MARKET_BASE_URL + "/ExtendDetailServlet/";     //应用详细地址

    /**
     * 获取上次更新时间
     *
     * @param context
     * @return
     */
    public static long getLastTime(Context context) {
        // A result of 0 means no time was ever stored.
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getLong(KEY_LAST_TIME, 0);
    }

    /**
     * 设置上次更新时间
     *
     * @param context
     * @param lastTime
     * @return
     */
    public static long setLastTime(Context context, long lastTime) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // commit() blocks until the write finishes, and its boolean result is not used.
        editor.putLong(KEY_LAST_TIME, lastTime).commit();
        return lastTime;
    }

    /**
     * 获取上次更新是第几天
     *
     * @param context
     * @return
     */
    public static long getLastDay(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns 0 when no day has ever been stored.
        return settings.getLong(KEY_LAST_DAY, 0);
    }

    /**
     * 设置上次更新是第几天
     *
     * @param context
     * @param lastDay
     * @return
     */
    public static long setLastDay(Context context, long lastDay) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Day and month are stored as longs, so they must be read back with getLong, as getLastDay
        // and getLastMonth do.
        editor.putLong(KEY_LAST_DAY, lastDay).commit();
        return lastDay;
    }

    /**
     * 获取上次更新的月份
     *
     * @param context
     * @return
     */
    public static long getLastMonth(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getLong(KEY_LAST_MONTH, 0);
    }

    /**
     * 设置上次更新的月份
     *
     * @param context
     * @param lastMonth
     * @return
     */
    public static long setLastMonth(Context context, long lastMonth) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(KEY_LAST_MONTH, lastMonth).commit();
        return lastMonth;
    }

    /**
     * 获取今天显示次数
     *
     * @param context
     * @return
     */
    public static int getTodayShowNum(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getInt(KEY_TODAY_SHOW_NUM, 0);
    }

    /**
     * 设置今天显示次数
     *
     * @param context
     * @param todayShowNum
     * @return
     */
    public static int setTodayShowNum(Context context, int todayShowNum) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Stored with putInt, so it must be read with getInt as getTodayShowNum does; reading it
        // with getLong would throw ClassCastException.
        editor.putInt(KEY_TODAY_SHOW_NUM, todayShowNum).commit();
        return todayShowNum;
    }

    /**
     * 获取今天是否更新
     *
     * @param context
     * @return
     */
    public static boolean getTodayIsUpdate(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns false until a value has been set.
        return settings.getBoolean(KEY_TODAY_IS_UPDATE, false);
    }

    /**
     * 设置今天是否更新
     *
     * @param context
     * @param todayIsUpdate
     * @return
     */
    public static boolean setTodayIsUpdate(Context context, boolean todayIsUpdate) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(KEY_TODAY_IS_UPDATE, todayIsUpdate).commit();
        return todayIsUpdate;
    }

    /**
     * 获取今天重试次数
     *
     * @param context
     * @return
     */
    public static int getTodayRetry(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getInt(KEY_TODAY_RETRY, 0);
    }

    /**
     * 设置今天重试次数
     *
     * @param context
     * @param todayRetry
     * @return
     */
    public static int setTodayRetry(Context context, int todayRetry) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Overwrites the count outright; nothing here compares it with maxRetry.
        editor.putInt(KEY_TODAY_RETRY, todayRetry).commit();
        return todayRetry;
    }

    /**
     * 获取是否立即更新
     *
     * @param context
     * @return
     */
    public static boolean isImmediately(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns false when never set, so immediate update is off by default.
        return settings.getBoolean(KEY_IS_IMMEDIATELY, false);
    }

    /**
     * 设置是否立即更新
     *
     * @param context
     * @param isImmediately
     * @return
     */
    public static boolean setImmediately(Context context, boolean isImmediately) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(KEY_IS_IMMEDIATELY, isImmediately).commit();
        return isImmediately;
    }
}
