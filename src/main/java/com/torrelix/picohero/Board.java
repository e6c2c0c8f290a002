/*
 * Stores player settings and progress in the libGDX Preferences store named by PREFERENCES_NAME,
 * with each static method reading or writing one key or a family of keys built from world, level
 * and mission numbers. Every setter flushes at once, so a change is on disk before the next call.
 * Keys written by setLevelDone and setMissionDone are the same ones that isLevelUnlocked,
 * countMissionsDone and clearLevelProgress later read, scan or remove, so their formats must stay
 * identical across those methods. Getters return a fixed default when a key is missing.
 */
package com.torrelix.picohero;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.Iterator;
import java.util.Map;

public abstract class Board
{
    /**
     * Every method opens the store by this name, so changing it points all of them at a different
     * store and leaves earlier saved progress unread.
     */
    public static final String PREFERENCES_NAME = "AppPreferences";

    public static void setInternalVersionCode(int versionCode) {
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        prefs.putInteger("internal_version_code", versionCode);
        prefs.flush();
    }

    /**
     * The contains check makes this a write-once value: the first call stores Utils.now(), and
     * later calls return without touching it.
     */
    public static void ensureInstallTime() {
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        if (prefs.contains("install_time")) return;
        prefs.putLong("install_time", Utils.now());
        prefs.flush();
    }

    public static void setLanguageId(int languageId) {
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        prefs.putInteger("language_id", languageId);
        prefs.flush();
    }

    /**
     * A stored id always wins. The fallback is computed but never written back, so every call
     * recomputes it until setLanguageId has run.
     */
    public static int getLanguageId() {
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        if (prefs.contains("language_id")) {
            return prefs.getInteger("language_id", 0);
        } else {
            // No stored language yet: fall back to the default language
            int languageId = FrenchTranslations.indexOfLanguage(FrenchTranslations.getDefaultLanguageCode());
            return languageId;
        }
    }

    final static void setSoundOn(boolean isOn) {
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        prefs.putBoolean("is_sound_on", isOn);
        prefs.flush();
    }

    /**
     * Defaults to true, so sound is on before the player has ever changed the setting; isMusicOn
     * follows the same rule.
     */
    final static boolean isSoundOn() {
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        return prefs.getBoolean("is_sound_on", true);
    }

    final static void setMusicOn(boolean isOn) {
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        prefs.putBoolean("is_music_on", isOn);
        prefs.flush();
    }

    final static boolean isMusicOn() {
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        return prefs.getBoolean("is_music_on", true);
    }

    /**
     * These hint and page flags are one-way: the methods here only ever set them to true and never
     * clear them, and the readers default to false.
     */
    final static void setHasFlippedPages() {
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        prefs.putBoolean("has_flipped_pages", true);
        prefs.flush();
    }

    final static boolean hasFlippedPages() {
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        return prefs.getBoolean("has_flipped_pages", false);
    }

    final static void setHasSeenHoldToReloadHint() {
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        prefs.putBoolean("has_seen_hold_to_reload_hint", true);
        prefs.flush();
    }

    final static boolean hasSeenHoldToReloadHint() {
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        return prefs.getBoolean("has_seen_hold_to_reload_hint", false);
    }

    final static void setHasSeenHoldToDeployHint() {
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        prefs.putBoolean("has_seen_hold_to_deploy_hint", true);
        prefs.flush();
    }

    final static boolean hasSeenHoldToDeployHint() {
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        return prefs.getBoolean("has_seen_hold_to_deploy_hint", false);
    }

    public static void setMissionDone(int worldId, int levelId, int missionId) {
        // Key format example: world 1, level 12, mission 3 gives "is_mission_done_1_12_3";
        // countMissionsDone and clearLevelProgress rebuild this same prefix.
        String key = "is_mission_done_" + worldId + "_" + levelId + "_" + missionId;
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        prefs.putBoolean(key, true);
        prefs.flush();
    }

