/*
 * Holds the game's interface text for eleven languages in one static key-to-text map, and swaps
 * the whole map whenever the language changes. init reads the saved language index from Board,
 * creates the map and fills it through dispatchLanguage. setLanguage turns a two-letter code into
 * that index, refills the map and writes the index back to Board. Every loader except the English
 * one first runs loadEnglishStrings, which clears the map and puts the English text, and then
 * overwrites keys with its own text, so any key a language leaves out shows in English. translate
 * reads the map, getLanguage returns the sprite region each loader sets, and getLanguageCode lists
 * extra characters for the active language; init must run before all of these, because the map is
 * null until then.
 */
package com.torrelix.picohero;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Declared abstract and built only from static members, so it cannot be created directly with new.
 * The state that changes lives in three static fields, and every method reads or changes those
 * shared values directly.
 */
public abstract class FrenchTranslations {
    /**
     * Index of the active language, from 0 for "en" to 10 for "ko", in the order indexOfLanguage
     * defines. dispatchLanguage and getLanguageCode switch on the same numbers, and the value is
     * saved through Board. Changing the numbering in one place without the others would make a
     * saved index load a different language from the one it was stored for.
     */
    private static int languageIndex;
    /**
     * Key-to-text table for the active language, null until init runs. After init each loader
     * clears and refills this same map object rather than replacing it, so it holds one language
     * at a time plus whatever that language takes from the English baseline.
     */
    private static Map<String, String> strings;
    /**
     * Sprite region of the active language, written by each loader and read through getLanguage.
     * It stays null until a loader has run, and it keeps its old value when dispatchLanguage
     * matches no loader.
     */
    private static Assets2.SpriteRegion language;
    // The letters of the language names (normalizeLanguageCode) beyond the fonts' default characters
    private static final String NAME_LETTERS = "РУСКИЙ日本語한국어";

    /**
     * Sets up the class from the index saved through Board by making a fresh map and filling it
     * for that language. It has to run before translate, setLanguage or any loader, because all of
     * them use the map, which is null until this point. Calling it again discards the old map and
     * loads again. A saved index outside 0 to 10 matches no loader: the map stays empty, translate
     * returns every key unchanged, and getLanguage returns null.
     */
    public static void init() {
        languageIndex = Board.getLanguageId();

        strings = new HashMap<>();

        // The map must exist before this call, because whichever loader runs begins with
        // strings.clear() inside loadEnglishStrings.
        dispatchLanguage();
    }

    /**
     * Picks a starting language code from the JVM default locale without changing any state; the
     * result is one of the eleven codes the other methods accept. Locale.toString gives forms such
     * as "de_DE" or "pt_BR", which become "de_de" and "pt_br" when lower-cased and so match "de"
     * and "pt". The test looks only at the start of the string, so any locale string that begins
     * with one of these two-letter codes counts as that language. Anything else, such as "zh_CN",
     * falls through to "en".
     */
    public static final String getDefaultLanguageCode() {
        // Lower-casing with a fixed English locale gives the same result whatever the device
        // locale is. Under a Turkish default locale, for example, a plain toLowerCase turns "I"
        // into a dotless "ı", so the prefix tests below could see different text on different
        // devices.
        String lc = Locale.getDefault().toString().toLowerCase(Locale.ENGLISH);

        if (lc.startsWith("de")) return "de";
        if (lc.startsWith("fr")) return "fr";
        if (lc.startsWith("ru")) return "ru";
        if (lc.startsWith("es")) return "es";
        if (lc.startsWith("it")) return "it";
        if (lc.startsWith("pl")) return "pl";
        if (lc.startsWith("pt")) return "pt";
        if (lc.startsWith("tr")) return "tr";
        if (lc.startsWith("ja")) return "ja";
        if (lc.startsWith("ko")) return "ko";
        // Reached for every locale the tests above do not match, including an empty locale string.
        return "en";
    }

    /**
     * Switches the active language from a two-letter code. An unknown code maps to index 0, so
     * "zh", for example, loads English and saves 0. A null code throws NullPointerException inside
     * indexOfLanguage before any field changes. The table and sprite are refreshed before the
     * index is written back through Board. init must have run first, or the loader fails on the
     * null map.
     */
    public static void setLanguage(final String languageCode) {
        languageIndex = indexOfLanguage(languageCode);
        dispatchLanguage();
        Board.setLanguageId(languageIndex);
    }

    /**
     * Returns the fixed relative path "data/font.ttf" for every language. Unlike getLanguageCode
     * it does not read languageIndex, and no other method in this class calls it.
     */
    public static String getDefaultString() {
        return "data/font.ttf";
    }

    // The letters that each language's table and the language names use beyond the fonts' default
    // characters
    public static String getLanguageCode() {
        // Each result is the active language's own extra characters with NAME_LETTERS appended, so
        // the letters of every language name from normalizeLanguageCode are included whichever
        // language is active. The cases follow the numbering of indexOfLanguage. Cases 1, 4 and 7
        // (German, Spanish, Portuguese) add nothing of their own and return the same string as the
        // default.
        switch (languageIndex) {
            case 1:
                return NAME_LETTERS;
            case 2:
                return "–" + NAME_LETTERS;
            case 3:
                // Cyrillic capitals used in the Russian table. The letters of the name РУССКИЙ
                // also arrive through NAME_LETTERS, so Р, У, С, К, И and Й appear in both parts of
                // the result.
                return "ПРИКЛЮЧЕНМОУВБСАТЙЯЗЫДЦХЬЖГШЩЪФЭ" + NAME_LETTERS;
            case 4:
                return NAME_LETTERS;
            case 5:
                // Italian adds the zero-width space U+200B, which appears twice in the Italian
                // brick_wall text, between "MURO " and "DI".
                return "\u200B" + NAME_LETTERS;
            case 6:
                // Polish letters with diacritics from the Polish table, for example Ę in "JĘZYK",
                // Ł in "WŁ." and Ś in "STROMA ŚCIANA".
                return "ĘŹŁĄĆŻŃŚ" + NAME_LETTERS;
            case 7:
                return NAME_LETTERS;
            case 8:
                // Turkish adds the dotted capital İ and the letters Ğ and Ş, which appear in
                // entries such as "EĞİTİM", "SEVİYELERİM" and "BAŞARILAR".
                return "İĞŞ" + NAME_LETTERS;
            case 9:
                // Japanese characters used in the Japanese table. They include "α" from the extras
                // label "+α" and full-width marks such as "！", "？", "（" and "、". An edited or new
                // Japanese entry that uses a character missing from this string falls outside the
                // set this method reports.
                return "アドベンチャー自分のレルトニグα設定言語音楽サウオフスワイプしてペジをめくる。歩長押リロす展開武器なピショッガ短機関銃ミラズマザ火炎放射ネバカダナ手りゅう弾コ医療キモ丸薬磁石青クセ緑赤種！らず続けまか？はい友達救ゴに到木植え箱壊集物ボ倒助っぱ中タ草水溶岩砂土壁た穴崖道路ェ大ぎ動ム矢仮想敵体パメ（爆発）拡声消栓街頭家作、とよギポでさゲ新エディ名前出点最初選択茶色黒犬豚わ羊牛があせんお見つも一度試だこ削除止ブビき左右上下必要生成テ準備説明個人情報保護方針ござ主演実績" + NAME_LETTERS;
            case 10:
                // Korean syllables used in the Korean table. As with case 9, a syllable that
                // appears only in a new or edited Korean entry is not in the set this method
                // reports until it is added here.
                return "어드벤처나의레벨트이닝기타설정언음악사운켬끔스와프하여페지넘걷길게눌러다시로배포무없권총샷건우미니플라마저화염방유탄발바주카너수류코인구급함슬모션약자석파란색출입녹빨간완료실패계속겠습까예친를세요목표에도달그루심개상괴집물체보리치가득참는중일풀용암콘크래흙벽돌위한덩절거랑담장대못움직키문살적비매변폭통피커소전등신만들과공갤서불오메캔더많은얻으새디터름점깔초선택됨황핑갈검돼닭양제런찾을확아임블롭큰봇성않왼쪽른필합려면업데생할템준호책열감연" + NAME_LETTERS;
            // Covers index 0 (English) and any index outside 1 to 10, and returns only the
            // language-name letters.
            default:
                return NAME_LETTERS;
        }
    }

    /**
     * Returns the region set by the last loader that ran, or null before the first load. Unlike
     * parseLanguage, it follows the active language rather than a code passed in.
     */
    public static Assets2.SpriteRegion getLanguage() {
        return language;
    }

    /**
     * Gives each supported language's name written in that language, in capitals: "ru" gives
     * "РУССКИЙ" and "ja" gives "日本語". The active language does not affect the result. An unknown
     * code returns an empty string, and a null code throws NullPointerException. The non-Latin
     * letters of these names are the ones NAME_LETTERS carries.
     */
    public static String normalizeLanguageCode(final String code) {
        if (code.equals("en")) return "ENGLISH";
        if (code.equals("de")) return "DEUTSCH";
        if (code.equals("fr")) return "FRANÇAIS";
        if (code.equals("ru")) return "РУССКИЙ";
        if (code.equals("es")) return "ESPAÑOL";
        if (code.equals("it")) return "ITALIANO";
        if (code.equals("pl")) return "POLSKI";
        if (code.equals("pt")) return "PORTUGUÊS";
        if (code.equals("tr")) return "TÜRKÇE";
        if (code.equals("ja")) return "日本語";
        if (code.equals("ko")) return "한국어";
        return "";
    }

    /**
     * Looks up the region for a code without changing any state, and returns the same value each
     * loader assigns to language: en 559, de 560, fr 561, ru 562, es 563, it 564, pl 565, pt 566,
     * tr 567, ja 568, ko 569. The tests run in a different order from indexOfLanguage, which makes
     * no difference because each code matches only one test. An unknown code gets SPRITE_560, the
     * region loadGermanStrings sets, and a null code throws NullPointerException.
     */
    public static Assets2.SpriteRegion parseLanguage(final String languageCode) {
        if (languageCode.equals("en")) return Assets2.SpriteRegion.SPRITE_559;
        if (languageCode.equals("de")) return Assets2.SpriteRegion.SPRITE_560;
        if (languageCode.equals("fr")) return Assets2.SpriteRegion.SPRITE_561;
        if (languageCode.equals("it")) return Assets2.SpriteRegion.SPRITE_564;
        if (languageCode.equals("pl")) return Assets2.SpriteRegion.SPRITE_565;
        if (languageCode.equals("ru")) return Assets2.SpriteRegion.SPRITE_562;
        if (languageCode.equals("es")) return Assets2.SpriteRegion.SPRITE_563;
        if (languageCode.equals("tr")) return Assets2.SpriteRegion.SPRITE_567;
        if (languageCode.equals("pt")) return Assets2.SpriteRegion.SPRITE_566;
        if (languageCode.equals("ja")) return Assets2.SpriteRegion.SPRITE_568;
        if (languageCode.equals("ko")) return Assets2.SpriteRegion.SPRITE_569;
        return Assets2.SpriteRegion.SPRITE_560;
    }

    /**
     * Turns a code into the index shared by languageIndex, dispatchLanguage and getLanguageCode
     * and saved by Board. The order here sets the numbering, 0 for "en" up to 10 for "ko". The
     * comparison is case-sensitive, so "EN" or "zh" maps to 0 just like "en". A null code throws
     * NullPointerException.
     */
    public static int indexOfLanguage(final String languageCode) {
        if (languageCode.equals("en")) return 0;
        if (languageCode.equals("de")) return 1;
        if (languageCode.equals("fr")) return 2;
        if (languageCode.equals("ru")) return 3;
        if (languageCode.equals("es")) return 4;
        if (languageCode.equals("it")) return 5;
        if (languageCode.equals("pl")) return 6;
        if (languageCode.equals("pt")) return 7;
        if (languageCode.equals("tr")) return 8;
        if (languageCode.equals("ja")) return 9;
        if (languageCode.equals("ko")) return 10;
        return 0;
    }

    // Loads the string table of the current language
    public static void dispatchLanguage() {
        // An index outside 0 to 10 matches no branch, so nothing is loaded and the map and
        // language keep their current contents. Right after init, that means an empty map and a
        // null region.
        if (languageIndex == 0) {
            loadEnglishStrings();
        } else if (languageIndex == 1) {
            loadGermanStrings();
        } else if (languageIndex == 2) {
            loadFrenchStrings();
        } else if (languageIndex == 3) {
            loadRussianStrings();
        } else if (languageIndex == 4) {
            loadSpanishStrings();
        } else if (languageIndex == 5) {
            loadItalianStrings();
        } else if (languageIndex == 6) {
            loadPolishStrings();
        } else if (languageIndex == 7) {
            loadPortugueseStrings();
        } else if (languageIndex == 8) {
            loadTurkishStrings();
        } else if (languageIndex == 9) {
            loadJapaneseStrings();
        } else if (languageIndex == 10) {
            loadKoreanStrings();
        }
    }


  /**
   * Returns the active language's text for a key, or the key itself when the table lacks it. After
   * loadGermanStrings, translate("music") gives "MUSIK", while an unknown key such as "foo" comes
   * back as "foo". Before init the map is null and the call throws NullPointerException. HashMap
   * accepts a null key, and since no loader stores one, a null key returns null.
   */
  public static String translate(String key) {
    if (strings.containsKey(key)) {
      return strings.get(key);
    } else {
    	return key;
    }
  }

