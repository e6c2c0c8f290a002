package com.torrelix.picohero;
import java.util.Map;

public abstract class FrenchTranslations {
	
	private static Map<String, String> strings;
	private static Assets2.SpriteRegion language;
	
	// German strings, put over the English defaults
	public static void populateStrings() {
		// Must run first: later puts overwrite the defaults, so any key not set below keeps its
		// English text.
		loadEnglishStrings();
		// Reset here so a language picked earlier cannot carry over; every entry below shares the
		// DEFAULT sprite region.
		language = Assets2.SpriteRegion.DEFAULT;
		
		// General
		strings.put("languageString", "de");
		strings.put("adventure", "ABENTEUER");
		strings.put("my_levels", "MEINE LEVEL");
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
		strings.put("swipe_to_flip_page_2", "TEN ZU WECHSELN.");
		strings.put("swipe_to_walk", "STREICHE, UM ZU LAUFEN");
		strings.put("hold_to_reload", "HALTE, UM NACHZULADEN");
		strings.put("hold_to_deploy", "HALTE, UM ABZULEGEN");
		
		// Weapons
		strings.put("weapons", "WAFFEN");
		strings.put("weapon_none", "NICHTS");
		strings.put("weapon_pistol", "PISTOLE");
		// The _short keys are the names used where space is narrow. Long words are cut with a
		// trailing dot, e.g. SCHROTFLIN., so keep any new short name near that length.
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
		// Shortened to LVL. so it stays about as long as the "level_completed" text.
		strings.put("level_failed", "LVL. FEHLGESCHLAGEN!");
		strings.put("continue?", "WEITER?");
		strings.put("yes!", "JA!");
		strings.put("mission_rescue_friend", "RETTE DEINEN FREUND");
		strings.put("mission_get_to_the_goal", "ERREICHE DAS ZIEL");
		// [1] is a placeholder for the count and must survive translation. Sentence order may move
		// it, as in SAMMLE [1] MÜNZEN EIN.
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
		// Contains ß, and other keys use Ä, Ö and Ü. The font that draws this text needs those
		// glyphs, and this file must be read with the encoding it was saved in.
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
		strings.put("enemies", "GEGNER");
		// Singular and plural share one German word, so both keys hold the same value.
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
		// The \n forces a line break inside the compound word, with the hyphen kept at the end of
		// the first line.
		strings.put("privacy_policy", "DATENSCHUTZ-\nBESTIMMUNGEN");
		strings.put("open", "ÖFFNEN");
		
		// Credits
		strings.put("thank_you", "DANKE");
		strings.put("starring", "IN DEN HAUPTROLLEN");
		strings.put("achievements", "ERFOLGE");
	}
}
