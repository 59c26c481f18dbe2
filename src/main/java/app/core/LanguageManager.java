/*
 * Tracks the device locale and the user-chosen app language, and derives languageType from them.
 * An empty chosen language means the app follows the device locale. init must run first, because
 * the other members read systemLocale and appLanguage, which stay null until then. A change
 * through setAppLanguage, or a device change while the app follows the device, force-refreshes
 * GiftCache and passes the type to BaseSocket.
 */
package app.core;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import app.base.LiveApplication;
import app.util.PrefsHelper;

import app.live.model.LocaleTag;
import jx.soc.BaseSocket;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageManager {
    public static final LanguageManager instance = new LanguageManager();

    private static Locale systemLocale;
    private static LocaleTag appLanguage;

    // 0: "zh", 1: "en", 2: "in"
    public static int languageType = 1;

    private LanguageManager() {

    }

    public static void init(LiveApplication context) {
        systemLocale = context.getBaseContext().getResources().getConfiguration().locale;
        // An empty saved value is parsed as well. When the parsed language is empty, languageType
        // follows the device locale.
        String locale = PrefsHelper.readString("wish_language", "");
        appLanguage = LocaleTag.Companion.parser(locale);
        languageType = Intrinsics.areEqual(appLanguage.getLanguage(), "") ?
                instance.languageTypeOf(systemLocale.getLanguage()) :
                instance.languageTypeOf(appLanguage.toString());
    }

    private int languageTypeOf(String language) {
        // A case-sensitive prefix test: "zh_CN" gives 0, "in" gives 2, and "en" or "fr" give 1.
        return kotlin.text.StringsKt.startsWith(language, "zh", false) ?
                0 : kotlin.text.StringsKt.startsWith(language, "in", false) ?
                2 : 1;
    }

    public static boolean isChinese() {
        return languageType == 0;
    }

    public static void setSystemLocale(Locale systemLocale) {
        // The same locale returns early with no refresh.
        if (Intrinsics.areEqual(systemLocale, LanguageManager.systemLocale)) {
            return;
        }
        LanguageManager.systemLocale = systemLocale;
        // With an explicit app language, only the stored locale changes, and languageType keeps
        // following the app choice.
        if (!Intrinsics.areEqual(appLanguage.getLanguage(), "")) {
            return;
        }
        languageType = instance.languageTypeOf(systemLocale.getLanguage());

        GiftCache.getInstance().forceRefresh();
        BaseSocket.getInstance().setSystemLang(languageType);
    }

    public final void setAppLanguage(LocaleTag language) {
        appLanguage = language;
        // Assigns the static field through this.
        this.languageType = !Intrinsics.areEqual(appLanguage.getLanguage(), "") ?
                languageTypeOf(appLanguage.toString()) :
                languageTypeOf(systemLocale.getLanguage());
        GiftCache.getInstance().forceRefresh();
        BaseSocket.getInstance().setSystemLang(languageType);
    }

    /**
     * Mutates and returns the passed Resources. Before init sets appLanguage, it returns them
     * untouched.
     */
    public static Resources applyAppLanguage(Resources resources) {
        if (appLanguage == null) {
            return resources;
        } else {
            Configuration configuration = resources.getConfiguration();
            boolean modified = false;
            // Font scale is pinned to 1, so the system font size setting does not apply.
            if (!(configuration.fontScale == 1F)) {
                configuration.fontScale = 1F;
                modified = true;
            }
            String codeLang = appLanguage.getLanguage();
            String codeRegion = appLanguage.getCountry();
            Locale locale = configuration.locale;
            // When the app follows the device, the locale is reset to systemLocale if the language
            // or country differs. Otherwise the chosen language and country are applied.
            if (Intrinsics.areEqual(codeLang, "")) {
                if (!Intrinsics.areEqual(systemLocale.getLanguage(), locale.getLanguage()) ||
                        !Intrinsics.areEqual(systemLocale.getCountry(), locale.getCountry())) {
                    configuration.setLocale(systemLocale);
                    modified = true;
                }
            } else if (!Intrinsics.areEqual(locale.getLanguage(), codeLang) ||
                    !Intrinsics.areEqual(locale.getCountry(), codeRegion)) {
                configuration.setLocale(new Locale(codeLang, codeRegion));
                modified = true;
            }
            // updateConfiguration runs only when the font scale or the locale changed.
            if (modified) {
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }

            return resources;
        }
    }

    public static String getLanguageCode() {
        // Any value other than 0 or 2 yields "en".
        switch (languageType) {
            case 0:
                return "zh";
            case 1:
            default:
                return "en";
            case 2:
                return "in";
        }
    }

    public static LocaleTag getAppLanguage() {
        return appLanguage;
    }
}
