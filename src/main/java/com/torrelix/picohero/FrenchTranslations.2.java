package com.torrelix.picohero;
import java.util.Map;

/**
 * Static string table for the UI, looked up by key through translate. Despite the class name, the
 * only loader shown fills it with English text. Nothing here creates the map, so it must be
 * assigned before translate or loadEnglishStrings runs, or both throw a NullPointerException.
 */
public abstract class FrenchTranslations {
  private static Map<String, String> strings;
  private static Assets2.SpriteRegion language;

  /**
   * Returns the text stored for key, or the key itself when it has no entry, so a missing entry
   * shows the raw key on screen instead of failing. A null key follows the same path and its
   * result depends on the map implementation.
   */
  public static String translate(String key) {
    // The lookup runs twice, once for containsKey and once for get. Without external
    // synchronization, another thread calling loadEnglishStrings between the two could make get
    // return null.
    if (strings.containsKey(key)) {
      return strings.get(key);
    } else {
    	return key;
    }
  }

  /**
   * Replaces the whole table with English text and records the matching sprite region, so the text
   * and the language graphics stay in step. Because the map is cleared first, a key defined by a
   * previously loaded language but missing here falls back to the raw key afterwards.
   */
  public static void loadEnglishStrings() {
    language = Assets2.SpriteRegion.ENGLISH;
    // The clear is needed because put alone would keep entries from any earlier load that this
    // list does not overwrite.
    strings.clear();
    strings.put("my_level_card", "MY LEVEL CARD");
    strings.put("title", "PICO HERO");
    strings.put("url", "GAMESITE.EXAMPLE");
    // Holds the language code rather than display text, so callers can read the active language
    // through translate.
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
    // These two halves are shown together as one sentence and only read correctly when
    // concatenated. Split points are chosen by where the text is laid out, not at word boundaries,
    // so keep them as a pair when editing.
    strings.put("swipe_to_flip_page_1", "SWIPE TO F");
    strings.put("swipe_to_flip_page_2", "LIP PAGES.");
    strings.put("swipe_to_walk", "SWIPE TO WALK");
    strings.put("hold_to_reload", "HOLD TO RELOAD");
    strings.put("hold_to_deploy", "HOLD TO DEPLOY");
    strings.put("weapons", "WEAPONS");
    strings.put("weapon_none", "NONE");
    strings.put("weapon_pistol", "PISTOL");
    // The _short variants are abbreviated forms for tight labels. When the full name already fits,
    // both keys hold the same text, as here.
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
    strings.put("continue?", "CONTINUE?");
    strings.put("yes!", "YES!");
    strings.put("mission_rescue_friend", "RESCUE YOUR FRIEND");
    strings.put("mission_get_to_the_goal", "GET TO THE GOAL");
    // The [1] token is a placeholder for a count and must stay in any translation. Example: with a
    // count of 3 this line would read PLANT 3 TREES, assuming the caller substitutes the token.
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
    // The key items is shown to players as OBJECTS, while each individual pickup uses an item_ key
    // with its own name.
    strings.put("items", "OBJECTS");
    strings.put("parameters", "PARAMETERS");
    strings.put("crate", "CRATE");
    strings.put("crate_explosive", "CRATE (EXPLOSIVE)");
    strings.put("barrel", "BARREL");
    strings.put("barrel_explosive", "BARREL (EXPLOSIVE)");
    // The key music_box is displayed as LOUDSPEAKER, so search by the displayed text won't find
    // this key.
    strings.put("music_box", "LOUDSPEAKER");
    strings.put("hydrant", "HYDRANT");
    strings.put("street_light", "STREET LIGHT");
    strings.put("house", "HOUSE");
    strings.put("tree", "TREE");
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

}
