package com.torrelix.picohero;
import java.util.Map;

/**
 * Holds one shared string table and language selection for the whole program, since every member
 * is static.
 */
public abstract class FrenchTranslations
{
	private static Map<String, String> strings;

	private static Assets2.SpriteRegion language;

	/**
	 * Each key written here replaces the value set by loadEnglishStrings. Any key not written here
	 * keeps that earlier value, so a partial list still gives full coverage. Calling this again
	 * redoes the load and the overwrite, so the end state is the same.
	 */
	public static void loadStrings2()
	{
		// Load the base strings first, then replace them with the Korean ones
		loadEnglishStrings();

		// Set after the base load, so this value wins over anything loadEnglishStrings may assign
		// to the same field.
		language = Assets2.SpriteRegion.SULBAN;

		// "ko" is the ISO 639-1 code for Korean, matching the text stored below.
		strings.put("languageString", "ko");
		strings.put("adventure", "어드벤처");
		strings.put("my_levels", "나의 레벨");
		strings.put("training", "트레이닝");
		strings.put("extras", "기타");
		strings.put("settings", "설정");
		strings.put("language", "언어");
		strings.put("music", "음악");
		strings.put("sound", "사운드");
		strings.put("on", "켬");
		strings.put("off", "끔");
		// One phrase is split across two keys. The trailing space in part 1 is needed so the two
		// parts stay separated when shown together.
		strings.put("swipe_to_flip_page_1", "스와이프하여 ");
		strings.put("swipe_to_flip_page_2", "페이지 넘기기");
		strings.put("swipe_to_walk", "스와이프하여 걷기");

		strings.put("hold_to_reload", "길게 눌러 다시 로드하기");
		strings.put("hold_to_deploy", "길게 눌러 배포하기");

		strings.put("weapons", "무기");
		strings.put("weapon_none", "없음");
		strings.put("weapon_pistol", "권총");
		// Short and full weapon names are kept as separate keys even where the text is the same,
		// so either can be changed without affecting the other.
		strings.put("weapon_pistol_short", "권총");
		strings.put("weapon_shotgun", "샷건");
		strings.put("weapon_shotgun_short", "샷건");
		strings.put("weapon_machine_gun", "우지");
		strings.put("weapon_machine_gun_short", "우지");
		strings.put("weapon_minigun", "미니건");
		strings.put("weapon_minigun_short", "미니건");
		strings.put("weapon_plasma_gun", "플라스마 건");
		strings.put("weapon_plasma_gun_short", "플라스마 건");
		strings.put("weapon_laser_gun", "레이저 건");
		strings.put("weapon_laser_gun_short", "레이저 건");
		strings.put("weapon_flamethrower", "화염 방사기");
		strings.put("weapon_flamethrower_short", "화염 방사기");
		strings.put("weapon_grenade_launcher", "유탄 발사기");
		strings.put("weapon_grenade_launcher_short", "유탄 발사기");
		strings.put("weapon_rocket_launcher", "바주카포");
		strings.put("weapon_rocket_launcher_short", "바주카포");
		strings.put("weapon_dynamite", "다이너마이트");
		strings.put("weapon_dynamite_short", "다이너마이트");
		strings.put("weapon_grenade", "수류탄");
		strings.put("weapon_grenade_short", "수류탄");

		strings.put("item_coin", "코인");
		strings.put("item_medikit", "구급함");
		strings.put("item_slow_motion_pill", "슬로 모션 약");
		strings.put("item_magnet", "자석");
		strings.put("item_access_card_blue", "파란색 출입 카드");
		strings.put("item_access_card_green", "녹색 출입 카드");
		strings.put("item_access_card_red", "빨간색 출입 카드");
		strings.put("item_seed", "시드");

		strings.put("missions", "미션");
		strings.put("level_completed", "레벨 완료!");
		strings.put("level_failed", "레벨 실패!");
		strings.put("continue?", "계속하겠습니까?");
		strings.put("yes!", "예!");
		strings.put("mission_rescue_friend", "친구를 구출하세요");
		strings.put("mission_get_to_the_goal", "목표에 도달하세요");
		// The "[1]" token must stay exactly as written in these mission strings. Korean word order
		// puts it at the front, before the counter word.
		strings.put("mission_plant_tree", "[1]그루의 나무 심기");
		strings.put("mission_destroy_crate", "[1]개의 나무상자 파괴하기");
		strings.put("mission_collect_coin", "[1]개의 코인 수집하기");
		strings.put("mission_destroy_object", "[1]개의 물체 파괴하기");
		strings.put("mission_defeat_boss", "보스 물리치기");

		strings.put("help!", "도와주세요!");

		strings.put("full", "가득참");
		strings.put("reloading", "다시 로드하는 중");

		strings.put("tiles", "타일");
		strings.put("grass", "풀");
		strings.put("water", "물");
		strings.put("lava", "용암");
		strings.put("concrete", "콘크리트");
		strings.put("sand", "모래");
		strings.put("soil", "흙");
		strings.put("brick_wall", "벽돌 벽");
		strings.put("tree_base", "나무를 위한 구덩이");
		strings.put("cliff", "절벽");
		strings.put("street", "거리");
		strings.put("sidewalk", "보도");
		strings.put("gully", "도랑");
		strings.put("fence", "담장");
		strings.put("spikes", "대못");
		strings.put("moving_spikes", "움직이는 대못");
		strings.put("freeze_time", "시간 정지시키기");
		strings.put("door", "문");
		strings.put("arrow", "화살");

		strings.put("virtual", "가상");
		strings.put("virtual_wall", "가상의 벽");

		// "none" and "weapon_none" are separate keys that happen to hold the same text.
		strings.put("none", "없음");

		strings.put("enemies", "적");
		// "enemies" and "enemy" both map to the same word because Korean nouns usually do not mark
		// plural.
		strings.put("enemy", "적");
		strings.put("unarmed", "비무장");

		strings.put("items", "물체");

		strings.put("parameters", "매개 변수");

		strings.put("crate", "나무상자");
		strings.put("crate_explosive", "나무상자(폭발물)");
		strings.put("barrel", "통");
		strings.put("barrel_explosive", "통(폭발물)");
		strings.put("music_box", "스피커");
		strings.put("hydrant", "소화전");
		strings.put("street_light", "가로등");
		strings.put("house", "집");
		strings.put("tree", "나무");

		// Three numbered keys form one block of text. Each must be present so that no line falls
		// back to the base text alone.
		strings.put("create_your_own_levels_1", "자신만의 레벨 카드를 만들어 친구들과 공유하세요.");
		strings.put("create_your_own_levels_2", "갤러리에서 레벨 카드를 불러오거나 카메라로 스캔하세요.");
		strings.put("create_your_own_levels_3", "FACEBOOK, X(TWITTER), REDDIT, LEVELCARDS.EXAMPLE에서 더 많은 레벨 카드를 얻으세요.");

		strings.put("new_level", "새 레벨");
		strings.put("gallery", "갤러리");
		strings.put("camera", "카메라");
		strings.put("level_editor", "레벨 에디터");

		strings.put("name", "이름");
		strings.put("starting_point", "출발점");
		strings.put("goal", "목표");

		strings.put("mission", "미션");
		strings.put("card_color", "카드 색깔");
		strings.put("start_ammunition", "초기 탄약");
		strings.put("selected", "선택됨");

		strings.put("green", "녹색");
		strings.put("blue", "파란색");
		strings.put("red", "빨간색");
		strings.put("orange", "주황색");
		strings.put("pink", "핑크색");
		strings.put("brown", "갈색");
		strings.put("black", "검은색");

		strings.put("dog", "개");
		strings.put("pig", "돼지");
		strings.put("chicken", "닭");
		strings.put("sheep", "양");
		strings.put("cow", "소");

		strings.put("count", "총계");

		strings.put("no_mission", "미션 없음");

		strings.put("remover", "제거기");

		strings.put("select_level_card", "레벨 카드 선택");

		strings.put("oops", "이런!");
		strings.put("no_level_card_found", "레벨 카드를 찾을 수 없습니다!");
		strings.put("please_try_again", "다시 시도하세요.");
		strings.put("ok", "확인");

		strings.put("do_you_want_to_delete_this_card", "이 레벨 카드를 제거하시겠어요?");
		strings.put("delete_card", "카드 제거");
		strings.put("no!", "아니요!");

		strings.put("do_you_want_to_quit_the_game", "이 게임에서 나가시겠어요?");

		strings.put("blobb", "블롭");
		strings.put("big_blobb", "큰 블롭");
		strings.put("robot", "로봇");

		strings.put("object", "물체");
		strings.put("object_explosive", "물체(폭발성)");

		strings.put("movement", "움직임");
		strings.put("motionless", "움직이지 않음");
		strings.put("left_right", "왼쪽-오른쪽");
		strings.put("up_down", "위-아래");

		strings.put("blue_access_card_need", "파란 출입 카드가 필요합니다");
		strings.put("green_access_card_need", "녹색 출입 카드가 필요합니다");
		strings.put("red_access_card_need", "빨간 출입 카드가 필요합니다");

		// The value is a full sentence rather than a label, so it cannot be reused as a short
		// caption.
		strings.put("update_needed", "이 레벨 카드를 플레이하려면 업데이트하세요.");
		strings.put("seed_needed", "시드가 필요합니다");
		strings.put("item_to_spawn", "생성할 아이템");

		strings.put("preparing", "준비 중...");

		strings.put("about", "정보");
		strings.put("privacy_policy", "개인정보 보호 정책");
		strings.put("open", "열기");
		strings.put("thank_you", "감사합니다");
		strings.put("starring", "주연");
		// This is the last key overwritten. Any key added to the base table after this point stays
		// untranslated until it is added here.
		strings.put("achievements", "도전 과제");
	}
}
