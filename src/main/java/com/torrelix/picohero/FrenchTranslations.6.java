package com.torrelix.picohero;
import java.util.Map;

/**
 * Holds the UI strings for the active language in static state, so there is one language at a time
 * for the whole process. This class is only used through its static members.
 */
public abstract class FrenchTranslations {
    private static Map<String, String> strings;
    private static Assets2.SpriteRegion language;

    /**
     * Italian only overrides keys on top of the base set. Any key not put here keeps the value
     * that loadEnglishStrings left in the map.
     */
    public static void loadItalianStrings() {
        // This call must stay first. Otherwise the English values would overwrite the Italian ones
        // below. strings must be non-null after it, or the first put throws NullPointerException.
        loadEnglishStrings();

        // This is set before the map is filled. Code that reads language sees ITALIAN even though
        // the strings are still being replaced.
        language = Assets2.SpriteRegion.ITALIAN;

        // Holds a short language code rather than display text. Keep it as the code, not a
        // translation.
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

        // These two keys are one sentence split mid-word into "SCORRI PER G" + "IRARE PAGINE.".
        // When translating, the two parts joined together must still read correctly.
        strings.put("swipe_to_flip_page_1", "SCORRI PER G");
        strings.put("swipe_to_flip_page_2", "IRARE PAGINE.");
        strings.put("swipe_to_walk", "SCORRI PER PASSEGGIARE");
        strings.put("hold_to_reload", "TIENI PREMUTO PER RICARICARE");
        strings.put("hold_to_deploy", "TIENI PREMUTO PER SCHIERARE");

        strings.put("weapons", "ARMI");
        strings.put("weapon_none", "NESSUNA");
        strings.put("weapon_pistol", "PISTOLA");
        // Each *_short key is a compact form of the key above it. When the full name is long, the
        // short form is cut and ends in a period, as in "LANCIAFIAM.".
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
        // The accented letters are written as Unicode escapes, so the source file's encoding
        // cannot change these characters.
        strings.put("yes!", "S\u00CC!");

        strings.put("mission_rescue_friend", "SALVA IL TUO AMICO");
        strings.put("mission_get_to_the_goal", "RAGGIUNGI L'OBIETTIVO");
        // The [1] token must stay in the text exactly as written. Only the words around it are
        // translated.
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

        // The trailing space is part of the value. Keep it if this text is edited.
        strings.put("blue_access_card_need", "SCHEDA DI ACCESSO BLU NECESSARIA ");
        strings.put("green_access_card_need", "SCHEDA DI ACCESSO VERDE NECESSARIA ");
        strings.put("red_access_card_need", "SCHEDA DI ACCESSO ROSSA NECESSARIA ");
        strings.put("update_needed", "PER FAVORE AGGIORNA PER GIOCARE QUESTA SCHEDA DI LIVELLO.");
        strings.put("seed_needed", "SEME NECESSARIO");
        strings.put("item_to_spawn", "OGGETTO DA CREARE");
        strings.put("preparing", "PREPARAZIONE...");

        strings.put("about", "A PROPOSITO DI");
        // The explicit \n forces this label onto two lines.
        strings.put("privacy_policy", "NORMATIVA SULLA\nPRIVACY");
        strings.put("open", "APERTO");
        strings.put("thank_you", "GRAZIE");
        strings.put("starring", "CAST");
        strings.put("achievements", "SUCCESSO");
    }

}