  /**
   * Builds the English baseline: it sets language to SPRITE_559, clears the map and puts the full
   * English key set. Every other loader calls it first and then overwrites keys. A key present
   * here but left out of a language therefore shows in English there. A key added only in another
   * loader is missing from the English table, where translate returns the raw key.
   */
  public static void loadEnglishStrings() {
    language = Assets2.SpriteRegion.SPRITE_559;
    // Clearing drops the previous language's entries. Because every loader passes through here,
    // switching languages leaves no old text behind, even for keys the new language does not put.
    strings.clear();
    // No other loader puts my_level_card, title or url, so these three keep their English values
    // in all eleven languages.
    strings.put("my_level_card", "MY LEVEL CARD");
    strings.put("title", "PICO HERO");
    strings.put("url", "GAMESITE.EXAMPLE");
    // Each loader overwrites this key with its own code, so translate("languageString") reports
    // the code of the loaded table, "en" here.
    strings.put("languageString", "en");
    strings.put("adventure", "ADVENTURE");
    strings.put("my_levels", "MY LEVELS");
    strings.put("training", "TRAINING");
    strings.put("extras", "EXTRAS");
    strings.put("settings", "SETTINGS");
    strings.put("language", "LANGUAGE");
    strings.put("music", "MUSIC");
    strings.put("sound", "SOUND");
    strings.put("on", "ON");
    strings.put("off", "OFF");
    // One sentence split across two keys in the middle of a word: "SWIPE TO F" and "LIP PAGES.",
    // ten characters each, read together as "SWIPE TO FLIP PAGES.". Each language splits its own
    // sentence at its own point, so the two halves must be edited as a pair.
    strings.put("swipe_to_flip_page_1", "SWIPE TO F");
    strings.put("swipe_to_flip_page_2", "LIP PAGES.");
    strings.put("swipe_to_walk", "SWIPE TO WALK");
    strings.put("hold_to_reload", "HOLD TO RELOAD");
    strings.put("hold_to_deploy", "HOLD TO DEPLOY");
    strings.put("weapons", "WEAPONS");
    // weapon_none and the later none key both read "NONE" in English but are separate keys, so a
    // language can give them different forms, as the Portuguese table does with "NENHUMA" and
    // "NENHUM".
    strings.put("weapon_none", "NONE");
    // Each weapon has a full name and a _short form. The short text equals the full one when the
    // name is brief and is cut with a trailing period when it is long: "FLAMETHROWER" has twelve
    // characters and "FLAMETHR." has nine.
    strings.put("weapon_pistol", "PISTOL");
    strings.put("weapon_pistol_short", "PISTOL");
    strings.put("weapon_shotgun", "SHOTGUN");
    strings.put("weapon_shotgun_short", "SHOTGUN");
    strings.put("weapon_machine_gun", "UZI");
    strings.put("weapon_machine_gun_short", "UZI");
    strings.put("weapon_minigun", "MINIGUN");
    strings.put("weapon_minigun_short", "MINIGUN");
    strings.put("weapon_plasma_gun", "PLASMA GUN");
    strings.put("weapon_plasma_gun_short", "PLASMA GUN");
    strings.put("weapon_laser_gun", "LASER GUN");
    strings.put("weapon_laser_gun_short", "LASER GUN");
    strings.put("weapon_flamethrower", "FLAMETHROWER");
    strings.put("weapon_flamethrower_short", "FLAMETHR.");
    strings.put("weapon_grenade_launcher", "GRENADE LAUNCHER");
    strings.put("weapon_grenade_launcher_short", "GRENADE L.");
    strings.put("weapon_rocket_launcher", "BAZOOKA");
    strings.put("weapon_rocket_launcher_short", "BAZOOKA");
    strings.put("weapon_dynamite", "DYNAMITE");
    strings.put("weapon_dynamite_short", "DYNAMITE");
    strings.put("weapon_grenade", "GRENADE");
    strings.put("weapon_grenade_short", "GRENADE");
    strings.put("item_coin", "COIN");
    strings.put("item_medikit", "MEDIKIT");
    strings.put("item_slow_motion_pill", "SLOW MOTION PILL");
    strings.put("item_magnet", "MAGNET");
    strings.put("item_access_card_blue", "BLUE ACCESS CARD");
    strings.put("item_access_card_green", "GREEN ACCESS CARD");
    strings.put("item_access_card_red", "RED ACCESS CARD");
    strings.put("item_seed", "SEED");
    strings.put("missions", "MISSIONS");
    strings.put("level_completed", "LEVEL COMPLETED!");
    strings.put("level_failed", "LEVEL FAILED!");
    // Several keys include their punctuation ("continue?", "yes!", "help!", "no!"). A lookup must
    // pass the mark exactly; "continue" without it finds nothing and comes back unchanged.
    strings.put("continue?", "CONTINUE?");
    strings.put("yes!", "YES!");
    strings.put("mission_rescue_friend", "RESCUE YOUR FRIEND");
    strings.put("mission_get_to_the_goal", "GET TO THE GOAL");
    // The mission texts hold a "[1]" marker where a count belongs. Its place differs by language:
    // after the verb here, at the end in the Polish table ("ZASADŹ DRZEWKA: [1]") and at the start
    // in the Turkish, Japanese and Korean tables.
    strings.put("mission_plant_tree", "PLANT [1] TREES");
    strings.put("mission_destroy_crate", "DESTROY [1] CRATES");
    strings.put("mission_collect_coin", "COLLECT [1] COINS");
    strings.put("mission_destroy_object", "DESTROY [1] OBJECTS");
    strings.put("mission_defeat_boss", "DEFEAT BOSS");
    strings.put("help!", "HELP!");
    strings.put("full", "FULL");
    strings.put("reloading", "RELOADING");
    strings.put("tiles", "TILES");
    strings.put("grass", "GRASS");
    strings.put("water", "WATER");
    strings.put("lava", "LAVA");
    strings.put("concrete", "CONCRETE");
    strings.put("sand", "SAND");
    strings.put("soil", "SOIL");
    strings.put("brick_wall", "BRICK WALL");
    strings.put("tree_base", "HOLE FOR TREE");
    strings.put("cliff", "CLIFF");
    strings.put("street", "STREET");
    strings.put("sidewalk", "SIDEWALK");
    strings.put("gully", "GULLY");
    strings.put("fence", "FENCE");
    strings.put("spikes", "SPIKES");
    strings.put("moving_spikes", "MOVING SPIKES");
    strings.put("freeze_time", "FREEZE TIME");
    strings.put("door", "DOOR");
    strings.put("arrow", "ARROW");
    strings.put("virtual", "VIRTUAL");
    strings.put("virtual_wall", "VIRTUAL WALL");
    strings.put("none", "NONE");
    strings.put("enemies", "ENEMIES");
    strings.put("enemy", "ENEMY");
    strings.put("unarmed", "UNARMED");
    // The items key shows "OBJECTS", the word used by the object keys further down, not by the
    // item_ pickups above.
    strings.put("items", "OBJECTS");
    strings.put("parameters", "PARAMETERS");
    strings.put("crate", "CRATE");
    strings.put("crate_explosive", "CRATE (EXPLOSIVE)");
    strings.put("barrel", "BARREL");
    strings.put("barrel_explosive", "BARREL (EXPLOSIVE)");
    strings.put("music_box", "LOUDSPEAKER");
    strings.put("hydrant", "HYDRANT");
    strings.put("street_light", "STREET LIGHT");
    strings.put("house", "HOUSE");
    strings.put("tree", "TREE");
    // These three entries are whole sentences and much longer than the labels around them. The
    // Japanese version of the third contains its own line breaks.
    strings.put("create_your_own_levels_1", "CREATE YOUR OWN LEVEL CARDS AND SHARE THEM WITH YOUR FRIENDS.");
    strings.put("create_your_own_levels_2", "IMPORT LEVEL CARDS FROM YOUR GALLERY OR SCAN THEM WITH YOUR CAMERA.");
    strings.put("create_your_own_levels_3", "GET MORE LEVEL CARDS ON FACEBOOK, X(TWITTER), REDDIT AND GAMESITE.EXAMPLE.");
    strings.put("new_level", "NEW LEVEL");
    strings.put("gallery", "GALLERY");
    strings.put("camera", "CAMERA");
    strings.put("level_editor", "LEVEL EDITOR");
    strings.put("name", "NAME");
    strings.put("starting_point", "STARTING POINT");
    strings.put("goal", "GOAL");
    strings.put("mission", "MISSION");
    strings.put("card_color", "CARD COLOR");
    strings.put("start_ammunition", "INITIAL AMMUNITION");
    strings.put("selected", "SELECTED");
    strings.put("green", "GREEN");
    strings.put("blue", "BLUE");
    strings.put("red", "RED");
    strings.put("orange", "ORANGE");
    strings.put("pink", "PINK");
    strings.put("brown", "BROWN");
    strings.put("black", "BLACK");
    strings.put("dog", "DOG");
    strings.put("pig", "PIG");
    strings.put("chicken", "CHICKEN");
    strings.put("sheep", "SHEEP");
    strings.put("cow", "COW");
    strings.put("count", "COUNT");
    strings.put("no_mission", "NO MISSION");
    strings.put("remover", "REMOVER");
    strings.put("select_level_card", "SELECT LEVEL CARD");
    strings.put("oops", "OOPS!");
    strings.put("no_level_card_found", "NO LEVEL CARD FOUND!");
    strings.put("please_try_again", "PLEASE TRY AGAIN.");
    strings.put("ok", "OK");
    strings.put("do_you_want_to_delete_this_card", "DO YOU WANT TO DELETE THIS LEVEL CARD?");
    strings.put("delete_card", "DELETE CARD");
    strings.put("no!", "NO!");
    strings.put("do_you_want_to_quit_the_game", "DO YOU WANT TO QUIT THE GAME?");
    strings.put("blobb", "BLOBB");
    strings.put("big_blobb", "BIG BLOBB");
    strings.put("robot", "ROBOT");
    strings.put("object", "OBJECT");
    strings.put("object_explosive", "OBJECT (EXPLOSIVE)");
    strings.put("movement", "MOVEMENT");
    strings.put("motionless", "MOTIONLESS");
    strings.put("left_right", "LEFT-RIGHT");
    strings.put("up_down", "UP-DOWN");
    // The three _need keys are messages about a missing card, separate from the item_access_card
    // names, so each language words them on its own; the Russian table, for one, puts only the
    // card name there.
    strings.put("blue_access_card_need", "BLUE ACCESS CARD NEEDED");
    strings.put("green_access_card_need", "GREEN ACCESS CARD NEEDED");
    strings.put("red_access_card_need", "RED ACCESS CARD NEEDED");
    strings.put("update_needed", "PLEASE UPDATE TO PLAY THIS LEVEL CARD.");
    strings.put("seed_needed", "SEED NEEDED");
    strings.put("item_to_spawn", "ITEM TO SPAWN");
    strings.put("preparing", "PREPARING...");
    strings.put("about", "ABOUT");
    strings.put("privacy_policy", "PRIVACY POLICY");
    strings.put("open", "OPEN");
    strings.put("thank_you", "THANK YOU");
    strings.put("starring", "STARRING");
    strings.put("achievements", "ACHIEVEMENTS");
  }

	
	// German strings, put over the English defaults
	public static void loadGermanStrings() {
		loadEnglishStrings();
		// The region is set after loadEnglishStrings returns, because that call sets language to
		// SPRITE_559; in the other order the German table would keep the English region. Every
		// loader below follows the same order.
		language = Assets2.SpriteRegion.SPRITE_560;
		
		// General
		strings.put("languageString", "de");
		strings.put("adventure", "ABENTEUER");
		strings.put("my_levels", "MEINE LEVEL");
		// These two put the same text the English table already holds, so they leave those entries
		// as they were.
		strings.put("training", "TRAINING");
		strings.put("extras", "EXTRAS");
		strings.put("settings", "OPTIONEN");
		
		// Settings
		strings.put("language", "SPRACHE");
		strings.put("music", "MUSIK");
		strings.put("sound", "SOUND");
		strings.put("on", "AN");
		strings.put("off", "AUS");
		
		// Controls
		strings.put("swipe_to_flip_page_1", "STREICHE, UM SEI");
		// The German halves have sixteen characters each, "STREICHE, UM SEI" and "TEN ZU
		// WECHSELN.", and split the word "SEITEN" across the two keys.
		strings.put("swipe_to_flip_page_2", "TEN ZU WECHSELN.");
		strings.put("swipe_to_walk", "STREICHE, UM ZU LAUFEN");
		strings.put("hold_to_reload", "HALTE, UM NACHZULADEN");
		strings.put("hold_to_deploy", "HALTE, UM ABZULEGEN");
		
		// Weapons
		strings.put("weapons", "WAFFEN");
		strings.put("weapon_none", "NICHTS");
		strings.put("weapon_pistol", "PISTOLE");
		strings.put("weapon_pistol_short", "PISTOLE");
		strings.put("weapon_shotgun", "SCHROTFLINTE");
		strings.put("weapon_shotgun_short", "SCHROTFLIN.");
		strings.put("weapon_machine_gun", "UZI");
		strings.put("weapon_machine_gun_short", "UZI");
		strings.put("weapon_minigun", "MINIGUN");
		strings.put("weapon_minigun_short", "MINIGUN");
		strings.put("weapon_plasma_gun", "PLASMA GUN");
		strings.put("weapon_plasma_gun_short", "PLASMA GUN");
		strings.put("weapon_laser_gun", "LASER GUN");
		strings.put("weapon_laser_gun_short", "LASER GUN");
		strings.put("weapon_flamethrower", "FLAMMENWERFER");
		strings.put("weapon_flamethrower_short", "FLAMMENW.");
		strings.put("weapon_grenade_launcher", "GRANATENWERFER");
		strings.put("weapon_grenade_launcher_short", "GRANATENW.");
		strings.put("weapon_rocket_launcher", "BAZOOKA");
		strings.put("weapon_rocket_launcher_short", "BAZOOKA");
		strings.put("weapon_dynamite", "DYNAMIT");
		strings.put("weapon_dynamite_short", "DYNAMIT");
		strings.put("weapon_grenade", "GRANATE");
		strings.put("weapon_grenade_short", "GRANATE");
		
		// Items
		strings.put("item_coin", "MÜNZE");
		strings.put("item_medikit", "MEDIKIT");
		strings.put("item_slow_motion_pill", "ZEITLUPEN-PILLE");
		strings.put("item_magnet", "MAGNET");
		strings.put("item_access_card_blue", "BLAUE ZUGANGSKARTE");
		strings.put("item_access_card_green", "GRÜNE ZUGANGSKARTE");
		strings.put("item_access_card_red", "ROTE ZUGANGSKARTE");
		strings.put("item_seed", "SAATGUT");
		
		// Missions
		strings.put("missions", "AUFGABEN");
		strings.put("level_completed", "LEVEL ERFOLGREICH!");
		strings.put("level_failed", "LVL. FEHLGESCHLAGEN!");
		strings.put("continue?", "WEITER?");
		strings.put("yes!", "JA!");
		strings.put("mission_rescue_friend", "RETTE DEINEN FREUND");
		strings.put("mission_get_to_the_goal", "ERREICHE DAS ZIEL");
		strings.put("mission_plant_tree", "PFLANZE [1] BÄUME");
		strings.put("mission_destroy_crate", "ZERSTÖRE [1] KISTEN");
		strings.put("mission_collect_coin", "SAMMLE [1] MÜNZEN EIN");
		strings.put("mission_destroy_object", "ZERSTÖRE [1] OBJEKTE");
		strings.put("mission_defeat_boss", "BESIEGE DEN ENDGEGNER");
		strings.put("help!", "HILFE!");
		
		// Signs
		strings.put("full", "VOLL");
		strings.put("reloading", "NACHLADEN");
		
		// Tiles
		strings.put("tiles", "BÖDEN");
		strings.put("grass", "GRAS");
		strings.put("water", "WASSER");
		strings.put("lava", "LAVA");
		strings.put("concrete", "BETON");
		strings.put("sand", "SAND");
		strings.put("soil", "ERDBODEN");
		strings.put("brick_wall", "ZIEGELSTEINMAUER");
		strings.put("tree_base", "ERDLOCH FÜR BAUM");
		strings.put("cliff", "FELSWAND");
		strings.put("street", "STRAßE");
		strings.put("sidewalk", "BÜRGERSTEIG");
		strings.put("gully", "GULLY");
		strings.put("fence", "ZAUN");
		strings.put("spikes", "STACHELN");
		strings.put("moving_spikes", "BEWEGENDE STACHELN");
		strings.put("freeze_time", "ZEIT ANHALTEN");
		strings.put("door", "TÜR");
		strings.put("arrow", "PFEIL");
		strings.put("virtual", "VIRTUELL");
		strings.put("virtual_wall", "VIRTUELLE WAND");
		
		// Enemies
		strings.put("none", "NICHTS");
		// enemies and enemy are separate keys that happen to share the text "GEGNER" here; the
		// English table distinguishes them as "ENEMIES" and "ENEMY".
		strings.put("enemies", "GEGNER");
		strings.put("enemy", "GEGNER");
		strings.put("unarmed", "UNBEWAFFNET");
		
		// Objects
		strings.put("items", "OBJEKTE");
		strings.put("parameters", "PARAMETER");
		strings.put("crate", "KISTE");
		strings.put("crate_explosive", "KISTE (EXPLOSIV)");
		strings.put("barrel", "TONNE");
		strings.put("barrel_explosive", "TONNE (EXPLOSIV)");
		strings.put("music_box", "LAUTSPRECHER");
		strings.put("hydrant", "HYDRANT");
		strings.put("street_light", "LATERNE");
		strings.put("house", "HAUS");
		strings.put("tree", "BAUM");
		
		// Custom levels
		strings.put("create_your_own_levels_1", "ERSTELLE DEINE EIGENEN SPIELKARTEN UND TEILE SIE MIT DEINEN FREUNDEN.");
		strings.put("create_your_own_levels_2", "IMPORTIERE SPIELKARTEN AUS DEINER GALERIE ODER SCANNE SIE MIT DEINER KAMERA.");
		strings.put("create_your_own_levels_3", "ERHALTE MEHR SPIELKARTEN AUF FACEBOOK, X(TWITTER), REDDIT UND PICOHERO.COM.");
		strings.put("new_level", "NEUES LEVEL");
		strings.put("gallery", "GALERIE");
		strings.put("camera", "KAMERA");
		strings.put("level_editor", "LEVEL EDITOR");
		strings.put("name", "NAME");
		strings.put("starting_point", "STARTPUNKT");
		strings.put("goal", "ZIEL");
		strings.put("mission", "AUFGABE");
		strings.put("card_color", "KARTENFARBE");
		strings.put("start_ammunition", "STARTMUNITION");
		strings.put("selected", "AUSGEWÄHLT");
		strings.put("green", "GRÜN");
		strings.put("blue", "BLAU");
		strings.put("red", "ROT");
		strings.put("orange", "ORANGE");
		strings.put("pink", "PINK");
		strings.put("brown", "BRAUN");
		strings.put("black", "SCHWARZ");
		strings.put("dog", "HUND");
		strings.put("pig", "SCHWEIN");
		strings.put("chicken", "HUHN");
		strings.put("sheep", "SCHAF");
		strings.put("cow", "KUH");
		strings.put("count", "ANZAHL");
		strings.put("no_mission", "KEINE AUFGABE");
		strings.put("remover", "ENTFERNEN");
		strings.put("select_level_card", "SPIELKARTE AUSWÄHLEN");
		strings.put("oops", "UPS!");
		strings.put("no_level_card_found", "ES KONNTE KEINE SPIELKARTE GEFUNDEN WERDEN!");
		strings.put("please_try_again", "BITTE VERSUCHE ES NOCH EINMAL.");
		strings.put("ok", "OK");
		strings.put("do_you_want_to_delete_this_card", "MÖCHTEST DU DIESE SPIELKARTE LÖSCHEN?");
		strings.put("delete_card", "KARTE LÖSCHEN");
		strings.put("no!", "NEIN!");
		strings.put("do_you_want_to_quit_the_game", "MÖCHTEST DU DAS SPIEL BEENDEN?");
		
		// Various
		strings.put("blobb", "BLOBB");
		strings.put("big_blobb", "BIG BLOBB");
		strings.put("robot", "ROBOTER");
		strings.put("object", "OBJEKT");
		strings.put("object_explosive", "OBJEKT (EXPLOSIV)");
		strings.put("movement", "BEWEGUNG");
		strings.put("motionless", "BEWEGUNGSLOS");
		strings.put("left_right", "LINKS-RECHTS");
		strings.put("up_down", "HOCH-RUNTER");
		strings.put("blue_access_card_need", "BLAUE ZUGANGSKARTE NÖTIG");
		strings.put("green_access_card_need", "GRÜNE ZUGANGSKARTE NÖTIG");
		strings.put("red_access_card_need", "ROTE ZUGANGSKARTE NÖTIG");
		strings.put("update_needed", "LADE DIR DAS UPDATE, UM DIESE SPIELKARTE SPIELEN ZU KÖNNEN.");
		strings.put("seed_needed", "SAATGUT NÖTIG");
		strings.put("item_to_spawn", "BEINHALTET");
		strings.put("preparing", "VORBEREITEN...");
		
		// "Extras" menu
		strings.put("about", "ÜBER");
		// The "\n" breaks the label into two lines, "DATENSCHUTZ-" and "BESTIMMUNGEN". The French,
		// Russian, Spanish, Italian and Portuguese tables break their privacy_policy text the same
		// way; the English, Polish, Turkish, Japanese and Korean tables put it on one line.
		strings.put("privacy_policy", "DATENSCHUTZ-\nBESTIMMUNGEN");
		strings.put("open", "ÖFFNEN");
		
		// Credits
		strings.put("thank_you", "DANKE");
		strings.put("starring", "IN DEN HAUPTROLLEN");
		strings.put("achievements", "ERFOLGE");
	}


