package com.torrelix.picohero;
import java.util.Map;

/**
 * Holds the active string table and language as static state, so every caller shares one table and
 * loading a language affects the whole program.
 */
public abstract class Translations {
    private static Map<String, String> strings;
    private static Settings.Language currentLanguage;

    /**
     * Fills the shared table with the Spanish texts and marks Spanish as the current language.
     * Every key put here is looked up by exact string, so a key must match its callers' spelling
     * exactly, including punctuation such as "yes!" or "continue?".
     */
    public static void loadSpanishStrings() {
        // Must run before any put below, because the puts write into the table that this call
        // prepares. Calling put first would hit whatever table is there beforehand.
        initStrings();
        currentLanguage = Settings.Language.SPANISH;
        // Stores the language code as an ordinary entry, so it can be read back through the same
        // lookup as any other text.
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

        // These two values form one sentence only when joined in order: "DESLIZAR PARA V" +
        // "OLTEAR PÁGINAS." gives "DESLIZAR PARA VOLTEAR PÁGINAS." The break falls inside a word,
        // so editing either half means checking the joined result.
        strings.put("swipe_to_flip_page_1", "DESLIZAR PARA V");
        strings.put("swipe_to_flip_page_2", "OLTEAR P\u00c1GINAS.");
        strings.put("swipe_to_walk", "DESLIZAR PARA CAMINAR");
        strings.put("hold_to_reload", "MANTENER PARA VOLVER A CARGAR");
        strings.put("hold_to_deploy", "MANTENER PARA DESPLEGAR");

        strings.put("weapons", "ARMAS");
        // Each weapon has a full name and a "_short" variant. Several variants here are the same
        // text, but both keys are still stored so either lookup finds a value.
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
        // The literal "[1]" in the mission texts is stored unchanged. It marks the place of a
        // count inside the sentence, so it has to remain in any reworded text.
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
        // Map.put replaces an existing value. If a key is ever listed twice in this method, the
        // later line wins.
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

        // These three long texts are stored on single lines with no explicit breaks. Any wrapping
        // on screen is not done by this table.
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
        // The embedded "\n" splits this label over two lines wherever the text is drawn with line
        // breaks honoured.
        strings.put("privacy_policy", "POL\u00cdTICA DE\nPRIVACIDAD");
        strings.put("open", "ABRIR");
        strings.put("thank_you", "GRACIAS");
        strings.put("starring","PROTAGONIZADO POR");
        strings.put("achievements", "LOGROS");
    }
}