    public static boolean isMissionDone(int worldId, int levelId, int missionId) {
        String key = "is_mission_done_" + worldId + "_" + levelId + "_" + missionId;
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        return prefs.getBoolean(key, false);
    }

    /**
     * Counts live under their own key family and are overwritten, not added to, so callers must
     * pass the new total.
     */
    public static void setMissionDoneCount(int worldId, int levelId, int missionId, int doneCount) {
        String key = "mission_done_count_" + worldId + "_" + levelId + "_" + missionId;
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        prefs.putInteger(key, doneCount);
        prefs.flush();
    }

    public static int getMissionDoneCount(int worldId, int levelId, int missionId) {
        String key = "mission_done_count_" + worldId + "_" + levelId + "_" + missionId;
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        return prefs.getInteger(key, 0);
    }

    /**
     * Walks every key in the store and counts those whose name starts with the mission prefix plus
     * the world id. It counts names rather than reading values; setMissionDone only stores true,
     * and clearLevelProgress removes keys instead of setting them false.
     */
    public static int countMissionsDone(int worldId) {
        int total = 0;
        Map<String, ?> map = Gdx.app.getPreferences(PREFERENCES_NAME).get();
        Iterator<String> iter = (Iterator<String>)map.keySet().iterator();
        while (iter.hasNext()) {
            String element = iter.next();
            if (element.startsWith("is_mission_done_" + worldId)) {
                total++;
            }
        }
        return total;
    }

