/*
 * Keeps the app's chosen language as an int in SPUtils storage under save_language, and applies it
 * to the resources of a Context. init must run before getInstance, and only the first context
 * passed in is kept. resolveLocale turns the stored int into a Locale: follow system, English, or
 * simplified Chinese, with any other value also giving simplified Chinese. Below API 24,
 * wrapContext rewrites the held context's configuration in place. From 24 up, it returns a new
 * Context built with the resolved locale. setLanguage saves the choice first and then applies it,
 * because applying reads the saved value back.
 */
package com.rennofen.mall.core.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.blankj.utilcode.util.SPUtils;

import java.util.Locale;

/**
 * 语言切换工具类
 */
public class MultiLanguageUtil {
    private static final String TAG = "MultiLanguageUtil";

    public static final String SAVE_LANGUAGE_KEY = "save_language";

    private static MultiLanguageUtil instance;

    /**
     * Only the first call creates the instance; later calls, even with a different context, are
     * ignored.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (MultiLanguageUtil.class) {
                if (instance == null) {
                    instance = new MultiLanguageUtil(context);
                }
            }
        }
    }

    public static MultiLanguageUtil getInstance() {
        if (instance == null) {
            // Thrown until init has run.
            throw new IllegalStateException("You must be init MultiLanguageUtil first");
        }
        return instance;
    }

    /**
     * Held for as long as the singleton lives; applyLanguage always updates this context's
     * resources.
     */
    private Context context;

    private MultiLanguageUtil(Context context) {
        this.context = context;
    }

    /**
     * 更新语言
     */
    public void applyLanguage() {
        // The configuration object from getResources is changed in place and then pushed back with
        // updateConfiguration. setLocale is used from API 17 up; older versions set the public
        // locale field.
        Locale newLocale = resolveLocale();
        Configuration configuration = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(newLocale);
        } else {
            configuration.locale = newLocale;
        }
        Resources resources = context.getResources();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private Locale resolveLocale() {
        // With nothing stored, the default 0 means follow the system locale.
        int languageType = SPUtils.getInstance().getInt(SAVE_LANGUAGE_KEY, LanguageType.LANGUAGE_FOLLOW_SYSTEM);
        Locale targetLocale;
        if (languageType == LanguageType.LANGUAGE_FOLLOW_SYSTEM) {
            targetLocale = getSystemLocale();
        } else if (languageType == LanguageType.LANGUAGE_EN) {
            targetLocale = Locale.ENGLISH;
        } else if (languageType == LanguageType.LANGUAGE_CHINESE_SIMPLIFIED) {
            targetLocale = Locale.SIMPLIFIED_CHINESE;
        } else {
            // Any stored value other than 0 or 2 falls back to simplified Chinese, the same as
            // value 1.
            targetLocale = Locale.SIMPLIFIED_CHINESE;
        }
        return targetLocale;
    }

    /**
     * 获取系统语言
     */
    public Locale getSystemLocale() {
        // Resources.getSystem() reflects the device setting, not a locale applied to the app, so
        // follow-system ignores earlier overrides. From API 24 up, the first entry of the locale
        // list is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            return Resources.getSystem().getConfiguration().locale;
        }
    }

    /**
     * 存储切换的语言到sp中
     */
    public void setLanguage(int type) {
        SPUtils.getInstance().put(SAVE_LANGUAGE_KEY, type);
        // Goes through getInstance, which is this same object once init has run.
        MultiLanguageUtil.getInstance().applyLanguage();
    }

    public int getLanguageType() {
        // Every branch returns the stored value unchanged; an unknown value such as 5 comes back
        // as 5, while resolveLocale would treat it as Chinese.
        int saveType = SPUtils.getInstance().getInt(SAVE_LANGUAGE_KEY, LanguageType.LANGUAGE_FOLLOW_SYSTEM);
        if (saveType == LanguageType.LANGUAGE_CHINESE_SIMPLIFIED) {
            return LanguageType.LANGUAGE_CHINESE_SIMPLIFIED;
        } else if (saveType == LanguageType.LANGUAGE_EN) {
            return LanguageType.LANGUAGE_EN;
        } else if (saveType == LanguageType.LANGUAGE_FOLLOW_SYSTEM) {
            return LanguageType.LANGUAGE_FOLLOW_SYSTEM;
        }
        return saveType;
    }

    public static Context wrapContext(Context context) {
        // From API 24 up, the held context is left alone and a localized copy is returned. Below
        // 24, the held context is updated and the argument is returned as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createLocalizedContext(context);
        } else {
            MultiLanguageUtil.getInstance().applyLanguage();
            return context;
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context createLocalizedContext(Context context) {
        // setLocale changes the configuration object returned by context.getResources(), and
        // createConfigurationContext then builds a new Context from it.
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale = MultiLanguageUtil.getInstance().resolveLocale();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * 对比语言
     */
    public static boolean isSameLanguage(Locale locale1, Locale locale2) {
        // Compares language codes only: en_US and en_GB match here but not in isSameLocale.
        // Neither method accepts null.
        return locale1.getLanguage().equals(locale2.getLanguage());
    }

    /**
     * 对比区域
     */
    public static boolean isSameLocale(Locale locale1, Locale locale2) {
        return isSameLanguage(locale1, locale2) && locale1.getCountry().equals(locale2.getCountry());
    }

    /**
     * These ints are what is saved under save_language, so changing a number changes the meaning
     * of values already stored.
     */
    public class LanguageType {
        public static final int LANGUAGE_FOLLOW_SYSTEM = 0;
        public static final int LANGUAGE_CHINESE_SIMPLIFIED = 1;
        // 英语
        public static final int LANGUAGE_EN = 2;
    }
}