    public static void loadFrenchStrings() {
        loadEnglishStrings();
        // Set after the English baseline for the same reason as in loadGermanStrings.
        language = Assets2.SpriteRegion.SPRITE_561;

        strings.put("languageString", "fr");

        strings.put("adventure", "AVENTURE");
        strings.put("my_levels", "MES NIVEAUX");
        strings.put("training", "ENTRAINEMENT");
        strings.put("extras", "EXTRAS");
        strings.put("settings", "PARAM\u00c8TRES");

        strings.put("language", "LANGUE");
        strings.put("music", "MUSIQUE");
        strings.put("sound", "SON");
        strings.put("on", "ON");
        strings.put("off", "OFF");

        // The first half ends in a space, "FAIS GLISSER POUR " with eighteen characters, so
        // joining it to "TOURNER LES PAGES." keeps the words apart without any added separator.
        strings.put("swipe_to_flip_page_1", "FAIS GLISSER POUR ");
        strings.put("swipe_to_flip_page_2", "TOURNER LES PAGES.");
        strings.put("swipe_to_walk", "FAIS GLISSER POUR MARCHER");
        strings.put("hold_to_reload", "MAINTIENS ENFONC\u00c9 POUR RECHARGER");
        strings.put("hold_to_deploy", "MAINTIENS ENFONC\u00c9 POUR D\u00c9PLOYER");

        strings.put("weapons", "ARMES");
        strings.put("weapon_none", "AUCUN");
        strings.put("weapon_pistol", "PISTOLET");
        strings.put("weapon_pistol_short", "PISTOLET");
        strings.put("weapon_shotgun", "FUSIL");
        strings.put("weapon_shotgun_short", "FUSIL");
        strings.put("weapon_machine_gun", "UZI");
        strings.put("weapon_machine_gun_short", "UZI");
        strings.put("weapon_minigun", "MINIGUN");
        strings.put("weapon_minigun_short", "MINIGUN");
        strings.put("weapon_plasma_gun", "FUSIL \u00c0 PLASMA");
        strings.put("weapon_plasma_gun_short", "F. \u00c0 PLASMA");
        strings.put("weapon_laser_gun", "PISTOLET LASER");
        strings.put("weapon_laser_gun_short", "PIST. LASER");
        strings.put("weapon_flamethrower", "LANCE-FLAMMES");
        strings.put("weapon_flamethrower_short", "LA.-FLAMMES");
        strings.put("weapon_grenade_launcher", "LANCE-GRENADE");
        strings.put("weapon_grenade_launcher_short", "LA.-GRENADE.");
        strings.put("weapon_rocket_launcher", "BAZOOKA");
        strings.put("weapon_rocket_launcher_short", "BAZOOKA");
        strings.put("weapon_dynamite", "DYNAMITE");
        strings.put("weapon_dynamite_short", "DYNAMITE");
        strings.put("weapon_grenade", "GRENADE");
        strings.put("weapon_grenade_short", "GRENADE");

        strings.put("item_coin", "PI\u00c8CE");
        strings.put("item_medikit", "M\u00c9DIKIT");
        strings.put("item_slow_motion_pill", "PILULE DE RALENTI");
        strings.put("item_magnet", "AIMANT");
        strings.put("item_access_card_blue", "CARTE D'ACC\u00c8S BLEUE");
        strings.put("item_access_card_green", "CARTE D'ACC\u00c8S VERTE");
        strings.put("item_access_card_red", "CARTE D'ACC\u00c8S ROUGE");
        strings.put("item_seed", "SEMENCE");

        strings.put("missions", "MISSIONS");
        strings.put("level_completed", "NIVEAU TERMIN\u00c9\u00a0!");
        strings.put("level_failed", "NIVEAU \u00c9CHOU\u00c9\u00a0!");
        strings.put("continue?", "CONTINUER\u00a0?");
        strings.put("yes!", "OUI\u00a0!");

        strings.put("mission_rescue_friend", "SAUVE TON AMI");
        strings.put("mission_get_to_the_goal", "ARRIVER \u00c0 L'OBJECTIF");
        strings.put("mission_plant_tree", "PLANTER [1] ARBRES");
        strings.put("mission_destroy_crate", "D\u00c9TRUIRE [1] CAISSES");
        strings.put("mission_collect_coin", "RAMASSER [1] PI\u00c8CES");
        strings.put("mission_destroy_object", "D\u00c9TRUIRE [1] OBJETS");
        strings.put("mission_defeat_boss", "VAINCRE LE BOSS");

        strings.put("help!", "AU SECOURS\u00a0!");
        strings.put("full", "PLEIN");
        strings.put("reloading", "RECHARGER");

        strings.put("tiles", "CASES");
        strings.put("grass", "HERBE");
        strings.put("water", "EAU");
        strings.put("lava", "LAVE");
        strings.put("concrete", "B\u00c9TON");
        strings.put("sand", "SABLE");
        strings.put("soil", "SOL");
        strings.put("brick_wall", "MUR DE BRIQUES");
        strings.put("tree_base", "TROU POUR ARBRE");
        strings.put("cliff", "FALAISE");
        strings.put("street", "RUE");
        strings.put("sidewalk", "TROTTOIR");
        strings.put("gully", "RAVIN");
        strings.put("fence", "CL\u00d4TURE");
        strings.put("spikes", "POINTES");
        strings.put("moving_spikes", "POINTES MOBILES");
        strings.put("freeze_time", "TEMPS DE BLOCAGE");
        strings.put("door", "PORTE");
        strings.put("arrow", "FL\u00c8CHE");
        strings.put("virtual", "VIRTUEL");
        strings.put("virtual_wall", "MUR VIRTUEL");

        strings.put("none", "AUCUN");
        strings.put("enemies", "ENNEMIS");
        strings.put("enemy", "ENNEMI");
        strings.put("unarmed", "NON ARM\u00c9");

        strings.put("items", "OBJETS");

        strings.put("parameters", "PARAM\u00c8TRES");
        strings.put("crate", "CAISSE");
        strings.put("crate_explosive", "CAISSE (EXPLOSIF)");
        strings.put("barrel", "BARIL");
        strings.put("barrel_explosive", "BARIL (EXPLOSIF)");
        strings.put("music_box", "HAUT-PARLEUR");
        strings.put("hydrant", "BOUCHE D'INCENDIE");
        strings.put("street_light", "LAMPADAIRE");
        strings.put("house", "MAISON");
        strings.put("tree", "ARBRE");

        strings.put("create_your_own_levels_1", "CR\u00c9E TES PROPRES CARTES DE NIVEAU ET PARTAGE-LES AVEC TES AMIS.");
        strings.put("create_your_own_levels_2", "IMPORTE DES CARTES DE NIVEAU DE TA GALERIE OU SCANNE-LES AVEC TON APPAREIL PHOTO.");
        strings.put("create_your_own_levels_3", "OBTENIENS PLUS DE CARTES DE NIVEAU SUR FACEBOOK, X(TWITTER), REDDIT ET LEVELCARDS.EXAMPLE.");

        strings.put("new_level", "NOUVEAU NIVEAU");
        strings.put("gallery", "GALERIE");
        strings.put("camera", "APPAREIL PHOTO");

        strings.put("level_editor", "\u00c9DITEUR DE NIVEAU");
        strings.put("name", "NOM");
        strings.put("starting_point", "POINT DE D\u00c9PART");
        strings.put("goal", "OBJECTIF");
        strings.put("mission", "MISSION");
        strings.put("card_color", "COULEUR DE CARTE");
        strings.put("start_ammunition", "MUNITIONS DE D\u00c9PART");
        strings.put("selected", "S\u00c9LECTIONN\u00c9");

        strings.put("green", "VERT");
        strings.put("blue", "BLEU");
        strings.put("red", "ROUGE");
        strings.put("orange", "ORANGE");
        strings.put("pink", "ROSE");
        strings.put("brown", "MARRON");

        strings.put("black", "NOIR");
        strings.put("dog", "CHIEN");
        strings.put("pig", "COCHON");
        strings.put("chicken", "POULET");
        strings.put("sheep", "MOUTON");
        strings.put("cow", "VACHE");

        strings.put("count", "COMPTER");

        strings.put("no_mission", "PAS DE MISSION");

        strings.put("remover", "D\u00c9TACHANT");

        strings.put("select_level_card", "S\u00c9LECTIONNER CARTE DE NIVEAU");

        strings.put("oops", "OUPS\u00a0!");
        strings.put("no_level_card_found", "AUCUNE CARTE DE NIVEAU N'A \u00c9T\u00c9 TROUV\u00c9E\u00a0!");
        strings.put("please_try_again", "R\u00c9ESSAYE.");
        strings.put("ok", "OK");

        strings.put("do_you_want_to_delete_this_card", "VEUX-TU SUPPRIMER CETTE CARTE DE NIVEAU\u00a0?");
        strings.put("delete_card", "SUPPRIMER CARTE");
        strings.put("no!", "NON\u00a0!");

        strings.put("do_you_want_to_quit_the_game", "VEUX-TU QUITTER LE JEU\u00a0?");

        strings.put("blobb", "BLOBB");
        strings.put("big_blobb", "GROS BLOBB");
        strings.put("robot", "ROBOT");

        strings.put("object", "OBJET");
        strings.put("object_explosive", "OBJECT (EXPLOSIF)");

        strings.put("movement", "MOUVEMENT");
        strings.put("motionless", "IMMOBILE");
        strings.put("left_right", "GAUCHE\u2013DROITE");
        strings.put("up_down", "HAUT\u2013BAS");

        strings.put("blue_access_card_need", "CARTE D'ACC\u00c8S BLEUE REQUISE");
        strings.put("green_access_card_need", "CARTE D'ACC\u00c8S VERTE REQUISE");
        strings.put("red_access_card_need", "CARTE D'ACC\u00c8S ROUGE REQUISE");

        strings.put("update_needed", "METS \u00c0 JOUR POUR JOUER CETTE CARTE DE NIVEAU.");

        strings.put("seed_needed", "SEMENCE REQUISE");
        strings.put("item_to_spawn", "OBJET \u00c0 CLONER");

        strings.put("preparing", "PR\u00c9PARATION EN COURS...");

        strings.put("about", "\u00c0 PROPOS");
        // The "\n" splits the label into "POLITIQUE DE" and "CONFIDENTIALITÉ" on two lines.
        strings.put("privacy_policy", "POLITIQUE DE\nCONFIDENTIALIT\u00c9");
        strings.put("open", "OUVRIR");

        strings.put("thank_you", "MERCI");
        strings.put("starring", "AVEC");

        strings.put("achievements", "SUCC\u00c8S");
    }


     
    public static void loadRussianStrings() {
        loadEnglishStrings() ;
        // Set after the English baseline, as in every loader. This table's Cyrillic capitals are
        // the ones case 3 of getLanguageCode lists.
        language = Assets2.SpriteRegion.SPRITE_562 ;

        strings.put("languageString", "ru") ;
        strings.put("adventure", "ПРИКЛЮЧЕНИЕ") ;
        strings.put("my_levels", "МОИ УРОВНИ") ;
        strings.put("training", "ОБУЧЕНИЕ") ;
        strings.put("extras", "БОНУС") ;
        strings.put("settings", "НАСТРОЙКИ") ;
        strings.put("language", "ЯЗЫК") ;
        strings.put("music", "МУЗЫКА") ;
        strings.put("sound", "ЗВУК") ;
        strings.put("on", "ВКЛ.") ;
        strings.put("off", "ВЫКЛ.") ;
        // The Russian halves have seventeen and eighteen characters, "ПРОВЕДИ ДЛЯ ПЕРЕЛ" and
        // "ИСТЫВАНИЯ СТРАНИЦ.", so the two halves need not be the same length.
        strings.put("swipe_to_flip_page_1", "ПРОВЕДИ ДЛЯ ПЕРЕЛ") ;
        strings.put("swipe_to_flip_page_2", "ИСТЫВАНИЯ СТРАНИЦ.") ;
        strings.put("swipe_to_walk", "ПРОВЕДИ ДЛЯ ХОДЬБЫ") ;
        strings.put("hold_to_reload", "УДЕРЖИВАЙ ДЛЯ ПЕРЕЗАГРУЗКИ") ;
        strings.put("hold_to_deploy", "УДЕРЖИВАЙ ДЛЯ РАЗВЕРТЫВАНИЯ") ;
        strings.put("weapons", "ОРУЖИЕ") ;
        strings.put("weapon_none", "НЕТ") ;
        strings.put("weapon_pistol", "ПИСТОЛЕТ") ;
        strings.put("weapon_pistol_short", "ПИСТОЛЕТ") ;
        strings.put("weapon_shotgun", "ДРОБОВИК") ;
        strings.put("weapon_shotgun_short", "ДРОБОВИК") ;
        strings.put("weapon_machine_gun", "УЗИ") ;
        strings.put("weapon_machine_gun_short", "УЗИ") ;
        strings.put("weapon_minigun", "ПУЛЕМЕТ") ;
        strings.put("weapon_minigun_short", "ПУЛЕМЕТ") ;
        strings.put("weapon_plasma_gun", "ПЛАЗМЕННОЕ РУЖЬЕ") ;
        strings.put("weapon_plasma_gun_short", "ПЛАЗМЕННОЕ") ;
        strings.put("weapon_laser_gun", "ЛАЗЕРНОЕ РУЖЬЕ") ;
        strings.put("weapon_laser_gun_short", "ЛАЗЕРНОЕ") ;
        strings.put("weapon_flamethrower", "ОГНЕМЕТ") ;
        strings.put("weapon_flamethrower_short", "ОГНЕМЕТ") ;
        strings.put("weapon_grenade_launcher", "ГРАНАТОМЕТ") ;
        strings.put("weapon_grenade_launcher_short", "ГРАНАТОМЕТ") ;
        strings.put("weapon_rocket_launcher", "БАЗУКА") ;
        strings.put("weapon_rocket_launcher_short", "БАЗУКА") ;
        strings.put("weapon_dynamite", "ДИНАМИТ") ;
        strings.put("weapon_dynamite_short", "ДИНАМИТ") ;
        strings.put("weapon_grenade", "ГРАНАТА") ;
        strings.put("weapon_grenade_short", "ГРАНАТА") ;
        strings.put("item_coin", "МОНЕТА") ;
        strings.put("item_medikit", "АПТЕЧКА") ;
        strings.put("item_slow_motion_pill", "ТАБЛЕТКА ЗАМЕДЛЕНИЯ") ;
        strings.put("item_magnet", "МАГНИТ") ;
        strings.put("item_access_card_blue", "СИНЯЯ КАРТОЧКА-ПРОПУСК") ;
        strings.put("item_access_card_green", "ЗЕЛЕНАЯ КАРТОЧКА-ПРОПУСК") ;
        strings.put("item_access_card_red", "КРАСНАЯ КАРТОЧКА-ПРОПУСК") ;
        strings.put("item_seed", "СЕМЯ") ;
        strings.put("missions", "МИССИЯ") ;
        strings.put("level_completed", "УРОВЕНЬ ЗАВЕРШЕН!") ;
        strings.put("level_failed", "УРОВЕНЬ НЕ ПРОЙДЕН!") ;
        strings.put("continue?", "ПРОДОЛЖИТЬ?") ;
        strings.put("yes!", "ДА!") ;
        strings.put("mission_rescue_friend", "СПАСИ ДРУГА") ;
        strings.put("mission_get_to_the_goal", "ДОБЕРИСЬ ДО ЦЕЛИ") ;
        // Since one text serves every count, the plural endings sit in brackets after the noun, as
        // in "ДЕРЕВА(-ЬЕВ)", next to the "[1]" marker.
        strings.put("mission_plant_tree", "ПОСАДИ [1] ДЕРЕВА(-ЬЕВ)") ;
        strings.put("mission_destroy_crate", "УНИЧТОЖЬ [1] ЯЩИКА(-ОВ)") ;
        strings.put("mission_collect_coin", "СОБЕРИ [1] МОНЕТ(-Ы)") ;
        strings.put("mission_destroy_object", "УНИЧТОЖЬ [1] ОБЪЕКТА(-ОВ)") ;
        strings.put("mission_defeat_boss", "ПОБЕДИ БОССА") ;
        strings.put("help!", "НА ПОМОЩЬ!") ;
        strings.put("full", "ПОЛНЫЙ") ;
        strings.put("reloading", "ПЕРЕЗАРЯДКА") ;
        strings.put("tiles", "ПЛИТКИ") ;
        strings.put("grass", "ТРАВА") ;
        strings.put("water", "ВОДА") ;
        strings.put("lava", "ЛАВА") ;
        strings.put("concrete", "БЕТОН") ;
        strings.put("sand", "ПЕСОК") ;
        strings.put("soil", "ПОЧВА") ;
        strings.put("brick_wall", "КИРПИЧНАЯ СТЕНА") ;
        strings.put("tree_base", "ЛУНКА ДЛЯ ДЕРЕВА") ;
        strings.put("cliff", "УТЕС") ;
        strings.put("street", "УЛИЦА") ;
        strings.put("sidewalk", "ТРОТУАР") ;
        strings.put("gully", "СТОЧНАЯ КАНАВА") ;
        strings.put("fence", "ЗАБОР") ;
        strings.put("spikes", "ШИПЫ") ;
        strings.put("moving_spikes", "ДВИЖУЩИЕСЯ ШИПЫ") ;
        strings.put("freeze_time", "ВРЕМЯ ЗАМОРАЖИВАНИЯ") ;
        strings.put("door", "ДВЕРЬ") ;
        strings.put("arrow", "СТРЕЛА") ;
        strings.put("virtual", "ВИРТУАЛЬНЫЙ") ;
        strings.put("virtual_wall", "ВИРТУАЛЬНАЯ СТЕНА") ;
        strings.put("none", "НЕТ") ;
        strings.put("enemies", "ВРАГИ") ;
        strings.put("enemy", "ВРАГ") ;
        strings.put("unarmed", "БЕЗОРУЖНЫЙ") ;
        strings.put("items", "ОБЪЕКТЫ") ;
        strings.put("parameters", "ПАРАМЕТРЫ") ;
        strings.put("crate", "ЯЩИК") ;
        strings.put("crate_explosive", "ЯЩИК (ВЗРЫВЧАТЫЙ)") ;
        strings.put("barrel", "БОЧКА") ;
        strings.put("barrel_explosive", "БОЧКА (ВЗРЫВЧАТАЯ)") ;
        strings.put("music_box", "МУЗЫКАЛЬНАЯ ШКАТУЛКА") ;
        strings.put("hydrant", "ГИДРАНТ") ;
        strings.put("street_light", "УЛИЧНЫЙ ФОНАРЬ") ;
        strings.put("house", "ДОМ") ;
        strings.put("tree", "ДЕРЕВО") ;
        strings.put("create_your_own_levels_1", "СОЗДАЙ СВОИ КАРТОЧКИ УРОВНЯ И ПОДЕЛИСЬ ИМИ С ДРУЗЬЯМИ.") ;
        strings.put("create_your_own_levels_2", "ИМПОРТИРУЙ КАРТОЧКИ УРОВНЕЙ ИЗ СВОЕЙ ГАЛЕРЕИ ИЛИ СКАНИРУЙ С ПОМОЩЬЮ КАМЕРЫ.") ;
        strings.put("create_your_own_levels_3", "ПОЛУЧИ БОЛЬШЕ КАРТОЧЕК УРОВНЕЙ НА FACEBOOK, В X(TWITTER), REDDIT И НА LEVELCARDS.EXAMPLE.") ;
        strings.put("new_level", "НОВЫЙ УРОВЕНЬ") ;
        strings.put("gallery", "ГАЛЕРЕЯ") ;
        strings.put("camera", "КАМЕРА") ;
        strings.put("level_editor", "РЕДАКТОР УРОВНЕЙ") ;
        strings.put("name", "НАЗВАНИЕ") ;
        strings.put("starting_point", "МЕСТО ОТПРАВЛЕНИЯ") ;
        strings.put("goal", "ЦЕЛЬ") ;
        strings.put("mission", "МИССИЯ") ;
        strings.put("card_color", "ЦВЕТ КАРТЫ") ;
        strings.put("start_ammunition", "НАЧАЛЬНЫЕ БОЕПРИПАСЫ") ;
        strings.put("selected", "ВЫБРАНО") ;
        strings.put("green", "ЗЕЛЕНЫЙ") ;
        strings.put("blue", "СИНИЙ") ;
        strings.put("red", "КРАСНЫЙ") ;
        strings.put("orange", "ОРАНЖЕВЫЙ") ;
        strings.put("pink", "РОЗОВЫЙ") ;
        strings.put("brown", "КОРИЧНЕВЫЙ") ;
        strings.put("black", "ЧЕРНЫЙ") ;
        strings.put("dog", "СОБАКА") ;
        strings.put("pig", "СВИНЬЯ") ;
        strings.put("chicken", "КУРИЦА") ;
        strings.put("sheep", "ОВЦА") ;
        strings.put("cow", "КОРОВА") ;
        strings.put("count", "КОЛИЧЕСТВО") ;
        strings.put("no_mission", "НЕТ МИССИИ\u0045") ;
        strings.put("remover", "СРЕДСТВО УДАЛЕНИЯ") ;
        strings.put("select_level_card", "ВЫБЕРИ КАРТОЧКУ УРОВНЯ") ;
        strings.put("oops", "ОЙ!") ;
        strings.put("no_level_card_found", "КАРТОЧКА УРОВНЯ НЕ НАЙДЕНА!") ;
        strings.put("please_try_again", "ПОВТОРИ ПОПЫТКУ.") ;
        strings.put("ok", "OK") ;
        strings.put("do_you_want_to_delete_this_card", "ХОЧЕШЬ УДАЛИТЬ ЭТУ КАРТОЧКУ УРОВНЯ?") ;
        strings.put("delete_card", "УДАЛИТЬ КАРТОЧКУ") ;
        strings.put("no!", "НЕТ!") ;
        strings.put("do_you_want_to_quit_the_game", "ХОЧЕШЬ ВЫЙТИ ИЗ ИГРЫ?") ;
        strings.put("blobb", "КОМОК") ;
        strings.put("big_blobb", "БОЛЬШОЙ КОМОК") ;
        strings.put("robot", "РОБОТ") ;
        strings.put("object", "ОБЪЕКТ") ;
        strings.put("object_explosive", "ОБЪЕКТ (ВЗРЫВЧАТЫЙ)") ;
        strings.put("movement", "ДВИЖЕНИЕ") ;
        strings.put("motionless", "НЕПОДВИЖНЫЙ") ;
        strings.put("left_right", "ВЛЕВО-ВПРАВО") ;
        strings.put("up_down", "ВВЕРХ-ВНИЗ") ;
        strings.put("blue_access_card_need", "СИНЯЯ КАРТА-ПРОПУСК") ;
        strings.put("green_access_card_need", "ЗЕЛЕНАЯ КАРТА-ПРОПУСК") ;
        strings.put("red_access_card_need", "КРАСНАЯ КАРТА-ПРОПУСК") ;
        strings.put("update_needed", "ОБНОВИ, ЧТОБЫ СЫГРАТЬ ЭТУ КАРТОЧКУ УРОВНЯ.") ;
        strings.put("seed_needed", "НУЖНО СЕМЯ") ;
        strings.put("item_to_spawn", "ПРЕДМЕТ ДЛЯ СОЗДАНИЯ") ;
        strings.put("preparing", "ПОДГОТОВКА...") ;
        strings.put("about", "О ПРИЛОЖЕНИИ") ;
        // The "\n" puts "ПОЛИТИКА" and "КОНФИДЕНЦИАЛЬНОСТИ" on separate lines.
        strings.put("privacy_policy", "ПОЛИТИКА\nКОНФИДЕНЦИАЛЬНОСТИ") ;
        strings.put("open", "ОТКРЫТЬ") ;
        strings.put("thank_you", "СПАСИБО") ;
        strings.put("starring", "В ГЛАВНОЙ РОЛИ") ;
        strings.put("achievements", "ДОСТИЖЕНИЯ") ;

    }


