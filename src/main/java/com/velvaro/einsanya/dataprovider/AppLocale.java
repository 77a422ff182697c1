/*
 * Holds a language code as a value, with shared instances for English, Chinese, Arabic and "auto",
 * and turns a code into a java.util.Locale.
 */
package com.velvaro.einsanya.dataprovider;

import java.util.Locale;

public final class AppLocale {

    public static final AppLocale ENGLISH = new AppLocale("en");
    public static final AppLocale CHINESE = new AppLocale("zh");
    public static final AppLocale ARABIC = new AppLocale("ar");
    public static final AppLocale AUTO = new AppLocale("auto");

    public final String languageCode;

    public AppLocale(String languageCode) {
        this.languageCode = languageCode;
    }

    public final Locale toLocale() {
        // Any code other than zh, en or ar, "auto" included, falls back to
        // LocaleHelper.systemLocale, which is the default locale read once when LocaleHelper
        // loads, not the default at call time.
        return languageCode.equals("zh") ? Locale.CHINESE : languageCode.equals("en") ? Locale.ENGLISH : languageCode.equals("ar") ? new Locale("ar") : LocaleHelper.systemLocale;
    }
}