    public static boolean isLevelUnlocked(int worldId, int levelId) {
        // This bypasses every rule below. GameState's static initializer sets flagFour to true
        // only for MODE_THREE and MODE_FOUR.
        if (GameState.flagFour) return true;

        boolean result = false;

        // Level 1 of any world is open, and so is every level of world 2. Worlds other than 0, 1
        // and 2 fall through with result false.
        if ((levelId == 1) || (worldId == 2)) {
            result = true;
        } else {
            Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
            if (worldId == 0) {
                // Count number of levels done in this world
                int doneCount = 0;
                // Counts done levels with an index below levelId, starting from 0. Example: with
                // levels 1 and 2 done, doneCount is 2, so levelId 5 (5 ≤ 2+3) is unlocked and
                // levelId 6 is locked.
                for (int i = 0; i < levelId; i++) {
                    String key = "is_level_done_" + worldId + "_" + i;
                    if (prefs.getBoolean(key, false)) doneCount++;
                }
                // With nothing done in world 0, every level above 1 stays locked; level 1 was
                // already let through above.
                if (doneCount == 0) {
                    // When no level(s) is/are done yet
                    result = false;
                } else {
                    // Allow at most three levels beyond the number already done
                    if (levelId > (doneCount + 3)) {
                        result = false;
                    } else {
                        result = true;
                    }
                }
            } else if (worldId == 1) {
                // In world 1, each level needs the one before it to be done, except levels 5, 9,
                // 13 and so on up to 49, which are always open. From 50 to 62 the chain is
                // strictly sequential, and any other levelId, such as 0, a negative number or
                // anything above 62, is locked.
                if (levelId == 2) result = prefs.getBoolean("is_level_done_1_1", false);
                else if (levelId == 3) result = prefs.getBoolean("is_level_done_1_2", false);
                else if (levelId == 4) result = prefs.getBoolean("is_level_done_1_3", false);
                else if (levelId == 5) result = true;
                else if (levelId == 6) result = prefs.getBoolean("is_level_done_1_5", false);
                else if (levelId == 7) result = prefs.getBoolean("is_level_done_1_6", false);
                else if (levelId == 8) result = prefs.getBoolean("is_level_done_1_7", false);
                else if (levelId == 9) result = true;
                else if (levelId == 10) result = prefs.getBoolean("is_level_done_1_9", false);
                else if (levelId == 11) result = prefs.getBoolean("is_level_done_1_10", false);
                else if (levelId == 12) result = prefs.getBoolean("is_level_done_1_11", false);
                else if (levelId == 13) result = true;
                else if (levelId == 14) result = prefs.getBoolean("is_level_done_1_13", false);
                else if (levelId == 15) result = prefs.getBoolean("is_level_done_1_14", false);
                else if (levelId == 16) result = prefs.getBoolean("is_level_done_1_15", false);
                else if (levelId == 17) result = true;
                else if (levelId == 18) result = prefs.getBoolean("is_level_done_1_17", false);
                else if (levelId == 19) result = prefs.getBoolean("is_level_done_1_18", false);
                else if (levelId == 20) result = prefs.getBoolean("is_level_done_1_19", false);
                else if (levelId == 21) result = true;
                else if (levelId == 22) result = prefs.getBoolean("is_level_done_1_21", false);
                else if (levelId == 23) result = prefs.getBoolean("is_level_done_1_22", false);
                else if (levelId == 24) result = prefs.getBoolean("is_level_done_1_23", false);
                else if (levelId == 25) result = true;
                else if (levelId == 26) result = prefs.getBoolean("is_level_done_1_25", false);
                else if (levelId == 27) result = prefs.getBoolean("is_level_done_1_26", false);
                else if (levelId == 28) result = prefs.getBoolean("is_level_done_1_27", false);
                else if (levelId == 29) result = true;
                else if (levelId == 30) result = prefs.getBoolean("is_level_done_1_29", false);
                else if (levelId == 31) result = prefs.getBoolean("is_level_done_1_30", false);
                else if (levelId == 32) result = prefs.getBoolean("is_level_done_1_31", false);
                else if (levelId == 33) result = true;
                else if (levelId == 34) result = prefs.getBoolean("is_level_done_1_33", false);
                else if (levelId == 35) result = prefs.getBoolean("is_level_done_1_34", false);
                else if (levelId == 36) result = prefs.getBoolean("is_level_done_1_35", false);
                else if (levelId == 37) result = true;
                else if (levelId == 38) result = prefs.getBoolean("is_level_done_1_37", false);
                else if (levelId == 39) result = prefs.getBoolean("is_level_done_1_38", false);
                else if (levelId == 40) result = prefs.getBoolean("is_level_done_1_39", false);
                else if (levelId == 41) result = true;
                else if (levelId == 42) result = prefs.getBoolean("is_level_done_1_41", false);
                else if (levelId == 43) result = prefs.getBoolean("is_level_done_1_42", false);
                else if (levelId == 44) result = prefs.getBoolean("is_level_done_1_43", false);
                else if (levelId == 45) result = true;
                else if (levelId == 46) result = prefs.getBoolean("is_level_done_1_45", false);
                else if (levelId == 47) result = prefs.getBoolean("is_level_done_1_46", false);
                else if (levelId == 48) result = prefs.getBoolean("is_level_done_1_47", false);
                else if (levelId == 49) result = true;
                else if (levelId == 50) result = prefs.getBoolean("is_level_done_1_49", false);
                else if (levelId == 51) result = prefs.getBoolean("is_level_done_1_50", false);
                else if (levelId == 52) result = prefs.getBoolean("is_level_done_1_51", false);
                else if (levelId == 53) result = prefs.getBoolean("is_level_done_1_52", false);
                else if (levelId == 54) result = prefs.getBoolean("is_level_done_1_53", false);
                else if (levelId == 55) result = prefs.getBoolean("is_level_done_1_54", false);
                else if (levelId == 56) result = prefs.getBoolean("is_level_done_1_55", false);
                else if (levelId == 57) result = prefs.getBoolean("is_level_done_1_56", false);
                else if (levelId == 58) result = prefs.getBoolean("is_level_done_1_57", false);
                else if (levelId == 59) result = prefs.getBoolean("is_level_done_1_58", false);
                else if (levelId == 60) result = prefs.getBoolean("is_level_done_1_59", false);
                else if (levelId == 61) result = prefs.getBoolean("is_level_done_1_60", false);
                else if (levelId == 62) result = prefs.getBoolean("is_level_done_1_61", false);
                else result = false;
            }
        }

        return result;
    }

