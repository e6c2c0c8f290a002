package com.torrelix.picohero;
import java.util.Map;

public abstract class FrenchTranslations {

    private static Map<String, String> strings ;
    private static Assets2.SpriteRegion language ;

     
    /**
     * Fills the shared string table with Russian text and sets language to the RUSSIAN sprite
     * region, whatever the class name suggests. Callers must go through this method rather than
     * writing the table directly, so that the text and the sprite region stay in step.
     */
    public static void loadStrings() {
        // This call must run first. The puts below assume it has left strings non-null, and each
        // put replaces the English value for the same key. Any key not set below keeps its English
        // text as a fallback.
        loadEnglishStrings() ;
        // The sprite region is switched here, before any text lookups happen, so images and text
        // always refer to the same language.
        language = Assets2.SpriteRegion.RUSSIAN ;

        // This is a language code, not display text. Keep it as the two-letter code that matches
        // the region set above.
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
        // The message is split across two keys in the middle of a word, and the first half ends
        // with "ПЕРЕЛ". Both halves must be edited together, because they only read correctly when
        // shown one after the other.
        strings.put("swipe_to_flip_page_1", "ПРОВЕДИ ДЛЯ ПЕРЕЛ") ;
        strings.put("swipe_to_flip_page_2", "ИСТЫВАНИЯ СТРАНИЦ.") ;
        strings.put("swipe_to_walk", "ПРОВЕДИ ДЛЯ ХОДЬБЫ") ;
        strings.put("hold_to_reload", "УДЕРЖИВАЙ ДЛЯ ПЕРЕЗАГРУЗКИ") ;
        strings.put("hold_to_deploy", "УДЕРЖИВАЙ ДЛЯ РАЗВЕРТЫВАНИЯ") ;
        strings.put("weapons", "ОРУЖИЕ") ;
        strings.put("weapon_none", "НЕТ") ;
        // Each "_short" key is a shorter form of the entry above it. Several are identical to the
        // full name, and the plasma and laser entries drop the second word. Keep the short forms
        // no longer than their full forms.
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
        // "[1]" is a placeholder that gets replaced by a count. Keep it unchanged in all four
        // mission strings. The ending in brackets covers the plural form, because the text does
        // not change with the number.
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
        // Public service names are left in Latin letters inside the Russian sentence.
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
        // This stays in Latin letters on purpose, the same as the English value.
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
        // These "_need" keys say "КАРТА", while the item names above say "КАРТОЧКА". Both are kept
        // as they are, because each key is looked up on its own.
        strings.put("blue_access_card_need", "СИНЯЯ КАРТА-ПРОПУСК") ;
        strings.put("green_access_card_need", "ЗЕЛЕНАЯ КАРТА-ПРОПУСК") ;
        strings.put("red_access_card_need", "КРАСНАЯ КАРТА-ПРОПУСК") ;
        strings.put("update_needed", "ОБНОВИ, ЧТОБЫ СЫГРАТЬ ЭТУ КАРТОЧКУ УРОВНЯ.") ;
        strings.put("seed_needed", "НУЖНО СЕМЯ") ;
        strings.put("item_to_spawn", "ПРЕДМЕТ ДЛЯ СОЗДАНИЯ") ;
        strings.put("preparing", "ПОДГОТОВКА...") ;
        strings.put("about", "О ПРИЛОЖЕНИИ") ;
        // The embedded "\n" splits this label over two lines. Remove it and the text becomes a
        // single long line.
        strings.put("privacy_policy", "ПОЛИТИКА\nКОНФИДЕНЦИАЛЬНОСТИ") ;
        strings.put("open", "ОТКРЫТЬ") ;
        strings.put("thank_you", "СПАСИБО") ;
        strings.put("starring", "В ГЛАВНОЙ РОЛИ") ;
        strings.put("achievements", "ДОСТИЖЕНИЯ") ;

    }

}