    public static void loadSpanishStrings() {
        loadEnglishStrings();
        // Set after the English baseline, as in every loader.
        language = Assets2.SpriteRegion.SPRITE_563;
        strings.put("languageString", "es");

        strings.put("adventure", "AVENTURA");
        strings.put("my_levels", "MIS NIVELES");
        strings.put("training", "ENTRENAMIENTO");
        strings.put("extras", "EXTRAS");
        strings.put("settings", "AJUSTES");

        strings.put("language", "IDIOMA");
        strings.put("music", "M\u00daSICA");
        strings.put("sound", "SONIDO");
        strings.put("on", "ACTIVADO");
        strings.put("off", "DESACTIVADO");

        // The Spanish halves have fifteen characters each, "DESLIZAR PARA V" and "OLTEAR
        // PÁGINAS.", and split "VOLTEAR" after its first letter.
        strings.put("swipe_to_flip_page_1", "DESLIZAR PARA V");
        strings.put("swipe_to_flip_page_2", "OLTEAR P\u00c1GINAS.");
        strings.put("swipe_to_walk", "DESLIZAR PARA CAMINAR");
        strings.put("hold_to_reload", "MANTENER PARA VOLVER A CARGAR");
        strings.put("hold_to_deploy", "MANTENER PARA DESPLEGAR");

        strings.put("weapons", "ARMAS");
        // weapon_none and none both read "NINGUNA" here, unlike the Portuguese table, which uses
        // two forms.
        strings.put("weapon_none","NINGUNA");
        strings.put("weapon_pistol","PISTOLA");
        strings.put("weapon_pistol_short","PISTOLA");
        strings.put("weapon_shotgun","ESCOPETA");
        strings.put("weapon_shotgun_short","ESCOPETA");
        strings.put("weapon_machine_gun","UZI");
        strings.put("weapon_machine_gun_short","UZI");
        strings.put("weapon_minigun","MINIGUN");
        strings.put("weapon_minigun_short","MINIGUN");
        strings.put("weapon_plasma_gun","PISTOLA DE PLASMA");
        strings.put("weapon_plasma_gun_short","PLASMA");
        strings.put("weapon_laser_gun","PISTOLA L\u00c1SER");
        strings.put("weapon_laser_gun_short","L\u00c1SER");
        strings.put("weapon_flamethrower","LANZALLAMAS");
        strings.put("weapon_flamethrower_short","LANZALLAMAS");
        strings.put("weapon_grenade_launcher","LANZAGRANADAS");
        strings.put("weapon_grenade_launcher_short", "LANZAGRAN.");
        strings.put("weapon_rocket_launcher","BAZUCA");
        strings.put("weapon_rocket_launcher_short", "BAZUCA");
        strings.put("weapon_dynamite","DINAMITA");
        strings.put("weapon_dynamite_short", "DINAMITA");
        strings.put("weapon_grenade","GRANADA");
        strings.put("weapon_grenade_short", "GRANADA");

        strings.put("item_coin", "MONEDA");
        strings.put("item_medikit", "KIT M\u00c9DICO");
        strings.put("item_slow_motion_pill", "P\u00cdLDORA DE C\u00c1MARA LENTA");
        strings.put("item_magnet", "IM\u00c1N");
        strings.put("item_access_card_blue", "TARJETA DE ACCESO AZUL");
        strings.put("item_access_card_green", "TARJETA DE ACCESO VERDE");
        strings.put("item_access_card_red", "TARJETA DE ACCESO ROJA");
        strings.put("item_seed", "SEMILLA");

        strings.put("missions", "MISIONES");
        strings.put("level_completed", "\u00a1NIVEL COMPLETADO!");
        strings.put("level_failed", "\u00a1NIVEL FRACASADO!");
        strings.put("continue?", "\u00bfCONTINUAR?");
        strings.put("yes!", "\u00a1S\u00cd!");
        strings.put("mission_rescue_friend", "RESCATA A TU AMIGO");
        strings.put("mission_get_to_the_goal", "LLEGA A LA META");
        strings.put("mission_plant_tree", "PLANTA [1] \u00c1RBOLES");
        strings.put("mission_destroy_crate", "DESTRUYE [1] CAJAS");
        strings.put("mission_collect_coin", "RECOGE [1] MONEDAS");
        strings.put("mission_destroy_object", "DESTRUYE [1] OBJETOS");
        strings.put("mission_defeat_boss", "DERROTA A UN JEFE");
        strings.put("help!", "\u00a1AYUDA!");
        strings.put("full", "LLENO");
        strings.put("reloading", "RECARGANDO");

        strings.put("tiles", "BALDOSAS");
        strings.put("grass", "HIERBA");
        strings.put("water", "AGUA");
        strings.put("lava", "LAVA");
        strings.put("concrete", "HORMIG\u00d3N");
        strings.put("sand", "ARENA");
        strings.put("soil", "SUELO");
        strings.put("brick_wall", "PARED DE LADRILLO");
        strings.put("tree_base", "AGUJERO PARA \u00c1RBOL");
        strings.put("cliff", "ACANTILADO");
        strings.put("street", "CALLE");
        strings.put("sidewalk", "ACERA");
        strings.put("gully", "BARRANCO");
        strings.put("fence", "CERCA");
        strings.put("spikes", "PINCHOS");
        strings.put("moving_spikes", "PINCHOS EN MOVIMIENTO");
        strings.put("freeze_time", "TIEMPO DE CONGELACI\u00d3N");
        strings.put("door", "PUERTA");
        strings.put("arrow", "FLECHA");
        strings.put("virtual", "VIRTUAL");
        strings.put("virtual_wall", "PARED VIRTUAL");
        strings.put("none", "NINGUNA");

        strings.put("enemies", "ENEMIGOS");
        strings.put("enemy", "ENEMIGO");
        strings.put("unarmed", "DESARMADO");
        strings.put("items", "OBJETOS");
        strings.put("parameters", "PAR\u00c1METROS");
        strings.put("crate", "CAJA");
        strings.put("crate_explosive", "CAJA (EXPLOSIVA)");
        strings.put("barrel", "BARRIL");
        strings.put("barrel_explosive", "BARRIL (EXPLOSIVO)");
        strings.put("music_box", "ALTOPARLANTE");
        strings.put("hydrant", "BOCA DE INCENDIOS");
        strings.put("street_light", "STREET LIGHT");
        strings.put("house", "CASA");
        strings.put("tree", "\u00c1RBOL");

        strings.put("create_your_own_levels_1","CREA TUS PROPIAS TARJETAS DE NIVEL Y COMP\u00c1RTELAS CON TUS AMIGOS.");
        strings.put("create_your_own_levels_2","IMPORTA TARJETAS DE NIVEL DESDE TU GALER\u00cdA O ESCAN\u00c9ALAS CON TU C\u00c1MARA.");
        strings.put("create_your_own_levels_3","CONSIGUE M\u00c1S TARJETAS DE NIVEL EN FACEBOOK, X(TWITTER), REDDIT Y GAMESITE.EXAMPLE.");
        strings.put("new_level", "NUEVO NIVEL");
        strings.put("gallery", "GALER\u00cdA");
        strings.put("camera", "C\u00c1MARA");

        strings.put("level_editor", "EDITOR DE NIVELES");
        strings.put("name", "NOMBRE");
        strings.put("starting_point", "PUNTO DE PARTIDA");
        strings.put("goal", "OBJETIVO");
        strings.put("mission", "MISI\u00d3N");
        strings.put("card_color", "COLOR DE TARJETA");
        strings.put("start_ammunition", "MUNICI\u00d3N INICIAL");
        strings.put("selected", "SELECCIONADO");

        strings.put("green", "VERDE");
        strings.put("blue", "AZUL");
        strings.put("red", "ROJO");
        strings.put("orange", "NARANJA");
        strings.put("pink", "ROSADO");
        strings.put("brown", "MARR\u00d3N");
        strings.put("black", "NEGRO");
        strings.put("dog", "PERRO");
        strings.put("pig", "CERDO");
        strings.put("chicken", "POLLO");
        strings.put("sheep", "OVEJA");
        strings.put("cow", "VACA");
        strings.put("count", "CONTAR");
        strings.put("no_mission", "SIN MISI\u00d3N");
        strings.put("remover", "ELIMINADOR");
        strings.put("select_level_card", "SELECCIONA UNA TARJETA DE NIVEL");
        strings.put("oops", "\u00a1VAYA!");
        strings.put("no_level_card_found", "\u00a1NO SE HA ENCONTRADO UNA TARJETA DE NIVEL!");
        strings.put("please_try_again", "VUELVE A INTENTARLO.");
        strings.put("ok", "VALE");
        strings.put("do_you_want_to_delete_this_card", "\u00bfQUIERES ELIMINAR ESTA TARJETA DE NIVEL?");
        strings.put("delete_card", "ELIMINAR TARJETA");
        strings.put("no!", "\u00a1NO!");
        strings.put("do_you_want_to_quit_the_game", "\u00bfQUIERES SALIR DE LA PARTIDA?");
        strings.put("blobb","BLOBB");
        strings.put("big_blobb","BLOBB GRANDE");
        strings.put("robot","ROBOT");
        strings.put("object","OBJETO");
        strings.put("object_explosive","OBJETO (EXPLOSIVO)");
        strings.put("movement","MOVIMIENTO");
        strings.put("motionless","INM\u00d3VIL");
        strings.put("left_right","IZQUIERDA-DERECHA");
        strings.put("up_down","ARRIBA-ABAJO");
        strings.put("blue_access_card_need", "SE NECESITA UNA TARJETA DE ACCESO AZUL");
        strings.put("green_access_card_need", "SE NECESITA UNA TARJETA DE ACCESO VERDE");
        strings.put("red_access_card_need", "SE NECESITA UNA TARJETA DE ACCESO ROJA");
        strings.put("update_needed", "ACTUALIZA PARA JUGAR A ESTA TARJETA DE NIVEL.");
        strings.put("seed_needed", "SE NECESITA UNA SEMILLA");
        strings.put("item_to_spawn", "ART\u00cdCULO QUE VA A APARECER");
        strings.put("preparing", "PREPARANDO...");
        strings.put("about", "ACERCA DE");
        // The "\n" splits the label after "POLÍTICA DE".
        strings.put("privacy_policy", "POL\u00cdTICA DE\nPRIVACIDAD");
        strings.put("open", "ABRIR");
        strings.put("thank_you", "GRACIAS");
        strings.put("starring","PROTAGONIZADO POR");
        strings.put("achievements", "LOGROS");
    }