    public static boolean isLevelDone(int worldId, int levelId) {
        String key = "is_level_done_" + worldId + "_" + levelId;
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        return prefs.getBoolean(key, false);
    }

    /**
     * This writes the same "is_level_done_" key that isLevelUnlocked reads and clearLevelProgress
     * removes.
     */
    public static void setLevelDone(int worldId, int levelId) {
        String key = "is_level_done_" + worldId + "_" + levelId;
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        prefs.putBoolean(key, true);
        prefs.flush();
    }

    final static int getCustomCardIndex() {
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        return prefs.getInteger("custom_card_index", 0);
    }

    final static void incrementCustomCardIndex() {
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        // Reads the current value through getCustomCardIndex (0 when unset) and stores it plus
        // one, so the first call stores 1.
        prefs.putInteger("custom_card_index", getCustomCardIndex() + 1);
        prefs.flush();
    }

    final static void resetCustomCardIndex() {
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        prefs.putInteger("custom_card_index", 0);
        prefs.flush();
    }

    /**
     * With nothing stored, "".split(",") returns a one-element array holding an empty string, so
     * callers see a length of 1, not 0.
     */
    final static String[] getCustomCardList() {
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        return prefs.getString("custom_card_list", "").split(",");
    }

    /**
     * Keeps the list as comma-joined numbers without checking for duplicates. Example: adding 7 to
     * an empty list gives "7", and then adding 12 gives "7,12".
     */
    final static void addCustomCard(int card) {
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        String value = prefs.getString("custom_card_list", "");
        if (value.equals("")) {
            value = String.valueOf(card);
        } else {
            value = value + "," + card;
        }
        prefs.putString("custom_card_list", value);
        prefs.flush();
    }

    /**
     * Rebuilds the list while skipping every entry equal to card, so all duplicates go in one call
     * and the order of the rest is kept. Example: "7,12,7" with card 7 becomes "12". An empty list
     * returns without writing.
     */
    final static void removeCustomCard(int card) {
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        String value = prefs.getString("custom_card_list", "");
        if (value.equals("")) return;
        String[] cards = value.split(",");
        String result = "";
        for (String c : cards) {
            if (!c.equals(String.valueOf(card))) {
                if (result.equals("")) {
                    result = c;
                } else {
                    result = result + "," + c;
                }
            }
        }
        prefs.putString("custom_card_list", result);
        prefs.flush();
    }

    // Removes the stored level and mission progress of a level in world 2
    final static void clearLevelProgress(int levelId) {
        Preferences prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        // Only missions 1 to 3 are cleared, matching the mission ids this method knows about. Each
        // removal is guarded by contains, so absent keys are skipped.
        if (prefs.contains("is_level_done_2_" + levelId))
            prefs.remove("is_level_done_2_" + levelId);
        if (prefs.contains("is_mission_done_2_" + levelId + "_1"))
            prefs.remove("is_mission_done_2_" + levelId + "_1");
        if (prefs.contains("is_mission_done_2_" + levelId + "_2"))
            prefs.remove("is_mission_done_2_" + levelId + "_2");
        if (prefs.contains("is_mission_done_2_" + levelId + "_3"))
            prefs.remove("is_mission_done_2_" + levelId + "_3");
        if (prefs.contains("mission_done_count_2_" + levelId + "_1"))
            prefs.remove("mission_done_count_2_" + levelId + "_1");
        if (prefs.contains("mission_done_count_2_" + levelId + "_2"))
            prefs.remove("mission_done_count_2_" + levelId + "_2");
        if (prefs.contains("mission_done_count_2_" + levelId + "_3"))
            prefs.remove("mission_done_count_2_" + levelId + "_3");
        // A single flush at the end writes all of the removals together.
        prefs.flush();
    }
}
