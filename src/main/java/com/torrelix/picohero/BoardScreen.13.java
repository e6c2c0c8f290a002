package com.torrelix.picohero;

public class BoardScreen {
    float angle;
    int stage;

    /**
     * Maps a button to its idle sprite. Any button not listed here, null included, gets
     * BLANK_IDLE, since == comparison never throws on null.
     */
    public Assets2.SpriteRegion toSpriteReleased(TileMap.Button button) {
        if (button == TileMap.Button.LEFT) return Assets2.SpriteRegion.LEFT_IDLE;
        if (button == TileMap.Button.RIGHT) return Assets2.SpriteRegion.RIGHT_IDLE;
        if (button == TileMap.Button.UP) return Assets2.SpriteRegion.UP_IDLE;
        if (button == TileMap.Button.DOWN) return Assets2.SpriteRegion.DOWN_IDLE;
        if (button == TileMap.Button.A) return Assets2.SpriteRegion.A_IDLE;
        if (button == TileMap.Button.B) return Assets2.SpriteRegion.B_IDLE;
        if (button == TileMap.Button.START) return Assets2.SpriteRegion.START_IDLE;
        return Assets2.SpriteRegion.BLANK_IDLE;
    }

    /**
     * Mirror of toSpriteReleased: each listed button maps to its PRESSED region. Keep both methods
     * in step when a button is added, or the new button falls through to BLANK_PRESSED.
     */
    public Assets2.SpriteRegion toSpritePressed(TileMap.Button button) {
        if (button == TileMap.Button.LEFT) return Assets2.SpriteRegion.LEFT_PRESSED;
        if (button == TileMap.Button.RIGHT) return Assets2.SpriteRegion.RIGHT_PRESSED;
        if (button == TileMap.Button.UP) return Assets2.SpriteRegion.UP_PRESSED;
        if (button == TileMap.Button.DOWN) return Assets2.SpriteRegion.DOWN_PRESSED;
        if (button == TileMap.Button.A) return Assets2.SpriteRegion.A_PRESSED;
        if (button == TileMap.Button.B) return Assets2.SpriteRegion.B_PRESSED;
        if (button == TileMap.Button.START) return Assets2.SpriteRegion.START_PRESSED;
        return Assets2.SpriteRegion.BLANK_PRESSED;
    }

    /**
     * Pages forward by one from stage, or by two when angle exceeds 90.
     */
    public final void onNextClicked() {
        // Skips one extra page once the angle is past 90 degrees
        drawPage(stage + 1 + (angle > 90.0F ? 1 : 0), -0.25F);
    }
}