    public static void loadItalianStrings() {
        loadEnglishStrings();

        // Set after the English baseline, as in every loader.
        language = Assets2.SpriteRegion.SPRITE_564;

        strings.put("languageString", "it");

        strings.put("adventure", "AVVENTURA");
        strings.put("my_levels", "I MIEI LIVELLI");
        strings.put("training", "ALLENAMENTO");
        strings.put("extras", "EXTRA");
        strings.put("settings", "IMPOSTAZIONI");

        strings.put("language", "LINGUA");
        strings.put("music", "MUSICA");
        strings.put("sound", "SUONO");
        strings.put("on", "ON");
        strings.put("off", "OFF");

        // The Italian halves have twelve and thirteen characters, "SCORRI PER G" and "IRARE
        // PAGINE.", and split "GIRARE" after its first letter.
        strings.put("swipe_to_flip_page_1", "SCORRI PER G");
        strings.put("swipe_to_flip_page_2", "IRARE PAGINE.");
        strings.put("swipe_to_walk", "SCORRI PER PASSEGGIARE");
        strings.put("hold_to_reload", "TIENI PREMUTO PER RICARICARE");
        strings.put("hold_to_deploy", "TIENI PREMUTO PER SCHIERARE");

        strings.put("weapons", "ARMI");
        strings.put("weapon_none", "NESSUNA");
        strings.put("weapon_pistol", "PISTOLA");
        strings.put("weapon_pistol_short", "PISTOLA");
        strings.put("weapon_shotgun", "FUCILE");
        strings.put("weapon_shotgun_short", "FUCILE");
        strings.put("weapon_machine_gun", "UZI");
        strings.put("weapon_machine_gun_short", "UZI");
        strings.put("weapon_minigun", "MINIGUN");
        strings.put("weapon_minigun_short", "MINIGUN");
        strings.put("weapon_plasma_gun", "PISTOLA AL PLASMA");
        strings.put("weapon_plasma_gun_short", "PLASMA");
        strings.put("weapon_laser_gun", "PISTOLA LASER");
        strings.put("weapon_laser_gun_short", "LASER");
        strings.put("weapon_flamethrower", "LANCIAFIAMME");
        strings.put("weapon_flamethrower_short", "LANCIAFIAM.");
        strings.put("weapon_grenade_launcher", "LANCIAGRANATE");
        strings.put("weapon_grenade_launcher_short", "LANCIAGRAN.");
        strings.put("weapon_rocket_launcher", "BAZOOKA");
        strings.put("weapon_rocket_launcher_short", "BAZOOKA");
        strings.put("weapon_dynamite", "DINAMITE");
        strings.put("weapon_dynamite_short", "DINAMITE");
        strings.put("weapon_grenade", "GRANATA");
        strings.put("weapon_grenade_short", "GRANATA");

        strings.put("item_coin", "MONETA");
        strings.put("item_medikit", "KIT MEDICO");
        strings.put("item_slow_motion_pill", "PILLOLA SLOW MOTION");
        strings.put("item_magnet", "CALAMITA");
        strings.put("item_access_card_blue", "SCHEDA DI ACCESSO BLU");
        strings.put("item_access_card_green", "SCHEDA DI ACCESSO VERDE");
        strings.put("item_access_card_red", "SCHEDA DI ACCESSO ROSSA");
        strings.put("item_seed", "SEME");

        strings.put("missions", "MISSIONI");

        strings.put("level_completed", "LIVELLO COMPLETATO!");
        strings.put("level_failed", "LIVELLO FALLITO!");
        strings.put("continue?", "CONTINUA?");
        strings.put("yes!", "S\u00CC!");

        strings.put("mission_rescue_friend", "SALVA IL TUO AMICO");
        strings.put("mission_get_to_the_goal", "RAGGIUNGI L'OBIETTIVO");
        strings.put("mission_plant_tree", "PIANTA [1] ALBERI");
        strings.put("mission_destroy_crate", "DISTRUGGI [1] CASSE");
        strings.put("mission_collect_coin", "RACCOGLI [1] MONETE");
        strings.put("mission_destroy_object", "DISTRUGGI [1] OGGETTI");
        strings.put("mission_defeat_boss", "SCONFIGGI IL BOSS");

        strings.put("help!", "AIUTO!");
        strings.put("full", "PIENO");
        strings.put("reloading", "IN RICARICA");

        strings.put("tiles", "PIASTRELLE");
        strings.put("grass", "ERBA");
        strings.put("water", "ACQUA");
        strings.put("lava", "LAVA");
        strings.put("concrete", "CEMENTO");

        strings.put("sand", "SABBIA");
        strings.put("soil", "TERRA");
        strings.put("brick_wall", "MURO \u200B\u200BDI MATTONI");
        strings.put("tree_base", "BUCA PER L'ALBERO");
        strings.put("cliff", "SCOGLIERA");

        strings.put("street", "STRADA");
        strings.put("sidewalk", "MARCIAPIEDE");
        strings.put("gully", "CANALE");
        strings.put("fence", "RECINZIONE");
        strings.put("spikes", "SPUNTONI");

        strings.put("moving_spikes", "SPUNTONI IN MOVIMENTO");
        strings.put("freeze_time", "TEMPO DI CONGELAMENTO");
        strings.put("door", "PORTA");
        strings.put("arrow", "FRECCIA");
        strings.put("virtual", "VIRTUALE");
        strings.put("virtual_wall", "PARETE VIRTUALE");
        strings.put("none", "NESSUNA");

        strings.put("enemies", "NEMICI");

        strings.put("enemy", "NEMICO");
        strings.put("unarmed", "DISARMATO");

        strings.put("items", "OGGETTI");

        strings.put("parameters", "PARAMETRI");

        strings.put("crate", "CASSA");
        strings.put("crate_explosive", "CASSA (ESPLOSIVA)");
        strings.put("barrel", "BARILE");
        strings.put("barrel_explosive", "BARILE (ESPLOSIVO)");
        strings.put("music_box", "ALTOPARLANTE");
        strings.put("hydrant", "IDRANTE");
        strings.put("street_light", "LUCE STRADALE");
        strings.put("house", "CASA");
        strings.put("tree", "ALBERO");

        strings.put("create_your_own_levels_1", "CREA LE TUE CARTE DI LIVELLO E CONDIVIDILE CON I TUOI AMICI.");
        strings.put("create_your_own_levels_2", "IMPORTA LE CARTE DI LIVELLO DALLA GALLERIA O FAI UNO SCAN CON LA FOTOCAMERA.");
        strings.put("create_your_own_levels_3", "OTTIENI ALTRE CARTE DI LIVELLO SU FACEBOOK, X(TWITTER), REDDIT E PICOHERO.COM.");
        strings.put("new_level", "NUOVO LIVELLO");
        strings.put("gallery", "GALLERIA");
        strings.put("camera", "TELECAMERA");

        strings.put("level_editor", "EDITOR DI LIVELLO");
        strings.put("name", "NOME");
        strings.put("starting_point", "PUNTO DI PARTENZA");
        strings.put("goal", "OBIETTIVO");
        strings.put("mission", "MISSIONE");
        strings.put("card_color", "COLORE DELLA CARTA");
        strings.put("start_ammunition", "INIZIA MUNIZIONE");
        strings.put("selected", "SELEZIONATO");

        strings.put("green", "VERDE");
        strings.put("blue", "BLU");
        strings.put("red", "ROSSO");
        strings.put("orange", "ARANCIONE");
        strings.put("pink", "ROSA");
        strings.put("brown", "MARRONE");
        strings.put("black", "NERO");

        strings.put("dog", "CANE");
        strings.put("pig", "MAIALE");
        strings.put("chicken", "POLLO");
        strings.put("sheep", "PECORA");
        strings.put("cow", "MUCCA");

        strings.put("count", "CONTA");
        strings.put("no_mission", "NESSUNA MISSIONE");
        strings.put("remover", "RIMOZIONE");

        strings.put("select_level_card", "SELEZIONA CARTA LIVELLO");

        strings.put("oops", "OOPS!");
        strings.put("no_level_card_found", "NON \u00C8 STATA TROVATA NESSUNA CARTA DI LIVELLO!");
        strings.put("please_try_again", "PER FAVORE RIPROVA.");
        strings.put("ok", "OK");

        strings.put("do_you_want_to_delete_this_card", "VUOI ELIMINARE QUESTA CARTA DI LIVELLO?");
        strings.put("delete_card", "ELIMINA CARTA");
        strings.put("no!", "NO!");

        strings.put("do_you_want_to_quit_the_game", "VUOI CHIUDERE IL GIOCO?");

        strings.put("blobb", "BLOBB");
        strings.put("big_blobb", "GRANDE BLOBB");
        strings.put("robot", "ROBOT");

        strings.put("object", "OGGETTO");
        strings.put("object_explosive", "OGGETTO (ESPLOSIVO)");

        strings.put("movement", "MOVIMENTO");
        strings.put("motionless", "IMMOBILE");
        strings.put("left_right", "SINISTRA-DESTRA");
        strings.put("up_down", "SOPRA-SOTTO");

        strings.put("blue_access_card_need", "SCHEDA DI ACCESSO BLU NECESSARIA ");
        strings.put("green_access_card_need", "SCHEDA DI ACCESSO VERDE NECESSARIA ");
        strings.put("red_access_card_need", "SCHEDA DI ACCESSO ROSSA NECESSARIA ");
        strings.put("update_needed", "PER FAVORE AGGIORNA PER GIOCARE QUESTA SCHEDA DI LIVELLO.");
        strings.put("seed_needed", "SEME NECESSARIO");
        strings.put("item_to_spawn", "OGGETTO DA CREARE");
        strings.put("preparing", "PREPARAZIONE...");

        strings.put("about", "A PROPOSITO DI");
        // The "\n" splits the label into "NORMATIVA SULLA" and "PRIVACY".
        strings.put("privacy_policy", "NORMATIVA SULLA\nPRIVACY");
        strings.put("open", "APERTO");
        strings.put("thank_you", "GRAZIE");
        strings.put("starring", "CAST");
        strings.put("achievements", "SUCCESSO");
    }


