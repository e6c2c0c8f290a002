package com.torrelix.picohero;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import java.util.List;

public class BoardScreen {

    /**
     * The screen holds exactly one of these states at a time, stored in phase.
     */
    enum Phase { EMPTY, FIRST, EXIT_MENU, DELETE_CONFIRM, CLOSING, LANGUAGE }

    Color[] colors;
    Color[] highlightColors;
    Phase phase;
    Tween pulseTween;
    Tween fadeTweenC;
    Tween closeButton;
    Tween playButton;
    Tween logoSprite;
    Tween arrowSprite;
    Tween languageFlagAnim;
    Tween fadeTweenB;
    Tween cardTween1;
    Tween cardTween2;
    Tween row1Fade;
    Tween cameraZoom;
    Tween cursorSprite;
    Tween emitterOne, emitterTwo;
    Tween cameraFade;
    Tween cardTween;
    Tween settingsButton;
    Tween[] anchors;
    boolean[] checked;
    List<MenuCard> ballsTop, ballsMid, ballsBottom;
    float[] lightLevels;
    PerspectiveCamera camera;

    List<Burst> particles;

    int selectedIndex;
    int animFrame;
    int hitCount;
    int maxCombo;
    int chainLength;
    int bestChain;
    int bestScore;
    int comboCount;
    int cardPhase;
    int levelIndex;
    int gemCount;
    int coinCount;
    int keyCount;
    int loadingFrames;
    int stage;

    boolean hasChanged;
    boolean dialogOpen;
    boolean introDone;
    boolean musicOn;
    boolean hardMode;
    boolean flipHintsHidden;
    boolean dealing;
    boolean locked;
    boolean finished;
    boolean cuePending;
    boolean canTap;
    boolean animating;
    boolean cursorHidden;
    boolean centerHit;
    boolean bonusActive;
    boolean exitRequested;
    boolean farLeftHit;
    boolean farRightHit;
    boolean isInvincible;
    boolean soundOn;
    boolean paused;
    boolean menuVisible;
    boolean loaded;
    boolean dragging;
    boolean touchDown;
    boolean swiping;
    boolean fadingIn;
    boolean fadingOut;
    boolean showingDialog;
    boolean ready;
    boolean scrolling;

    float fadeAlpha2;
    float angle;
    float cameraFar;

    /**
     * Fixed tile size of 44 by 62, a width-to-height ratio of 22:31; both are final, so every use
     * of them shares the same footprint.
     */
    private final int tileWidth = 44;
    private final int tileHeight = 62;
    /**
     * These link strings are public and final, so other classes can read them but never reassign
     * them; editing one here changes it wherever it is read.
     */
    public final String privacyPolicyUrl = "https://studio.example/privacy-policy";
    public final String gameSiteUrl = "https://game.example";
    public final String studioUrl = "https://studio.example";
    public final String facebookUrl = "https://www.facebook.com/examplestudio";
    public final String twitterUrl = "https://twitter.com/ExampleStudio";
    public final String redditUrl = "https://www.reddit.com/r/ExampleGame";

    /**
     * innerPadding is exactly twice outerMargin (14 = 2 × 7); both are final and can only change
     * here.
     */
    final int innerPadding = 14;
    final int outerMargin = 7;

}
