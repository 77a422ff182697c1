/*
 * Works out the app language from a preference, falling back to the device language when the
 * preference is "auto" or unknown.
 */
package com.velvaro.einsanya.dataprovider;

import android.content.Context;

import java.util.Locale;

public abstract class LocaleHelper {

    /**
     * Read once when the class loads; AppLocale.toLocale uses it for "auto" and unknown codes.
     */
    public static final Locale systemLocale = Locale.getDefault();

    public static AppLocale resolveLocale(final Context context) {
        // The stored code lives under "app_locale" in the private "locale.config" preferences and
        // is "auto" when missing.
        final String code = context.getSharedPreferences("locale.config", Context.MODE_PRIVATE)
                .getString("app_locale", "auto");

        // Any value other than zh, en or ar is treated as AUTO.
        final AppLocale appLocale = "zh".equals(code) ? AppLocale.CHINESE : "en".equals(code) ? AppLocale.ENGLISH : "ar".equals(code) ? AppLocale.ARABIC : AppLocale.AUTO;
        if (appLocale == AppLocale.AUTO) {
            // Uses the default locale at call time, not the cached systemLocale field.
            Locale systemLocale = Locale.getDefault();
            if (systemLocale.getLanguage().equals(AppLocale.CHINESE.toLocale().getLanguage())) {
                return AppLocale.CHINESE;
            } else if (systemLocale.getLanguage().equals(AppLocale.ENGLISH.toLocale().getLanguage())) {
                return AppLocale.ENGLISH;
            } else if (systemLocale.getLanguage().equals(AppLocale.ARABIC.toLocale().getLanguage())) {
                return AppLocale.ARABIC;
            }
            // A device language that is not Chinese, English or Arabic, French for example, gives
            // CHINESE.
            return AppLocale.CHINESE;
        }
        return appLocale;
    }
}
