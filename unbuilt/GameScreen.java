/*
 * Holds a level screen's mutable state in package-private fields: score and lives, level and tile
 * sizes, hero velocity, timers and animation counters, movement, touch and game-state flags,
 * sprites and camera position. It has no methods, so the state is read and written through these
 * fields directly.
 */
package com.torrelix.picohero;

public class GameScreen {

    int score;
    int lives;
    int levelWidth;
    int levelHeight;
    int tileWidth;
    int tileHeight;
    int currentLevel;
    String levelName;
    int frameCounter;
    int velocityX;
    int velocityY;
    int jumpTimer;
    int deathTimer;
    int coins;
    int animFrame;
    int animTimer;

    boolean[] solidTiles;
    Atlas.Frame leftFrame;
    Atlas.Frame rightFrame;
    Atlas.Frame jumpFrame;

    boolean movingLeft;
    boolean movingRight;
    boolean jumping;
    boolean onGround;
    boolean facingLeft;
    boolean invulnerable;
    boolean dying;
    boolean won;
    boolean isPaused;
    boolean isGameOver;

    boolean soundOn;
    boolean musicOn;
    boolean showHud;
    boolean touchLeft;
    boolean touchRight;
    boolean touchJump;

    Sprite hero;
    Sprite background;
    Sprite foreground;
    Sprite goalMarker;
    Sprite exitMarker;

    float cameraX;
    float cameraY;
}
