package com.torrelix.picohero;
import java.util.Map;

public abstract class FrenchTranslations {

	// translations
	private static Map<String, String> strings;
	private static Assets2.SpriteRegion language;

	/**
	 * Replaces the current table with the Turkish one. Any key not put here keeps the value that
	 * loadEnglishStrings gave it, so a missing translation shows the English text instead of
	 * failing the lookup.
	 */
	public static void loadTurkishStrings() {

		// load the default strings first
		loadEnglishStrings();

		// Set after the English load so this value, not the one from the default load, is the one
		// kept.
		language = Assets2.SpriteRegion.TURKISH;

		// Stores a language code as a plain entry, so it can be looked up like any other string.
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
		// Some "_short" values are the same as the full name. A short form only differs where the
		// full name is too long for its space, as with the plasma gun.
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
		// "[1]" is kept as-is in the mission texts, matching the marker used elsewhere.
		// Translations must keep it so the count can still be filled in.
		strings.put("mission_plant_tree", "[1] AĞAÇ DİK");
		strings.put("mission_destroy_crate", "[1] SANDIĞI YOK ET");
		strings.put("mission_collect_coin", "[1] JETON TOPLA");
		strings.put("mission_destroy_object", "[1] NESNEYİ YOK ET");
		strings.put("mission_defeat_boss", "PATRONU MAĞLUP ET");

		// emotions
		strings.put("help!", "İMDAT!");
		strings.put("full", "DOLU");
		// The embedded \n breaks this value over two lines where it is drawn. Keep it so the
		// longer Turkish word still fits.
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
		strings.put("arrow", "OK");

		strings.put("virtual", "SANAL");

		strings.put("virtual_wall", "SANAL DUVAR");
		// Same text as weapon_none. The two keys are kept separate so each can change without
		// affecting the other.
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
        // From here on every key is a plain label put the same way as above. Order does not matter
        // among these puts, only that they all come after the default load.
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

}
