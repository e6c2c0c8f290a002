package com.torrelix.picohero;

import java.util.Map;

public abstract class FrenchTranslations {

	private static Map<String,String> strings;

    private static Assets2.SpriteRegion language;

    /**
     * Switches the table to Japanese. Any key not given below keeps whatever value
     * loadEnglishStrings left for it, so a key missing here shows the fallback text instead of
     * failing.
     */
    public static void loadJapaneseStrings() {
        // This must run first. It is expected to leave strings non-null, or the first put below
        // throws a NullPointerException. Running it after the puts would overwrite the Japanese
        // values.
        loadEnglishStrings();
        // Set after the fallback load so the Japanese region wins over any language value that
        // loadEnglishStrings assigns.
        language = Assets2.SpriteRegion.JAPANESE;
        // "ja" is the ISO 639-1 code for Japanese. It goes in under the same key map as the
        // display texts, so it needs a key that no text uses.
        strings.put("languageString", "ja");
        strings.put("adventure", "アドベンチャー");
        strings.put("my_levels", "自分のレベル");
        strings.put("training", "トレーニング");
        strings.put("extras", "+α");
        strings.put("settings", "設定");
        strings.put("language", "言語");
        strings.put("music", "音楽");
        strings.put("sound", "サウンド");
        strings.put("on", "オン");
        strings.put("off", "オフ");
        // One sentence is split across two keys, with the cut placed mid-word. Both parts must
        // change together.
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
        // The short form is allowed to differ from the full name. Here it keeps only the tail of
        // the full word, where the other short forms repeat the full name.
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
        strings.put("level_completed", "レベルコンプリート！");
        strings.put("level_failed", "レベルクリアならず！");
        // Keys keep their punctuation, such as "continue?" and "yes!". A lookup must use the exact
        // same string, and put replaces any earlier value under an identical key.
        strings.put("continue?", "続けますか？");
        strings.put("yes!", "はい！");
        strings.put("mission_rescue_friend", "友達を救う");
        strings.put("mission_get_to_the_goal", "ゴールに到達する");
        // "[1]" is a placeholder inside the text. It has to survive translation unchanged, and the
        // word order may move it, as here, where it opens the sentence.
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
        strings.put("enemies", "敵");
        strings.put("enemy", "敵");
        strings.put("unarmed", "武器なし");
        strings.put("items", "物体");
        strings.put("parameters", "パラメーター");
        strings.put("crate", "箱");
        strings.put("crate_explosive", "箱（爆発します）");
        strings.put("barrel", "たる");
        strings.put("barrel_explosive", "たる（爆発します）");
        strings.put("music_box", "拡声器");
        strings.put("hydrant", "消火栓");
        strings.put("street_light", "街頭");
        strings.put("house", "家");
        strings.put("tree", "木");
        // These three keys form one screen's text. Only the third carries its own line breaks.
        strings.put("create_your_own_levels_1", "自分のレベルカードを作って、友達とシェアしよう。");
        strings.put("create_your_own_levels_2", "レベルカードをギャラリーからインポートしたり、カメラでスキャンしよう。");
        // The explicit "\n" breaks set the line layout by hand, a few characters per line. Editing
        // the text means placing the breaks again.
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
        // The same word is stored again because every displayed string comes through this map.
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
        // Keys are listed roughly in menu and editor order. Order has no effect, since put on a
        // map only replaces by key.
        strings.put("achievements", "実績");
    }

}
