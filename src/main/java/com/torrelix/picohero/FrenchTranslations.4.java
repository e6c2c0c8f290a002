package com.torrelix.picohero;
import java.util.Map;

public abstract class FrenchTranslations {
    private static Map<String, String> strings;
    private static Assets2.SpriteRegion language;

    /**
     * Fills the French table. Keys are the shared identifiers and values are the displayed text.
     * Map.put replaces any earlier value, so if a key appears twice the later line wins.
     */
    public static void loadTranslations() {
        // This must run before any put below. Until something assigns strings it is null, and
        // every put dereferences it.
        resetStrings();
        // Records which sprite region goes with this language, alongside the text table.
        language = Assets2.SpriteRegion.FRENCH;

        // A two-letter language code stored as an ordinary entry, so it is read the same way as
        // any other string.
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

        // The trailing space keeps the words apart if the two halves are shown one after the
        // other. Keep the split point between both parts when editing.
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
        // The [1] token is left as-is inside the sentence. Keep it in the same bracketed form when
        // rewording these mission texts.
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
        // The embedded \n forces this label onto two lines at a fixed point.
        strings.put("privacy_policy", "POLITIQUE DE\nCONFIDENTIALIT\u00c9");
        strings.put("open", "OUVRIR");

        strings.put("thank_you", "MERCI");
        strings.put("starring", "AVEC");

        strings.put("achievements", "SUCC\u00c8S");
    }
}
