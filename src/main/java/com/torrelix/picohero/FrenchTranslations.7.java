package com.torrelix.picohero;
import java.util.Map;

public abstract class FrenchTranslations {

    private static Assets2.SpriteRegion language;
    private static Map<String, String> strings;

    public static void loadPolishStrings() {
        // Loading the English table first means any key this method does not put keeps its English
        // text, so a missing Polish entry falls back instead of leaving a gap. Every put below
        // relies on this call having left strings as a writable map. Calling it after these puts
        // would overwrite the Polish values.
        loadEnglishStrings();

        // Set after the English load so the English loader's own choice of region, if it sets one,
        // does not survive. The Polish region replaces it.
        language = Assets2.SpriteRegion.POLISH;

        // Each put replaces the value already stored under the same key. Writing a key twice keeps
        // only the later text, so a duplicate here quietly discards the earlier translation.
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
        // Ends with a period because "WŁ." and "WYŁ." below are Polish abbreviations, not whole
        // words.
        strings.put(
            "on",
            "WŁ."
        );
        strings.put(
            "off",
            "WYŁ."
        );

        // The two page-flip halves are separate keys. The trailing space on the first half looks
        // intended to separate it from the second, so trimming it would likely run the two words
        // together.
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
        // The same text "BRAK" is also stored under "none". The two keys are independent, so
        // changing one does not change the other.
        strings.put(
            "weapon_none",
            "BRAK"
        );
        strings.put(
            "weapon_pistol",
            "PISTOLET"
        );
        // Each weapon has a full name and a _short name. Where the Polish word is already brief,
        // both hold the same text. Only the longer names below get abbreviated forms.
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
        // Abbreviated to "K." (for KARABIN) so the short form stays much shorter than the full
        // "KARABIN PLAZMOWY" (11 characters against 16).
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
        // "M." follows the same pattern as the gun short names, cutting "MIOTACZ OGNIA" (13
        // characters) to 8.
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

        // Mission keys all start with mission_, separate from the bare "mission" and "missions"
        // labels further on.
        strings.put(
            "mission_rescue_friend",
            "URATUJ PRZYJACIELA"
        );
        strings.put(
            "mission_get_to_the_goal",
            "UDAJ SIĘ DO CELU"
        );
        // "[1]" marks where the mission count goes and must stay exactly as written in every
        // counted mission text; only the words around it are translated. The rescue, goal and boss
        // missions carry no marker.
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

        // The three create_your_own_levels texts are separate entries, one per key. Each holds a
        // full sentence.
        strings.put(
            "create_your_own_levels_1",
            "STWÓRZ WŁASNE KARTY Z POZIOMAMI I UDOSTĘPNIJ JE SWOIM ZNAJOMYM."
        );
        strings.put(
            "create_your_own_levels_2",
            "IMPORTUJ KARTY Z POZIOMAMI ZE SWOJEJ GALERII LUB ZESKANUJ JE PRZY UŻYCIU KAMERY."
        );
        // Service names appear inside the translated text as plain words, so adding or removing
        // one means editing this string directly.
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
        // Kept identical to the English-style "OK" because the same word is used in Polish.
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

        // The access-card messages pair with the blue, green and red item_access_card keys above.
        // A new card colour needs both an item name and a _need message.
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

        // Longest sentence in the table. Whatever screen shows it has to wrap or fit text of this
        // length.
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
        // Last entry. New keys added to the English loader without a matching line here will show
        // in English.
        strings.put(
            "achievements",
            "OSIĄGNIĘCIA"
        );
    }

}