    public static void loadPolishStrings() {
        loadEnglishStrings();

        // Set after the English baseline, as in every loader. The calls below are spread over
        // several lines each, which changes only the layout, not what is stored.
        language = Assets2.SpriteRegion.SPRITE_565;

        strings.put(
            "languageString",
            "pl"
        );

        strings.put(
            "adventure",
            "PRZYGODA"
        );
        strings.put(
            "my_levels",
            "MOJE POZIOMY"
        );
        strings.put(
            "training",
            "TRENING"
        );
        strings.put(
            "extras",
            "DODATKI"
        );
        strings.put(
            "settings",
            "USTAWIENIA"
        );

        strings.put(
            "language",
            "JĘZYK"
        );
        strings.put(
            "music",
            "MUZYKA"
        );
        strings.put(
            "sound",
            "DŹWIĘK"
        );
        strings.put(
            "on",
            "WŁ."
        );
        strings.put(
            "off",
            "WYŁ."
        );

        // The first half ends in a space, "PRZECIĄGNIJ, ABY " with seventeen characters, against
        // sixteen in "ODWRÓCIĆ STRONY.", so here the split falls between words.
        strings.put(
            "swipe_to_flip_page_1",
            "PRZECIĄGNIJ, ABY "
        );
        strings.put(
            "swipe_to_flip_page_2",
            "ODWRÓCIĆ STRONY."
        );

        strings.put(
            "swipe_to_walk",
            "PRZECIĄGNIJ, ABY SIĘ PORUSZAĆ"
        );
        strings.put(
            "hold_to_reload",
            "PRZYTRZYMAJ, ABY PRZEŁADOWAĆ"
        );
        strings.put(
            "hold_to_deploy",
            "PRZYTRZYMAJ, ABY UŻYWAĆ"
        );

        strings.put(
            "weapons",
            "BROŃ"
        );
        strings.put(
            "weapon_none",
            "BRAK"
        );
        strings.put(
            "weapon_pistol",
            "PISTOLET"
        );
        strings.put(
            "weapon_pistol_short",
            "PISTOLET"
        );
        strings.put(
            "weapon_shotgun",
            "STRZELBA"
        );
        strings.put(
            "weapon_shotgun_short",
            "STRZELBA"
        );
        strings.put(
            "weapon_machine_gun",
            "UZI"
        );
        strings.put(
            "weapon_machine_gun_short",
            "UZI"
        );
        strings.put(
            "weapon_minigun",
            "DZIAŁKO"
        );
        strings.put(
            "weapon_minigun_short",
            "DZIAŁKO"
        );
        strings.put(
            "weapon_plasma_gun",
            "KARABIN PLAZMOWY"
        );
        strings.put(
            "weapon_plasma_gun_short",
            "K. PLAZMOWY"
        );
        strings.put(
            "weapon_laser_gun",
            "KARABIN LASEROWY"
        );
        strings.put(
            "weapon_laser_gun_short",
            "K. LASEROWY"
        );
        strings.put(
            "weapon_flamethrower",
            "MIOTACZ OGNIA"
        );
        strings.put(
            "weapon_flamethrower_short",
            "M. OGNIA"
        );
        strings.put(
            "weapon_grenade_launcher",
            "GRANATNIK"
        );
        strings.put(
            "weapon_grenade_launcher_short",
            "GRANATNIK"
        );
        strings.put(
            "weapon_rocket_launcher",
            "BAZOOKA"
        );
        strings.put(
            "weapon_rocket_launcher_short",
            "BAZOOKA"
        );
        strings.put(
            "weapon_dynamite",
            "DYNAMIT"
        );
        strings.put(
            "weapon_dynamite_short",
            "DYNAMIT"
        );
        strings.put(
            "weapon_grenade",
            "GRANAT"
        );
        strings.put(
            "weapon_grenade_short",
            "GRANAT"
        );

        strings.put(
            "item_coin",
            "MONETA"
        );
        strings.put(
            "item_medikit",
            "APTECZKA"
        );
        strings.put(
            "item_slow_motion_pill",
            "TABLETKA SPOWOLNIENIA TEMPA"
        );
        strings.put(
            "item_magnet",
            "MAGNES"
        );
        strings.put(
            "item_access_card_blue",
            "NIEBIESKA KARTA DOSTĘPU"
        );
        strings.put(
            "item_access_card_green",
            "ZIELONA KARTA DOSTĘPU"
        );
        strings.put(
            "item_access_card_red",
            "CZERWONA KARTA DOSTĘPU"
        );
        strings.put(
            "item_seed",
            "ZIARNO"
        );

        strings.put(
            "missions",
            "MISJE"
        );
        strings.put(
            "level_completed",
            "UKOŃCZONO POZIOM!"
        );
        strings.put(
            "level_failed",
            "NIE UKOŃCZONO POZIOMU!"
        );
        strings.put(
            "continue?",
            "KONTYNUOWAĆ?"
        );
        strings.put(
            "yes!",
            "TAK!"
        );

        strings.put(
            "mission_rescue_friend",
            "URATUJ PRZYJACIELA"
        );
        strings.put(
            "mission_get_to_the_goal",
            "UDAJ SIĘ DO CELU"
        );
        // The Polish mission texts put the "[1]" marker last, after a colon, so the noun before it
        // does not change with the count.
        strings.put(
            "mission_plant_tree",
            "ZASADŹ DRZEWKA: [1]"
        );
        strings.put(
            "mission_destroy_crate",
            "ZNISZCZ SKRZYNIE: [1]"
        );
        strings.put(
            "mission_collect_coin",
            "ZBIERZ MONETY: [1]"
        );
        strings.put(
            "mission_destroy_object",
            "ZNISZCZ OBIEKTY: [1]"
        );
        strings.put(
            "mission_defeat_boss",
            "POKONAJ BOSSA"
        );

        strings.put(
            "help!",
            "POMOCY!"
        );
        strings.put(
            "full",
            "PEŁNA"
        );
        strings.put(
            "reloading",
            "PRZEŁADOWYWANIE"
        );

        strings.put(
            "tiles",
            "PŁYTKI"
        );
        strings.put(
            "grass",
            "TRAWA"
        );
        strings.put(
            "water",
            "WODA"
        );
        strings.put(
            "lava",
            "LAWA"
        );
        strings.put(
            "concrete",
            "BETON"
        );
        strings.put(
            "sand",
            "PIASEK"
        );
        strings.put(
            "soil",
            "ZIEMIA"
        );
        strings.put(
            "brick_wall",
            "CEGLANY MUR"
        );
        strings.put(
            "tree_base",
            "OTWÓR NA DRZEWKO"
        );
        strings.put(
            "cliff",
            "STROMA ŚCIANA"
        );
        strings.put(
            "street",
            "ULICA"
        );
        strings.put(
            "sidewalk",
            "CHODNIK"
        );
        strings.put(
            "gully",
            "RÓW"
        );
        strings.put(
            "fence",
            "OGRODZENIE"
        );

        strings.put(
            "spikes",
            "KOLCE"
        );
        strings.put(
            "moving_spikes",
            "RUCHOME KOLCE"
        );
        strings.put(
            "freeze_time",
            "CZAS UNIERUCHOMIENIA"
        );
        strings.put(
            "door",
            "DRZWI"
        );
        strings.put(
            "arrow",
            "STRZAŁA"
        );
        strings.put(
            "virtual",
            "WIRTUALNA"
        );
        strings.put(
            "virtual_wall",
            "WIRTUALNA ŚCIANA"
        );
        strings.put(
            "none",
            "BRAK"
        );

        strings.put(
            "enemies",
            "WROGOWIE"
        );
        strings.put(
            "enemy",
            "WRÓG"
        );
        strings.put(
            "unarmed",
            "BEZ UZBROJENIA"
        );

        strings.put(
            "items",
            "OBIEKTY"
        );

        strings.put(
            "parameters",
            "PARAMETRY"
        );
        strings.put(
            "crate",
            "SKRZYNIA"
        );
        strings.put(
            "crate_explosive",
            "SKRZYNIA (WYBUCHOWA)"
        );
        strings.put(
            "barrel",
            "BECZKA"
        );
        strings.put(
            "barrel_explosive",
            "BECZKA (WYBUCHOWA)"
        );
        strings.put(
            "music_box",
            "GŁOŚNIK"
        );
        strings.put(
            "hydrant",
            "HYDRANT"
        );
        strings.put(
            "street_light",
            "OŚWIETLENIE ULICZNE"
        );
        strings.put(
            "house",
            "DOM"
        );
        strings.put(
            "tree",
            "DRZEWKO"
        );

        strings.put(
            "create_your_own_levels_1",
            "STWÓRZ WŁASNE KARTY Z POZIOMAMI I UDOSTĘPNIJ JE SWOIM ZNAJOMYM."
        );
        strings.put(
            "create_your_own_levels_2",
            "IMPORTUJ KARTY Z POZIOMAMI ZE SWOJEJ GALERII LUB ZESKANUJ JE PRZY UŻYCIU KAMERY."
        );
        strings.put(
            "create_your_own_levels_3",
            "ZDOBĄDŹ DODATKOWE KARTY Z POZIOMAMI ZA POMOCĄ SERWISU FACEBOOK, X(TWITTER), REDDIT ORAZ GAMESITE.EXAMPLE."
        );

        strings.put(
            "new_level",
            "NOWY POZIOM"
        );
        strings.put(
            "gallery",
            "GALERIA"
        );
        strings.put(
            "camera",
            "KAMERA"
        );
        strings.put(
            "level_editor",
            "EDYTOR POZIOMÓW"
        );
        strings.put(
            "name",
            "NAZWA"
        );
        strings.put(
            "starting_point",
            "PUNKT POCZĄTKOWY"
        );
        strings.put(
            "goal",
            "CEL"
        );
        strings.put(
            "mission",
            "MISJA"
        );
        strings.put(
            "card_color",
            "KOLOR KARTY"
        );
        strings.put(
            "start_ammunition",
            "AMUNICJA POCZĄTKOWA"
        );

        strings.put(
            "selected",
            "WYBRANO"
        );

        strings.put(
            "green",
            "ZIELONY"
        );
        strings.put(
            "blue",
            "NIEBIESKI"
        );
        strings.put(
            "red",
            "CZERWONY"
        );
        strings.put(
            "orange",
            "POMARAŃCZOWY"
        );
        strings.put(
            "pink",
            "RÓŻOWY"
        );
        strings.put(
            "brown",
            "BRĄZOWY"
        );
        strings.put(
            "black",
            "CZARNY"
        );

        strings.put(
            "dog",
            "PIES"
        );
        strings.put(
            "pig",
            "ŚWINIA"
        );
        strings.put(
            "chicken",
            "KURA"
        );
        strings.put(
            "sheep",
            "OWCA"
        );
        strings.put(
            "cow",
            "KROWA"
        );

        strings.put(
            "count",
            "LICZNIK"
        );
        strings.put(
            "no_mission",
            "BRAK MISJI"
        );
        strings.put(
            "remover",
            "GUMKA"
        );
        strings.put(
            "select_level_card",
            "WYBIERZ KARTĘ Z POZIOMEM"
        );

        strings.put(
            "oops",
            "OJEJ!"
        );
        strings.put(
            "no_level_card_found",
            "NIE ODNALEZIONO KARTY Z POZIOMEM!"
        );
        strings.put(
            "please_try_again",
            "SPRÓBUJ PONOWNIE."
        );
        strings.put(
            "ok",
            "OK"
        );
        strings.put(
            "do_you_want_to_delete_this_card",
            "CZY CHCESZ USUNĄĆ TĘ KARTĘ Z POZIOMEM?"
        );
        strings.put(
            "delete_card",
            "USUŃ KARTĘ"
        );
        strings.put(
            "no!",
            "NIE!"
        );
        strings.put(
            "do_you_want_to_quit_the_game",
            "CZY CHCESZ WYJŚĆ Z GRY?"
        );

        strings.put(
            "blobb",
            "KULKA"
        );
        strings.put(
            "big_blobb",
            "DUŻA KULKA"
        );
        strings.put(
            "robot",
            "ROBOT"
        );

        strings.put(
            "object",
            "OBIEKT"
        );
        strings.put(
            "object_explosive",
            "OBIEKT (WYBUCHOWY)"
        );

        strings.put(
            "movement",
            "RUCH"
        );
        strings.put(
            "motionless",
            "NIERUCHOMY"
        );
        strings.put(
            "left_right",
            "LEWO-PRAWO"
        );
        strings.put(
            "up_down",
            "GÓRA-DÓŁ"
        );

        strings.put(
            "blue_access_card_need",
            "POTRZEBNA NIEBIESKA KARTA DOSTĘPU"
        );
        strings.put(
            "green_access_card_need",
            "POTRZEBNA ZIELONA KARTA DOSTĘPU"
        );
        strings.put(
            "red_access_card_need",
            "POTRZEBNA CZERWONA KARTA DOSTĘPU"
        );

        strings.put(
            "update_needed",
            "DOKONAJ AKTUALIZACJI, ABY ZAGRAĆ NA TEJ KARCIE Z POZIOMEM."
        );
        strings.put(
            "seed_needed",
            "POTRZEBNE ZIARNO"
        );
        strings.put(
            "item_to_spawn",
            "PRZEDMIOT DO STWORZENIA"
        );

        strings.put(
            "preparing",
            "PRZYGOTOWYWANIE..."
        );
        strings.put(
            "about",
            "INFORMACJE"
        );
        strings.put(
            "privacy_policy",
            "POLITYKA PRYWATNOŚCI"
        );
        strings.put(
            "open",
            "OTWÓRZ"
        );
        strings.put(
            "thank_you",
            "DZIĘKUJEMY"
        );
        strings.put(
            "starring",
            "WYSTĘPUJĄ"
        );
        strings.put(
            "achievements",
            "OSIĄGNIĘCIA"
        );
    }


    public static void loadPortugueseStrings() {
        loadEnglishStrings();

        // Set after the English baseline, as in every loader.
        language = Assets2.SpriteRegion.SPRITE_566;

        strings.put("languageString", "pt");

        strings.put("adventure", "AVENTURA");
        strings.put("my_levels", "OS MEUS NÍVEIS");
        strings.put("training", "TREINO");
        strings.put("extras", "EXTRAS");
        strings.put("settings", "DEFINIÇÕES");
        strings.put("language", "IDIOMA");
        strings.put("music", "MÚSICA");
        strings.put("sound", "SOM");
        strings.put("on", "LIGADO");
        strings.put("off", "DESLIGADO");

        // The Portuguese halves have sixteen characters each, "DESLIZA PARA VIR" and "ARES AS
        // PÁGINAS.", and split "VIRARES" across the keys.
        strings.put("swipe_to_flip_page_1", "DESLIZA PARA VIR");
        strings.put("swipe_to_flip_page_2", "ARES AS PÁGINAS.");

        strings.put("swipe_to_walk", "DESLIZA PARA ANDARES");
        strings.put("hold_to_reload", "ESPERA PARA RECARREGARES");
        strings.put("hold_to_deploy", "ESPERA PARA USARES");

        strings.put("weapons", "ARMAS");

        // weapon_none reads "NENHUMA" while none, further down, reads "NENHUM". Keeping two keys
        // lets the two forms differ.
        strings.put("weapon_none", "NENHUMA");
        strings.put("weapon_pistol", "PISTOLA");
        strings.put("weapon_pistol_short", "PISTOLA");
        strings.put("weapon_shotgun", "ESPINGARDA");
        strings.put("weapon_shotgun_short", "ESPINGARDA");
        strings.put("weapon_machine_gun", "UZI");
        strings.put("weapon_machine_gun_short", "UZI");
        strings.put("weapon_minigun", "MINIGUN");
        strings.put("weapon_minigun_short", "MINIGUN");
        strings.put("weapon_plasma_gun", "PISTOLA DE PLASMA");
        strings.put("weapon_plasma_gun_short", "P. PLASMA");
        strings.put("weapon_laser_gun", "ARMA A LASER");
        strings.put("weapon_laser_gun_short", "LASER");
        strings.put("weapon_flamethrower", "LANÇA-CHAMAS");
        strings.put("weapon_flamethrower_short", "L.-CHAMAS");
        strings.put("weapon_grenade_launcher", "LANÇADOR DE GRANADAS");
        strings.put("weapon_grenade_launcher_short", "L. GRANADAS");
        strings.put("weapon_rocket_launcher", "BAZUCA");
        strings.put("weapon_rocket_launcher_short", "BAZUCA");
        strings.put("weapon_dynamite", "DINAMITE");
        strings.put("weapon_dynamite_short", "DINAMITE");
        strings.put("weapon_grenade", "GRANADA");
        strings.put("weapon_grenade_short", "GRANADA");

        strings.put("item_coin", "MOEDA");
        strings.put("item_medikit", "KIT MÉDICO");
        strings.put("item_slow_motion_pill", "COMPRIMIDO DE AÇÃO LENTA");
        strings.put("item_magnet", "ÍMAN");
        strings.put("item_access_card_blue", "CARTA DE ACESSO AZUL");
        strings.put("item_access_card_green", "CARTA DE ACESSO VERDE");
        strings.put("item_access_card_red", "CARTA DE ACESSO VERMELHA");
        strings.put("item_seed", "SEMENTE");

        strings.put("missions", "MISSÕES");

        strings.put("level_completed", "NÍVEL CONCLUÍDO!");
        strings.put("level_failed", "NÍVEL FALHADO!");
        strings.put("continue?", "CONTINUAR?");
        strings.put("yes!", "SIM!");

        strings.put("mission_rescue_friend", "SALVA O TEU AMIGO");
        strings.put("mission_get_to_the_goal", "CHEGAR AO OBJETIVO");
        strings.put("mission_plant_tree", "PLANTA [1] ÁRVORES");
        strings.put("mission_destroy_crate", "DESTRÓI [1] CAIXOTES");
        strings.put("mission_collect_coin", "RECOLHE [1] MOEDAS");
        strings.put("mission_destroy_object", "DESTRÓI [1] OBJETOS");
        strings.put("mission_defeat_boss", "DERROTA O CHEFE");

        strings.put("help!", "AJUDA!");
        strings.put("full", "CHEIO");
        strings.put("reloading", "RECARREGAR");

        strings.put("tiles", "MOSAICOS");

        strings.put("grass", "RELVA");
        strings.put("water", "ÁGUA");
        strings.put("lava", "LAVA");
        strings.put("concrete", "CIMENTO");
        strings.put("sand", "AREIA");
        strings.put("soil", "SOLO");
        strings.put("brick_wall", "PAREDE DE TIJOLOS");
        strings.put("tree_base", "BURACO PARA A ÁRVORE");
        strings.put("cliff", "PENHASCO");

        strings.put("street", "RUA");
        strings.put("sidewalk", "CALÇADA");
        strings.put("gully", "RAVINA");

        strings.put("fence", "CERCA");
        strings.put("spikes", "PICOS");
        strings.put("moving_spikes", "PICOS QUE SE MOVEM");
        strings.put("freeze_time", "PARAR O TEMPO");
        strings.put("door", "PORTA");
        strings.put("arrow", "SETA");
        strings.put("virtual", "VIRTUAL");
        strings.put("virtual_wall", "PAREDE VIRTUAL");
        strings.put("none", "NENHUM");

        strings.put("enemies", "INIMIGOS");

        strings.put("enemy", "INIMIGO");
        strings.put("unarmed", "DESARMADO");

        strings.put("items", "OBJETOS");

        strings.put("parameters", "PARÂMETROS");

        strings.put("crate", "CAIXOTE");
        strings.put("crate_explosive", "CAIXOTE (EXPLOSIVO)");
        strings.put("barrel", "BARRIL");
        strings.put("barrel_explosive", "BARRIL (EXPLOSIVO)");
        strings.put("music_box", "ALTIFALANTE");
        strings.put("hydrant", "BOCA-DE-INCÊNDIO");
        strings.put("street_light", "LUZ DA RUA");
        strings.put("house", "CASA");
        strings.put("tree", "ÁRVORE");

        strings.put("create_your_own_levels_1", "CRIA AS TUAS PRÓPRIAS CARTAS DE NÍVEL E PARTILHA-AS COM OS TEUS AMIGOS.");
        strings.put("create_your_own_levels_2", "IMPORTA AS CARTAS DE NÍVEL DA TUA GALERIA OU DIGITALIZA-AS COM A TUA CÂMARA.");
        strings.put("create_your_own_levels_3", "OBTÉM MAIS CARTAS DE NÍVEL NO FACEBOOK, X(TWITTER), REDDIT E LEVELCARDS.EXAMPLE.");
        strings.put("new_level", "NOVO NÍVEL");
        strings.put("gallery", "GALERIA");
        strings.put("camera", "CAMÂRA");
        strings.put("level_editor", "EDITOR DE NÍVEIS");
        strings.put("name", "NOME");
        strings.put("starting_point", "PONTO DE PARTIDA");
        strings.put("goal", "OBJETIVO");
        strings.put("mission", "MISSÃO");
        strings.put("card_color", "COR DA CARTA");
        strings.put("start_ammunition", "MUNIÇÃO INICIAL");
        strings.put("selected", "SELECIONADO");
        strings.put("green", "VERDE");
        strings.put("blue", "AZUL");
        strings.put("red", "VERMELHO");
        strings.put("orange", "LARANJA");
        strings.put("pink", "ROSA");
        strings.put("brown", "CASTANHO");
        strings.put("black", "PRETO");
        strings.put("dog", "CÃO");
        strings.put("pig", "PORCO");
        strings.put("chicken", "GALINHA");
        strings.put("sheep", "OVELHA");
        strings.put("cow", "VACA");
        strings.put("count", "CONTAGEM");
        strings.put("no_mission", "NENHUMA MISSÃO");
        strings.put("remover", "REMOVER");
        strings.put("select_level_card", "SELECIONA A CARTA DE NÍVEL");
        strings.put("oops", "UPS!");
        strings.put("no_level_card_found", "NENHUMA CARTA DE NÍVEL ENCONTRADA!");
        strings.put("please_try_again", "POR FAVOR, TENTA NOVAMENTE.");
        strings.put("ok", "OK");
        strings.put("do_you_want_to_delete_this_card", "DESEJAS ELIMINAR ESTA CARTA DE NÍVEL?");
        strings.put("delete_card", "ELIMINAR A CARTA");
        strings.put("no!", "NÃO!");
        strings.put("do_you_want_to_quit_the_game", "DESEJAS SAIR DO JOGO?");

        strings.put("blobb", "BLOBB");
        strings.put("big_blobb", "GRANDE BLOBB");
        strings.put("robot", "ROBÔ");
        strings.put("object", "OBJETO");
        strings.put("object_explosive", "OBJETO (EXPLOSIVO)");
        strings.put("movement", "MOVIMENTO");
        strings.put("motionless", "IMÓVEL");
        strings.put("left_right", "ESQUERDA-DIREITA");
        strings.put("up_down", "CIMA-BAIXO");
        strings.put("blue_access_card_need", "CARTA DE ACESSO AZUL NECESSÁRIA");
        strings.put("green_access_card_need", "CARTA DE ACESSO VERDE NECESSÁRIA");
        strings.put("red_access_card_need", "CARTA DE ACESSO VERMELHA NECESSÁRIA");
        strings.put("update_needed", "POR FAVOR, ATUALIZA PARA JOGARES ESTA CARTA DE NÍVEL.");
        strings.put("seed_needed", "SEMENTE NECESSÁRIA");
        strings.put("item_to_spawn", "ITEM A CRIAR");
        strings.put("preparing", "A PREPARAR...");
        strings.put("about", "ACERCA DE");
        strings.put("privacy_policy", "POLÍTICA DE\nPRIVACIDADE");
        strings.put("open", "ABRIR");
        strings.put("thank_you", "OBRIGADO");
        strings.put("starring", "COM A PARTICIPAÇÃO DE");
        strings.put("achievements", "CONQUISTAS");
    }


