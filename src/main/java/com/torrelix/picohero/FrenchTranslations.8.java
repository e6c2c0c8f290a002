package com.torrelix.picohero;
import java.util.Map;

public abstract class FrenchTranslations {
    private static Map<String, String> strings;
    private static Assets2.SpriteRegion language;

    /**
     * Fills the shared string table with Portuguese text. The English table is loaded first, so
     * any key not overwritten here keeps its English value instead of going missing. Calling this
     * again reloads English and then reapplies these entries, so the result is the same each time.
     */
    public static void populateStrings3() {
        // Must run before any put below. Moving it later would replace these entries with English,
        // and strings would not exist yet if nothing else had created it.
        loadEnglishStrings();

        // Marks the active language as Portuguese so language-specific sprites can be chosen from
        // it, even though the class name says French.
        language = Assets2.SpriteRegion.PORTUGUESE;

        // Stored in the same table as display text, under a key of its own.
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

        // The hint is split across two keys and the break falls inside a word: "VIR" + "ARES"
        // makes "VIRARES". Keep both halves in step when changing either one.
        strings.put("swipe_to_flip_page_1", "DESLIZA PARA VIR");
        strings.put("swipe_to_flip_page_2", "ARES AS PÁGINAS.");

        strings.put("swipe_to_walk", "DESLIZA PARA ANDARES");
        // These hints use verb forms addressed to the player ("ANDARES", "RECARREGARES",
        // "USARES"), matching the informal address used throughout this table.
        strings.put("hold_to_reload", "ESPERA PARA RECARREGARES");
        strings.put("hold_to_deploy", "ESPERA PARA USARES");

        strings.put("weapons", "ARMAS");

        strings.put("weapon_none", "NENHUMA");
        strings.put("weapon_pistol", "PISTOLA");
        // Each weapon has a full name and a "_short" name. Where the full name is long, the short
        // one is abbreviated, e.g. "PISTOLA DE PLASMA" becomes "P. PLASMA" and "LANÇA-CHAMAS"
        // becomes "L.-CHAMAS". Where the full name is already short, the same text is repeated so
        // that both keys always exist.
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
        // "[1]" is a placeholder inside the text and must be kept as written in every mission
        // string that has it. Word order around it can change, but the token itself cannot.
        strings.put("mission_plant_tree", "PLANTA [1] ÁRVORES");
        strings.put("mission_destroy_crate", "DESTRÓI [1] CAIXOTES");
        strings.put("mission_collect_coin", "RECOLHE [1] MOEDAS");
        strings.put("mission_destroy_object", "DESTRÓI [1] OBJETOS");
        // Missions without a count carry no "[1]".
        strings.put("mission_defeat_boss", "DERROTA O CHEFE");

        strings.put("help!", "AJUDA!");
        strings.put("full", "CHEIO");
        // Keys may contain punctuation such as "help!", "continue?" and "yes!". A lookup must use
        // the exact key, including that punctuation.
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

        // These three texts are long sentences with no line breaks. Any wrapping has to happen
        // where they are drawn.
        strings.put("create_your_own_levels_1", "CRIA AS TUAS PRÓPRIAS CARTAS DE NÍVEL E PARTILHA-AS COM OS TEUS AMIGOS.");
        strings.put("create_your_own_levels_2", "IMPORTA AS CARTAS DE NÍVEL DA TUA GALERIA OU DIGITALIZA-AS COM A TUA CÂMARA.");
        // Names outside sites directly in the text, so it must be updated here if those change.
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
        // The key "remover" holds a verb meaning "remove".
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
        // Contains an explicit "\n" to force a two-line label. Removing it changes the layout of
        // the text wherever it is shown.
        strings.put("privacy_policy", "POLÍTICA DE\nPRIVACIDADE");
        strings.put("open", "ABRIR");
        strings.put("thank_you", "OBRIGADO");
        strings.put("starring", "COM A PARTICIPAÇÃO DE");
        strings.put("achievements", "CONQUISTAS");
    }
}
