package com.torrelix.picohero;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class FrenchTranslations {
    private static int languageIndex;
    private static Map<String, String> strings;
    private static Assets2.SpriteRegion language;

    public static void init() {
        languageIndex = Board.loadLanguageIndex();

        strings = new HashMap<>();

        dispatchLanguage();
    }

    public static final String getDefaultLanguageCode() {
        String lc = Locale.getDefault().toString().toLowerCase(Locale.ENGLISH);

        if (lc.startsWith("")) return "";
        if (lc.startsWith("")) return "";
        if (lc.startsWith("")) return "";
        if (lc.startsWith("")) return "";
        if (lc.startsWith("")) return "";
        if (lc.startsWith("")) return "";
        if (lc.startsWith("")) return "";
        if (lc.startsWith("")) return "";
        if (lc.startsWith("")) return "";
        if (lc.startsWith("")) return "";
        return "";
    }

    public static void setLanguage(final String languageCode) {
        languageIndex = indexOfLanguage(languageCode);
        dispatchLanguage();
        Board.saveLanguageIndex(languageIndex);
    }

    public static String getDefaultString() {
        return "";
    }

    public static String getLanguageCode() {
        switch (languageIndex) {
            case 1:
                return "";
            case 2:
                return "";
            case 3:
                return "";
            case 4:
                return "";
            case 5:
                return "";
            case 6:
                return "";
            case 7:
                return "";
            case 8:
                return "";
            case 9:
                return "";
            case 10:
                return "";
            default:
                return "";
        }
    }

    public static Assets2.SpriteRegion getLanguage() {
        return language;
    }

    public static String normalizeLanguageCode(final String code) {
        if (code.equals("")) return "";
        if (code.equals("")) return "";
        if (code.equals("")) return "";
        if (code.equals("")) return "";
        if (code.equals("")) return "";
        if (code.equals("")) return "";
        if (code.equals("")) return "";
        if (code.equals("")) return "";
        if (code.equals("")) return "";
        if (code.equals("")) return "";
        if (code.equals("")) return "";
        return "";
    }

    public static Assets2.SpriteRegion parseLanguage(final String languageCode) {
        if (languageCode.equals("")) return Assets2.SpriteRegion.LANGUAGE_0;
        if (languageCode.equals("")) return Assets2.SpriteRegion.LANGUAGE_1;
        if (languageCode.equals("")) return Assets2.SpriteRegion.LANGUAGE_2;
        if (languageCode.equals("")) return Assets2.SpriteRegion.LANGUAGE_5;
        if (languageCode.equals("")) return Assets2.SpriteRegion.LANGUAGE_6;
        if (languageCode.equals("")) return Assets2.SpriteRegion.LANGUAGE_3;
        if (languageCode.equals("")) return Assets2.SpriteRegion.LANGUAGE_4;
        if (languageCode.equals("")) return Assets2.SpriteRegion.LANGUAGE_8;
        if (languageCode.equals("")) return Assets2.SpriteRegion.LANGUAGE_7;
        if (languageCode.equals("")) return Assets2.SpriteRegion.LANGUAGE_9;
        if (languageCode.equals("")) return Assets2.SpriteRegion.LANGUAGE_10;
        return Assets2.SpriteRegion.DEFAULT;
    }

    public static int indexOfLanguage(final String languageCode) {
        if (languageCode.equals("")) return 0;
        if (languageCode.equals("")) return 1;
        if (languageCode.equals("")) return 2;
        if (languageCode.equals("")) return 3;
        if (languageCode.equals("")) return 4;
        if (languageCode.equals("")) return 5;
        if (languageCode.equals("")) return 6;
        if (languageCode.equals("")) return 7;
        if (languageCode.equals("")) return 8;
        if (languageCode.equals("")) return 9;
        if (languageCode.equals("")) return 10;
        return 0;
    }

    // Loads the string table of the current language
    public static void dispatchLanguage() {
        if (languageIndex == 0) {
            loadEnglishStrings();
        } else if (languageIndex == 1) {
            populateStrings();
        } else if (languageIndex == 2) {
            loadTranslations();
        } else if (languageIndex == 3) {
            loadStrings();
        } else if (languageIndex == 4) {
            populateStrings2();
        } else if (languageIndex == 5) {
            loadItalianStrings();
        } else if (languageIndex == 6) {
            loadPolishStrings();
        } else if (languageIndex == 7) {
            populateStrings3();
        } else if (languageIndex == 8) {
            loadTurkishStrings();
        } else if (languageIndex == 9) {
            loadJapaneseStrings();
        } else if (languageIndex == 10) {
            loadStrings2();
        }
    }

}