	public static void loadTurkishStrings() {

		// load the default strings first
		loadEnglishStrings();

		// Set after the English baseline, as in every loader.
		language = Assets2.SpriteRegion.SPRITE_567;

		strings.put("languageString", "tr");

		// main menu
		strings.put("adventure", "MACERA");
		strings.put("my_levels", "SEVİYELERİM");
		strings.put("training", "EĞİTİM");
		strings.put("extras", "EKSTRALAR");
		strings.put("settings", "AYARLAR");

		// settings
		strings.put("language", "DİL");
		strings.put("music", "MÜZİK");
		strings.put("sound", "SES");
		strings.put("on", "AÇIK");
		strings.put("off", "KAPALI");

		// instructions
		strings.put("swipe_to_flip_page_1", "SAYFALARI ÇEVİR");
		strings.put("swipe_to_flip_page_2", "MEK İÇİN KAYDIR.");
		strings.put("swipe_to_walk", "YÜRÜMEK İÇİN KAYDIR");
		strings.put("hold_to_reload", "TEKRAR DOLDURMAK İÇİN TUT");
		strings.put("hold_to_deploy", "KONUŞLANMAK İÇİN TUT");

		// hud
		strings.put("weapons", "SİLAHLAR");
		strings.put("weapon_none", "HİÇBİRİ");
		strings.put("weapon_pistol", "TABANCA");
		strings.put("weapon_pistol_short", "TABANCA");
		strings.put("weapon_shotgun", "AV TÜFEĞİ");
		strings.put("weapon_shotgun_short", "AV TÜFEĞİ");
		strings.put("weapon_machine_gun", "UZI");
		strings.put("weapon_machine_gun_short", "UZI");
		strings.put("weapon_minigun", "MINIGUN");
		strings.put("weapon_minigun_short", "MINIGUN");
		strings.put("weapon_plasma_gun", "PLAZMA TABANCASI");
		strings.put("weapon_plasma_gun_short", "PLAZMA T.");
		strings.put("weapon_laser_gun", "LAZER SİLAHI");
		strings.put("weapon_laser_gun_short", "LAZER SİLAHI");
		strings.put("weapon_flamethrower", "ALEV MAKİNESİ");
		strings.put("weapon_flamethrower_short", "ALEV MAKİNESİ");
		strings.put("weapon_grenade_launcher", "BOMBA ATAR");
		strings.put("weapon_grenade_launcher_short", "BOMBA ATAR");
		strings.put("weapon_rocket_launcher", "BAZUKA");
		strings.put("weapon_rocket_launcher_short", "BAZUKA");
		strings.put("weapon_dynamite", "DİNAMİT");
		strings.put("weapon_dynamite_short", "DİNAMİT");
		strings.put("weapon_grenade", "EL BOMBASI");
		strings.put("weapon_grenade_short", "EL BOMBASI");
		strings.put("item_coin", "JETON");
		strings.put("item_medikit", "SAĞLIK KİTİ");
		strings.put("item_slow_motion_pill", "AĞIR ÇEKİM HAP");
		strings.put("item_magnet", "MIKNATIS");
		strings.put("item_access_card_blue", "MAVİ ERİŞİM KARTI");
		strings.put("item_access_card_green", "YEŞİL ERİŞİM KARTI");
		strings.put("item_access_card_red", "KIRMIZI ERİŞİM KARTI");
		strings.put("item_seed", "TOHUM");
		strings.put("missions", "GÖREVLER");

		// mission info
		strings.put("level_completed", "SEVİYE TAMAMLANDI!");
		strings.put("level_failed", "SEVİYE BAŞARISIZ OLDU!");
		strings.put("continue?", "DEVAM ET?");
		strings.put("yes!", "EVET!");

		// missions
		strings.put("mission_rescue_friend", "ARKADAŞINI KURTAR");
		strings.put("mission_get_to_the_goal", "HEDEFE ULAŞ");
		// The Turkish mission texts put the "[1]" marker first, before the noun and verb.
		strings.put("mission_plant_tree", "[1] AĞAÇ DİK");
		strings.put("mission_destroy_crate", "[1] SANDIĞI YOK ET");
		strings.put("mission_collect_coin", "[1] JETON TOPLA");
		strings.put("mission_destroy_object", "[1] NESNEYİ YOK ET");
		strings.put("mission_defeat_boss", "PATRONU MAĞLUP ET");

		// emotions
		strings.put("help!", "İMDAT!");
		strings.put("full", "DOLU");
		// Only the Turkish table breaks the reloading text over two lines, "TEKRAR" and
		// "DOLDURULUYOR".
		strings.put("reloading", "TEKRAR\nDOLDURULUYOR");

		strings.put("tiles", "DÖŞEMELER");
		strings.put("grass", "ÇİMEN");
		strings.put("water", "SU");
		strings.put("lava", "LAV");
		strings.put("concrete", "BETON");
		strings.put("sand", "KUM");
		strings.put("soil", "TOPRAK");
		strings.put("brick_wall", "TUĞLA DUVAR");
		strings.put("tree_base", "AĞAÇ ÇUKURU ");
		strings.put("cliff", "UÇURUM");
		strings.put("street", "CADDE");
		strings.put("sidewalk", "KALDIRIM");
		strings.put("gully", "OLUK");
		strings.put("fence", "ÇİT");

		strings.put("spikes", "DİKENLER");
		strings.put("moving_spikes", "HAREKET EDEN DİKENLER");
		strings.put("freeze_time", "SÜREYİ DONDUR");
		strings.put("door", "KAPI");
		// The Turkish text for arrow, "OK", matches the English text of the ok key. They are
		// separate keys, so the two entries do not affect each other in the map.
		strings.put("arrow", "OK");

		strings.put("virtual", "SANAL");

		strings.put("virtual_wall", "SANAL DUVAR");
		strings.put("none", "HİÇBİRİ");

		strings.put("enemies", "DÜŞMANLAR");
		strings.put("enemy", "DÜŞMAN");
		strings.put("unarmed", "SİLAHSIZ");
		strings.put("items", "NESNELER");
		strings.put("parameters", "PARAMETRELER");
		strings.put("crate", "SANDIK");
		strings.put("crate_explosive", "SANDIK (PATLAYICI)");
		strings.put("barrel", "VARİL");
		strings.put("barrel_explosive", "VARİL (PATLAYICI)");
		strings.put("music_box", "HOPARLÖR");
		strings.put("hydrant", "MUSLUK");
		strings.put("street_light", "SOKAK LAMBASI");
		strings.put("house", "EV");
		strings.put("tree", "AĞAÇ");

		strings.put("create_your_own_levels_1", "KENDİ SEVİYE KARTLARINI OLUŞTUR VE ONLARI ARKADAŞLARINLA PAYLAŞ.");
		strings.put("create_your_own_levels_2", "SEVİYE KARTLARINI GALERİNDEN İÇE AKTAR VEYA KAMERANLA TARA.");
		strings.put("create_your_own_levels_3", "FACEBOOK, X(TWITTER), REDDIT VE GAMESITE.EXAMPLE ÜZERİNDE DAHA FAZLA SEVİYE KARTI AL.");
		strings.put("new_level", "YENİ SEVİYE");
		strings.put("gallery", "GALERİ");
		strings.put("camera", "KAMERA");
		strings.put("level_editor", "SEVİYE DÜZENLEYİCİ");
		strings.put("name", "ADIN");
		strings.put("starting_point", "BAŞLANGIÇ NOKTASI");
		strings.put("goal", "HEDEF");
		strings.put("mission", "GÖREV");
		strings.put("card_color", "KART RENGİ");
		strings.put("start_ammunition", "CEPHANEYİ BAŞLAT");
		strings.put("selected", "SEÇİLİ");
        strings.put("green", "YEŞİL");
        strings.put("blue", "MAVİ");
        strings.put("red", "KIRMIZI");
        strings.put("orange", "TURUNCU");
        strings.put("pink", "PEMBE");
        strings.put("brown", "KAHVERENGİ");
        strings.put("black", "SİYAH");

        strings.put("dog", "KÖPEK");
        strings.put("pig", "DOMUZ");
        strings.put("chicken", "TAVUK");
        strings.put("sheep", "KOYUN");
        strings.put("cow", "İNEK");

        strings.put("count", "SAY");
        strings.put("no_mission", "GÖREV YOK");

        strings.put("remover", "KALDIRICI");
        strings.put("select_level_card", "SEVİYE KARTI SEÇ");
        strings.put("oops", "EYVAH!");

        strings.put("no_level_card_found", "SEVİYE KARTI BULUNAMADI!");
        strings.put("please_try_again", "LÜTFEN TEKRAR DENE.");
        strings.put("ok", "TAMAM");

        strings.put("do_you_want_to_delete_this_card", "BU SEVİYE KARTINI SİLMEK İSTİYOR MUSUN?");
        strings.put("delete_card", "KARTI SİL");

        strings.put("no!", "HAYIR!");

        strings.put("do_you_want_to_quit_the_game", "OYUNDAN ÇIKMAK İSTİYOR MUSUN?");

        strings.put("blobb", "KÜÇÜK BLOBB");
        strings.put("big_blobb", "BÜYÜK BLOBB");
        strings.put("robot", "ROBOT");
        strings.put("object", "NESNE");
        strings.put("object_explosive", "NESNE (PATLAYICI)");

        strings.put("movement", "HAREKET");
        strings.put("motionless", "HAREKETSİZ");
        strings.put("left_right", "SOL-SAĞ");
        strings.put("up_down", "YUKARI-AŞAĞI");

        strings.put("blue_access_card_need", "MAVİ ERİŞİM KARTI GEREKLİ");
        strings.put("green_access_card_need", "YEŞİL ERİŞİM KARTI GEREKLİ");
        strings.put("red_access_card_need", "KIRMIZI ERİŞİM KARTI GEREKLİ");

        strings.put("update_needed", "BU SEVİYE KARTINI OYNAMAK İÇİN LÜTFEN GÜNCELLE.");
        strings.put("seed_needed", "TOHUM GEREKLİ");
        strings.put("item_to_spawn", "ÜRETİLECEK ÖGE");

        strings.put("preparing", "HAZIRLANIYOR...");

        strings.put("about", "HAKKINDA");
        strings.put("privacy_policy", "GİZLİLİK POLİTİKASI");
        strings.put("open", "AÇ");

        strings.put("thank_you", "TEŞEKKÜR EDERİZ");
        strings.put("starring", "KATILANLAR");

        strings.put("achievements", "BAŞARILAR");

	}


    public static void loadJapaneseStrings() {
        loadEnglishStrings();
        // Set after the English baseline, as in every loader.
        language = Assets2.SpriteRegion.SPRITE_568;
        strings.put("languageString", "ja");
        strings.put("adventure", "アドベンチャー");
        strings.put("my_levels", "自分のレベル");
        strings.put("training", "トレーニング");
        // "+α" is why "α" appears in the character list getLanguageCode returns for index 9.
        strings.put("extras", "+α");
        strings.put("settings", "設定");
        strings.put("language", "言語");
        strings.put("music", "音楽");
        strings.put("sound", "サウンド");
        strings.put("on", "オン");
        strings.put("off", "オフ");
        // The Japanese split falls inside "ページ": "スワイプしてペ" and "ージをめくる。".
        strings.put("swipe_to_flip_page_1", "スワイプしてペ");
        strings.put("swipe_to_flip_page_2", "ージをめくる。");
        strings.put("swipe_to_walk", "スワイプして歩く");
        strings.put("hold_to_reload", "長押ししてリロードする");
        strings.put("hold_to_deploy", "長押しして展開する");
        strings.put("weapons", "武器");
        strings.put("weapon_none", "なし");
        strings.put("weapon_pistol", "ピストル");
        strings.put("weapon_pistol_short", "ピストル");
        strings.put("weapon_shotgun", "ショットガン");
        strings.put("weapon_shotgun_short", "ショットガン");
        strings.put("weapon_machine_gun", "短機関銃");
        strings.put("weapon_machine_gun_short", "短機関銃");
        strings.put("weapon_minigun", "ミニガン");
        strings.put("weapon_minigun_short", "ミニガン");
        strings.put("weapon_plasma_gun", "プラズマガン");
        strings.put("weapon_plasma_gun_short", "プラズマガン");
        strings.put("weapon_laser_gun", "レーザーガン");
        strings.put("weapon_laser_gun_short", "レーザーガン");
        strings.put("weapon_flamethrower", "火炎放射器");
        strings.put("weapon_flamethrower_short", "火炎放射器");
        strings.put("weapon_grenade_launcher", "グレネードランチャー");
        strings.put("weapon_grenade_launcher_short", "ドランチャー");
        strings.put("weapon_rocket_launcher", "バズーカ");
        strings.put("weapon_rocket_launcher_short", "バズーカ");
        strings.put("weapon_dynamite", "ダイナマイト");
        strings.put("weapon_dynamite_short", "ダイナマイト");
        strings.put("weapon_grenade", "手りゅう弾");
        strings.put("weapon_grenade_short", "手りゅう弾");
        strings.put("item_coin", "コイン");
        strings.put("item_medikit", "医療キット");
        strings.put("item_slow_motion_pill", "スローモーション丸薬");
        strings.put("item_magnet", "磁石");
        strings.put("item_access_card_blue", "青のアクセスカード");
        strings.put("item_access_card_green", "緑のアクセスカード");
        strings.put("item_access_card_red", "赤のアクセスカード");
        strings.put("item_seed", "種");
        strings.put("missions", "ミッション");
        // Full-width "！" and "？" are used here instead of the ASCII marks, and case 9 of
        // getLanguageCode lists them.
        strings.put("level_completed", "レベルコンプリート！");
        strings.put("level_failed", "レベルクリアならず！");
        strings.put("continue?", "続けますか？");
        strings.put("yes!", "はい！");
        strings.put("mission_rescue_friend", "友達を救う");
        strings.put("mission_get_to_the_goal", "ゴールに到達する");
        // The "[1]" marker comes first, followed by "の" and the noun.
        strings.put("mission_plant_tree", "[1]の木を植える");
        strings.put("mission_destroy_crate", "[1]の箱を壊す");
        strings.put("mission_collect_coin", "[1]のコインを集める");
        strings.put("mission_destroy_object", "[1]の物を壊す");
        strings.put("mission_defeat_boss", "ボスを倒す");
        strings.put("help!", "助けて！");
        strings.put("full", "いっぱい");
        strings.put("reloading", "リロード中");
        strings.put("tiles", "タイル");
        strings.put("grass", "草");
        strings.put("water", "水");
        strings.put("lava", "溶岩");
        strings.put("concrete", "コンクリート");
        strings.put("sand", "砂");
        strings.put("soil", "土");
        strings.put("brick_wall", "レンガの壁");
        strings.put("tree_base", "木のための穴");
        strings.put("cliff", "崖");
        strings.put("street", "道");
        strings.put("sidewalk", "歩道");
        strings.put("gully", "水路");
        strings.put("fence", "フェンス");
        strings.put("spikes", "大くぎ");
        strings.put("moving_spikes", "動く大くぎ");
        strings.put("freeze_time", "タイムフリーズ");
        strings.put("door", "ドア");
        strings.put("arrow", "矢");
        strings.put("virtual", "バーチャル");
        strings.put("virtual_wall", "仮想壁");
        strings.put("none", "なし");
        // enemies and enemy share "敵" in this table, as they share one word in the German table.
        strings.put("enemies", "敵");
        strings.put("enemy", "敵");
        strings.put("unarmed", "武器なし");
        strings.put("items", "物体");
        strings.put("parameters", "パラメーター");
        strings.put("crate", "箱");
        // The brackets here are full-width "（" and "）", which case 9 also lists, unlike the ASCII
        // brackets of the English "CRATE (EXPLOSIVE)".
        strings.put("crate_explosive", "箱（爆発します）");
        strings.put("barrel", "たる");
        strings.put("barrel_explosive", "たる（爆発します）");
        strings.put("music_box", "拡声器");
        strings.put("hydrant", "消火栓");
        strings.put("street_light", "街頭");
        strings.put("house", "家");
        strings.put("tree", "木");
        strings.put("create_your_own_levels_1", "自分のレベルカードを作って、友達とシェアしよう。");
        strings.put("create_your_own_levels_2", "レベルカードをギャラリーからインポートしたり、カメラでスキャンしよう。");
        // Six "\n" breaks split this text into seven lines, some of them in the middle of words.
        // It also uses lowercase Latin letters, while the other tables write this key all in
        // capitals.
        strings.put("create_your_own_levels_3", "Facebook、\nX(Twitter)、\nReddit、\nlevels.example\nでさらなるレベ\nルカードをゲ\nットしよう。");
        strings.put("new_level", "新しいレベル");
        strings.put("gallery", "ギャラリー");
        strings.put("camera", "カメラ");
        strings.put("level_editor", "レベルエディター");
        strings.put("name", "名前");
        strings.put("starting_point", "出発点");
        strings.put("goal", "ゴール");
        strings.put("mission", "ミッション");
        strings.put("card_color", "カードカラー");
        strings.put("start_ammunition", "最初の銃弾");
        strings.put("selected", "選択しています");
        strings.put("green", "緑");
        strings.put("blue", "青");
        strings.put("red", "赤");
        strings.put("orange", "オレンジ");
        strings.put("pink", "ピンク");
        strings.put("brown", "茶色");
        strings.put("black", "黒");
        strings.put("dog", "犬");
        strings.put("pig", "豚");
        strings.put("chicken", "にわとり");
        strings.put("sheep", "羊");
        strings.put("cow", "牛");
        strings.put("count", "カウント");
        strings.put("no_mission", "ミッションがありません");
        strings.put("remover", "リムーバー");
        strings.put("select_level_card", "レベルカードを選択");
        strings.put("oops", "おっと！");
        strings.put("no_level_card_found", "レベルカードが見つかりません！");
        strings.put("please_try_again", "もう一度お試しください。");
        strings.put("ok", "OK");
        strings.put("do_you_want_to_delete_this_card", "このレベルカードを削除しますか？");
        strings.put("delete_card", "カードを削除");
        strings.put("no!", "いいえ！");
        strings.put("do_you_want_to_quit_the_game", "ゲームを中止しますか？");
        strings.put("blobb", "ブロブ");
        strings.put("big_blobb", "ビッグブロブ");
        strings.put("robot", "ロボット");
        strings.put("object", "物体");
        strings.put("object_explosive", "物体（爆発します）");
        strings.put("movement", "動き");
        strings.put("motionless", "動きなし");
        strings.put("left_right", "左-右");
        strings.put("up_down", "上-下");
        strings.put("blue_access_card_need", "青のアクセスカードが必要");
        strings.put("green_access_card_need", "緑のアクセスカードが必要");
        strings.put("red_access_card_need", "赤のアクセスカードが必要");
        strings.put("update_needed", "このレベルカードをプレイするにはアップデートしてください。");
        strings.put("seed_needed", "種が必要");
        strings.put("item_to_spawn", "生成するアイテム");
        strings.put("preparing", "準備中...");
        strings.put("about", "説明");
        strings.put("privacy_policy", "個人情報保護方針");
        strings.put("open", "オープン");
        strings.put("thank_you", "ありがとうございます");
        strings.put("starring", "主演");
        strings.put("achievements", "実績");
    }


	public static void loadKoreanStrings()
	{
		// Load the base strings first, then replace them with the Korean ones
		loadEnglishStrings();

		// Set after the English baseline, as in every loader.
		language = Assets2.SpriteRegion.SPRITE_569;

		strings.put("languageString", "ko");
		strings.put("adventure", "어드벤처");
		strings.put("my_levels", "나의 레벨");
		strings.put("training", "트레이닝");
		strings.put("extras", "기타");
		strings.put("settings", "설정");
		strings.put("language", "언어");
		strings.put("music", "음악");
		strings.put("sound", "사운드");
		strings.put("on", "켬");
		strings.put("off", "끔");
		// The Korean split falls between words: the first half ends with a space, "스와이프하여 ", and
		// the second, "페이지 넘기기", has no closing period.
		strings.put("swipe_to_flip_page_1", "스와이프하여 ");
		strings.put("swipe_to_flip_page_2", "페이지 넘기기");
		strings.put("swipe_to_walk", "스와이프하여 걷기");

		strings.put("hold_to_reload", "길게 눌러 다시 로드하기");
		strings.put("hold_to_deploy", "길게 눌러 배포하기");

		strings.put("weapons", "무기");
		strings.put("weapon_none", "없음");
		strings.put("weapon_pistol", "권총");
		strings.put("weapon_pistol_short", "권총");
		strings.put("weapon_shotgun", "샷건");
		strings.put("weapon_shotgun_short", "샷건");
		strings.put("weapon_machine_gun", "우지");
		strings.put("weapon_machine_gun_short", "우지");
		strings.put("weapon_minigun", "미니건");
		strings.put("weapon_minigun_short", "미니건");
		strings.put("weapon_plasma_gun", "플라스마 건");
		strings.put("weapon_plasma_gun_short", "플라스마 건");
		strings.put("weapon_laser_gun", "레이저 건");
		strings.put("weapon_laser_gun_short", "레이저 건");
		strings.put("weapon_flamethrower", "화염 방사기");
		strings.put("weapon_flamethrower_short", "화염 방사기");
		strings.put("weapon_grenade_launcher", "유탄 발사기");
		strings.put("weapon_grenade_launcher_short", "유탄 발사기");
		strings.put("weapon_rocket_launcher", "바주카포");
		strings.put("weapon_rocket_launcher_short", "바주카포");
		strings.put("weapon_dynamite", "다이너마이트");
		strings.put("weapon_dynamite_short", "다이너마이트");
		strings.put("weapon_grenade", "수류탄");
		strings.put("weapon_grenade_short", "수류탄");

		strings.put("item_coin", "코인");
		strings.put("item_medikit", "구급함");
		strings.put("item_slow_motion_pill", "슬로 모션 약");
		strings.put("item_magnet", "자석");
		strings.put("item_access_card_blue", "파란색 출입 카드");
		strings.put("item_access_card_green", "녹색 출입 카드");
		strings.put("item_access_card_red", "빨간색 출입 카드");
		strings.put("item_seed", "시드");

		strings.put("missions", "미션");
		strings.put("level_completed", "레벨 완료!");
		strings.put("level_failed", "레벨 실패!");
		strings.put("continue?", "계속하겠습니까?");
		strings.put("yes!", "예!");
		strings.put("mission_rescue_friend", "친구를 구출하세요");
		strings.put("mission_get_to_the_goal", "목표에 도달하세요");
		// The "[1]" marker is followed directly by a counter word, "그루" for trees and "개" for the
		// other missions, so the count and counter read as one unit.
		strings.put("mission_plant_tree", "[1]그루의 나무 심기");
		strings.put("mission_destroy_crate", "[1]개의 나무상자 파괴하기");
		strings.put("mission_collect_coin", "[1]개의 코인 수집하기");
		strings.put("mission_destroy_object", "[1]개의 물체 파괴하기");
		strings.put("mission_defeat_boss", "보스 물리치기");

		strings.put("help!", "도와주세요!");

		strings.put("full", "가득참");
		strings.put("reloading", "다시 로드하는 중");

		strings.put("tiles", "타일");
		strings.put("grass", "풀");
		strings.put("water", "물");
		strings.put("lava", "용암");
		strings.put("concrete", "콘크리트");
		strings.put("sand", "모래");
		strings.put("soil", "흙");
		strings.put("brick_wall", "벽돌 벽");
		strings.put("tree_base", "나무를 위한 구덩이");
		strings.put("cliff", "절벽");
		strings.put("street", "거리");
		strings.put("sidewalk", "보도");
		strings.put("gully", "도랑");
		strings.put("fence", "담장");
		strings.put("spikes", "대못");
		strings.put("moving_spikes", "움직이는 대못");
		strings.put("freeze_time", "시간 정지시키기");
		strings.put("door", "문");
		strings.put("arrow", "화살");

		strings.put("virtual", "가상");
		strings.put("virtual_wall", "가상의 벽");

		strings.put("none", "없음");

		strings.put("enemies", "적");
		strings.put("enemy", "적");
		strings.put("unarmed", "비무장");

		strings.put("items", "물체");

		strings.put("parameters", "매개 변수");

		strings.put("crate", "나무상자");
		strings.put("crate_explosive", "나무상자(폭발물)");
		strings.put("barrel", "통");
		strings.put("barrel_explosive", "통(폭발물)");
		strings.put("music_box", "스피커");
		strings.put("hydrant", "소화전");
		strings.put("street_light", "가로등");
		strings.put("house", "집");
		strings.put("tree", "나무");

		strings.put("create_your_own_levels_1", "자신만의 레벨 카드를 만들어 친구들과 공유하세요.");
		strings.put("create_your_own_levels_2", "갤러리에서 레벨 카드를 불러오거나 카메라로 스캔하세요.");
		strings.put("create_your_own_levels_3", "FACEBOOK, X(TWITTER), REDDIT, LEVELCARDS.EXAMPLE에서 더 많은 레벨 카드를 얻으세요.");

		strings.put("new_level", "새 레벨");
		strings.put("gallery", "갤러리");
		strings.put("camera", "카메라");
		strings.put("level_editor", "레벨 에디터");

		strings.put("name", "이름");
		strings.put("starting_point", "출발점");
		strings.put("goal", "목표");

		strings.put("mission", "미션");
		strings.put("card_color", "카드 색깔");
		strings.put("start_ammunition", "초기 탄약");
		strings.put("selected", "선택됨");

		strings.put("green", "녹색");
		strings.put("blue", "파란색");
		strings.put("red", "빨간색");
		strings.put("orange", "주황색");
		strings.put("pink", "핑크색");
		strings.put("brown", "갈색");
		strings.put("black", "검은색");

		strings.put("dog", "개");
		strings.put("pig", "돼지");
		strings.put("chicken", "닭");
		strings.put("sheep", "양");
		strings.put("cow", "소");

		strings.put("count", "총계");

		strings.put("no_mission", "미션 없음");

		strings.put("remover", "제거기");

		strings.put("select_level_card", "레벨 카드 선택");

		strings.put("oops", "이런!");
		strings.put("no_level_card_found", "레벨 카드를 찾을 수 없습니다!");
		strings.put("please_try_again", "다시 시도하세요.");
		// The Korean table shows "확인" for ok, while the Japanese and Polish tables keep "OK".
		strings.put("ok", "확인");

		strings.put("do_you_want_to_delete_this_card", "이 레벨 카드를 제거하시겠어요?");
		strings.put("delete_card", "카드 제거");
		strings.put("no!", "아니요!");

		strings.put("do_you_want_to_quit_the_game", "이 게임에서 나가시겠어요?");

		strings.put("blobb", "블롭");
		strings.put("big_blobb", "큰 블롭");
		strings.put("robot", "로봇");

		strings.put("object", "물체");
		strings.put("object_explosive", "물체(폭발성)");

		strings.put("movement", "움직임");
		strings.put("motionless", "움직이지 않음");
		strings.put("left_right", "왼쪽-오른쪽");
		strings.put("up_down", "위-아래");

		strings.put("blue_access_card_need", "파란 출입 카드가 필요합니다");
		strings.put("green_access_card_need", "녹색 출입 카드가 필요합니다");
		strings.put("red_access_card_need", "빨간 출입 카드가 필요합니다");

		strings.put("update_needed", "이 레벨 카드를 플레이하려면 업데이트하세요.");
		strings.put("seed_needed", "시드가 필요합니다");
		strings.put("item_to_spawn", "생성할 아이템");

		strings.put("preparing", "준비 중...");

		strings.put("about", "정보");
		strings.put("privacy_policy", "개인정보 보호 정책");
		strings.put("open", "열기");
		strings.put("thank_you", "감사합니다");
		strings.put("starring", "주연");
		strings.put("achievements", "도전 과제");
	}
}
