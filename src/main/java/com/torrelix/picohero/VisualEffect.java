/*
 * Models one short-lived visual effect placed in scene tile coordinates. The seven-argument
 * constructor picks a sprite, tint, size, lifetime and motion from the EffectType, and the three
 * shorter constructors all delegate to it. update() advances that state by one tick, and render()
 * draws the result through the shared PicoHeroGame.batch, converting tile positions to screen
 * space with the current screen's scene origin and tileSize. Every type except TRAIL_LINE and
 * GROUND_WAVE has an update path that sets finished, either through a life countdown, an alpha
 * fade or reaching a last animation frame.
 */
package com.torrelix.picohero;

import com.badlogic.gdx.graphics.Color;

//----------------------------------------
//  VISUAL EFFECT CLASS
//----------------------------------------
public class VisualEffect {

    //---Enums---
    enum EffectType {SPARK_A, SPARK_B, SPARK_C, SPARK_D, SPARK_E, DUST_RIGHT, DUST_LEFT,
        COUNTDOWN, SPARK_SMALL, SPARK_CHIP, SPARK_WOBBLE, SPARK_ARC, TRAIL, TRAIL_LINE,
        CRACK, CRACK_WIDE, FADE_MARK, GROUND_WAVE, FLASH_A, FLASH_B, FLASH_C,
        FADE_OUT, TWEEN_BURST, ICON_SPIN, ICON_SPIN_FAST, GLOW_A, GLOW_B, ITEM_01,
        ITEM_02, ITEM_03, ITEM_04, ITEM_05, ITEM_06, ITEM_07, ITEM_08, ITEM_09, ITEM_10,
        ITEM_11, ITEM_12, ITEM_13, ITEM_14, ITEM_15, ITEM_16, ITEM_17, ITEM_18, ITEM_19,
        TEXT_PLAIN, TEXT_RED}

    //---Class Variables---
    float posX, posY;
    /**
     * Per-tick velocity in tile units. Several types subtract velY from posY, so a positive velY
     * lowers posY; SPARK_WOBBLE and SPARK_ARC add both components instead.
     */
    float velX, velY;
    /**
     * Spawn anchor reused per type: sparks and dust treat limitY as the posY bound that stops
     * them, TRAIL and TRAIL_LINE keep the unshifted spawn point here, and GROUND_WAVE oscillates
     * around limitY.
     */
    float startX, limitY;
    /**
     * Second opacity factor that render() multiplies into tint.a, so types can fade either through
     * alpha or through tint.a independently.
     */
    float alpha;
    /**
     * Draw size in screen units, already scaled from pixelSize or tileSize, unlike positions which
     * are in tiles.
     */
    float size;
    /**
     * Oscillation angle for GROUND_WAVE, passed through Utils.normalizeAngle after each step.
     */
    float phase;
    Color tint;
    /**
     * Current frame drawn by render(); ICON_SPIN, ICON_SPIN_FAST and COUNTDOWN replace it during
     * update().
     */
    Assets2.SpriteRegion sprite;
    /**
     * Created only for TWEEN_BURST; every other type leaves both null, so only that type's update
     * and render branches may touch them.
     */
    Tween tweenA, tweenB;
    /**
     * Tick countdown checked with life == 0, so it must start positive for types that finish on
     * it; a type that never sets life but decrements it would go negative and not stop.
     */
    int life;
    /**
     * Tick count used by ICON_SPIN, ICON_SPIN_FAST and the text types to time frames and phase
     * changes.
     */
    int frameCounter;
    int renderKind;
    /**
     * False for COUNTDOWN, FADE_MARK, ITEM_* and the text types; render() does not consult it, it
     * is only exposed through getVisible().
     */
    boolean visible;
    /**
     * When true, render() passes a negated width to drawCenter; set randomly only for ICON_SPIN
     * and ICON_SPIN_FAST.
     */
    boolean mirrored;
    EffectType type;
    /**
     * Set true by update() when the effect has run its course and never cleared again.
     */
    boolean finished;
    /**
     * text is what render() draws; for the text types update() replaces it with outlineText at
     * frame 60.
     */
    String text, shadowText, outlineText;
    float spin;
    boolean flipped;

    //---Constructor---
    VisualEffect(float newPosX, float newPosY, EffectType newType) {
        // Passes empty strings and zero tween targets, which only the text types and TWEEN_BURST
        // would read.
        this(newPosX, newPosY, newType, "", "", 0, 0);
    }
    /**
     * Uses the same string as both text and outlineText, so the frame-60 swap in update() shows no
     * change.
     */
    VisualEffect(float newPosX, float newPosY, EffectType newType, String newText) {
        this(newPosX, newPosY, newType, newText, newText, 0, 0);
    }
    VisualEffect(float newPosX, float newPosY, EffectType newType, String newText, String newOutlineText) {
        this(newPosX, newPosY, newType, newText, newOutlineText, 0, 0);
    }
    /**
     * Sets the shared defaults first, then exactly one type branch overrides them; every enum
     * value has a branch. Each branch assigns tint, which render() reads unconditionally.
     */
    VisualEffect(float newPosX, float newPosY, EffectType newType, String newText, String newOutlineText, float tweenValueX, float tweenValueY) {
        posX = newPosX;
        posY = newPosY;
        type = newType;
        // Start at full opacity and visible; the branches below lower these only where a type
        // needs it.
        frameCounter = 0;
        alpha = 1;
        visible = true;
        if(type ==EffectType.SPARK_A) {
            renderKind = 1;
            // Lifetime is 60 plus a random offset, so it is at least 60 ticks; update() fades
            // tint.a by min(life, 60) / 60, which keeps the spark fully opaque until its last 60
            // ticks.
            life = Utils.randomInt(0, 60) + 60;
            tint = new Color(1, 1, 1, 1);
            // One of four spark frames, chosen by the random result the branches test (0 through
            // 3).
            int r = Utils.randomInt(0, 3);
            if (r == 0) { sprite = Assets2.SpriteRegion.SPRITE_478; }
            else if (r == 1) { sprite = Assets2.SpriteRegion.SPRITE_479; }
            else if (r == 2) { sprite = Assets2.SpriteRegion.SPRITE_480; }
            else if (r == 3) { sprite = Assets2.SpriteRegion.SPRITE_481; }
            r = Utils.randomInt(0, 1);
            // Half the sparks are one screen pixel, the rest twice that.
            if (r == 0) { size = PicoHeroGame.currentScreen.pixelSize; }
            else { size = PicoHeroGame.currentScreen.pixelSize * 2; }
            // velY is randomInt(50, 150) / 1000, about 0.05 to 0.15 tiles per tick. velX is
            // centred on zero: for example randomInt gives 30, so velX = 0.03 - 0.05 = -0.02.
            velY = Utils.randomInt(50, 150) / 1000.0f;
            velX = (Utils.randomInt(0, 100) / 1000.0f) - 0.05f;
            // The spawn height becomes the bound: update() finishes the spark once posY passes
            // back beyond it.
            limitY = posY;
        }
        else if(type ==EffectType.SPARK_B) {
            renderKind = 1;
            life = Utils.randomInt(0, 60) + 60;
            tint = new Color(1, 1, 1, 1);
            int r = Utils.randomInt(0, 3);
            if (r == 0) { sprite = Assets2.SpriteRegion.SPRITE_482; }
            else if (r == 1) { sprite = Assets2.SpriteRegion.SPRITE_483; }
            else if (r == 2) { sprite = Assets2.SpriteRegion.SPRITE_484; }
            else if (r == 3) { sprite = Assets2.SpriteRegion.SPRITE_485; }
            r = Utils.randomInt(0, 1);
            if (r == 0) { size = PicoHeroGame.currentScreen.pixelSize; }
            else { size = PicoHeroGame.currentScreen.pixelSize * 2; }
            velY = Utils.randomInt(50, 150) / 1000.0f;
            velX = (Utils.randomInt(0, 100) / 1000.0f) - 0.05f;
            limitY = posY;
        }
        else if(type ==EffectType.SPARK_C) {
            renderKind = 1;
            life = Utils.randomInt(0, 60) + 60;
            tint = new Color(1, 1, 1, 1);
            int r = Utils.randomInt(0, 3);
            if (r == 0) { sprite = Assets2.SpriteRegion.SPRITE_486; }
            else if (r == 1) { sprite = Assets2.SpriteRegion.SPRITE_487; }
            else if (r == 2) { sprite = Assets2.SpriteRegion.SPRITE_488; }
            else if (r == 3) { sprite = Assets2.SpriteRegion.SPRITE_489; }
            r = Utils.randomInt(0, 1);
            if (r == 0) { size = PicoHeroGame.currentScreen.pixelSize; }
            else { size = PicoHeroGame.currentScreen.pixelSize * 2; }
            velY = Utils.randomInt(50, 150) / 1000.0f;
            velX = (Utils.randomInt(0, 100) / 1000.0f) - 0.05f;
            limitY = posY;
        }
        else if(type ==EffectType.SPARK_D) {
            renderKind = 1;
            life = Utils.randomInt(0, 60) + 60;
            tint = new Color(1, 1, 1, 1);
            int r = Utils.randomInt(0, 3);
            if (r == 0) { sprite = Assets2.SpriteRegion.SPRITE_490; }
            else if (r == 1) { sprite = Assets2.SpriteRegion.SPRITE_487; }
            else if (r == 2) { sprite = Assets2.SpriteRegion.SPRITE_488; }
            else if (r == 3) { sprite = Assets2.SpriteRegion.SPRITE_491; }
            r = Utils.randomInt(0, 1);
            if (r == 0) { size = PicoHeroGame.currentScreen.pixelSize; }
            else { size = PicoHeroGame.currentScreen.pixelSize * 2; }
            velY = Utils.randomInt(50, 150) / 1000.0f;
            velX = (Utils.randomInt(0, 100) / 1000.0f) - 0.05f;
            limitY = posY;
        }
        else if(type ==EffectType.SPARK_E) {
            renderKind = 1;
            life = Utils.randomInt(0, 60) + 60;
            tint = new Color(1, 1, 1, 1);
            int r = Utils.randomInt(0, 3);
            if (r == 0) { sprite = Assets2.SpriteRegion.SPRITE_492; }
            else if (r == 1) { sprite = Assets2.SpriteRegion.SPRITE_493; }
            else if (r == 2) { sprite = Assets2.SpriteRegion.SPRITE_494; }
            else if (r == 3) { sprite = Assets2.SpriteRegion.SPRITE_495; }
            r = Utils.randomInt(0, 1);
            if (r == 0) { size = PicoHeroGame.currentScreen.pixelSize; }
            else { size = PicoHeroGame.currentScreen.pixelSize * 2; }
            velY = Utils.randomInt(50, 150) / 1000.0f;
            velX = (Utils.randomInt(0, 100) / 1000.0f) - 0.05f;
            limitY = posY;
        }
        else if(type ==EffectType.DUST_RIGHT || type ==EffectType.DUST_LEFT) {
            renderKind = 0;
            // Lives 120 ticks plus a random offset, longer than sparks, and fades only during its
            // last 60 ticks.
            life = Utils.randomInt(0, 60) + 120;
            tint = new Color(0.2f, 0.2f, 0.2f, 1);
            sprite = Assets2.SpriteRegion.SPRITE_1;
            size = PicoHeroGame.currentScreen.pixelSize;
            velY = Utils.randomInt(20, 30) / 1000.0f;
            // velX is positive here and is negated below for DUST_LEFT, so the two types are
            // mirror images.
            velX = Utils.randomInt(50, 60) / 1000.0f;
            if(type ==EffectType.DUST_LEFT) { velX *= -1.0f; }
            // limitY sits 0.25 to 0.5 tiles past the spawn posY. update() moves the particle only
            // while posY <= limitY, so once it passes this bound it stays put and keeps fading.
            limitY = posY + (Utils.randomInt(25, 50) / 100.0f);
        }
        else if(type ==EffectType.COUNTDOWN) {
            renderKind = 0;
            // Starts on SPRITE_414 at 0.7 opacity; update() swaps frames at life 15, 10 and 5,
            // giving four frames of five ticks each over the 20-tick life.
            tint = new Color(1, 1, 1, 0.7f);
            sprite = Assets2.SpriteRegion.SPRITE_414;
            size = PicoHeroGame.currentScreen.pixelSize * 14;
            life = 20;
            posY -= 0.8f;
            visible = false;
        }
        else if(type ==EffectType.SPARK_SMALL) {
            renderKind = 1;
            int r = Utils.randomInt(0, 1);
            tint = new Color(1, 1, 1, 1);
            if(r == 0) { sprite = Assets2.SpriteRegion.SPRITE_496; }
            else if(r == 1) { sprite = Assets2.SpriteRegion.SPRITE_1; }
            size = PicoHeroGame.currentScreen.pixelSize;
            // Stationary and gone after five update() calls.
            life = 5;
            posY -= 0.6f;
            // The offset is -2 to +2 steps of 1 / tilePixels (one sprite pixel), spreading spawns around the hit point.
            posX += (Utils.randomInt(0, 4) - 2) / PicoHeroGame.currentScreen.tilePixels;
            posY += (Utils.randomInt(0, 4) - 2) / PicoHeroGame.currentScreen.tilePixels;
        }
        else if(type ==EffectType.SPARK_CHIP) {
            renderKind = 1;
            int r = Utils.randomInt(0, 1);
            tint = new Color(1, 1, 1, 1);
            if(r == 0) { sprite = Assets2.SpriteRegion.SPRITE_496; }
            else if(r == 1) { sprite = Assets2.SpriteRegion.SPRITE_1; }
            size = PicoHeroGame.currentScreen.pixelSize;
            life = 5;
            // The half-tile shift on both axes moves the spawn point before the small random nudge
            // below.
            posX -= 0.5f;
            posY -= 0.5f;
            // The offset is 0 or 1 step of 1 / tilePixels after the half-cell shift.
            posX += Utils.randomInt(0, 1) / PicoHeroGame.currentScreen.tilePixels;
            posY += Utils.randomInt(0, 1) / PicoHeroGame.currentScreen.tilePixels;
        }
        else if(type ==EffectType.SPARK_WOBBLE) {
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            int r = Utils.randomInt(0, 1);
            if(r == 0) { sprite = Assets2.SpriteRegion.SPRITE_497; }
            else if(r == 1) { sprite = Assets2.SpriteRegion.SPRITE_1; }
            size = PicoHeroGame.currentScreen.pixelSize;
            // Lives 30 to 60 ticks; update() multiplies both velocity components by 0.95 each
            // tick, so the particle slows steadily.
            life = Utils.randomInt(30, 60);
            // a is a multiple of 6 between 0 and 360 and is passed straight to Math.sin/Math.cos.
            double a = (Utils.randomInt(0, 60) * 6.0f) ;
            // The trig result is multiplied by PI / 180 and then by 3 * k / 5 with k from 3 to 8,
            // so each component is at most about 3 * 0.01745 * 8 / 5 ≈ 0.084 tiles per tick.
            velX = 3.0f * ((float)((Math.sin(a) * Math.PI) / 180));
            velX *= Utils.randomInt(3, 8);
            velX /= 5.0f;
            velY = 3.0f * ((float)((Math.cos(a) * Math.PI) / 180));
            velY *= Utils.randomInt(3, 8);
            velY /= 5.0f;
        }
        else if(type ==EffectType.SPARK_ARC) {
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_498;
            size = PicoHeroGame.currentScreen.pixelSize;
            life = Utils.randomInt(10, 30);
            // a starts in the range -60 to 60 and is then passed through Utils.normalizeAngle
            // before use.
            double a = Utils.randomInt(0, 120) - 60;
            a = Utils.normalizeAngle((float) a);
            // Same speed scaling as SPARK_WOBBLE, but update() does not damp this velocity, so the
            // particle moves in a straight line until its 10 to 30 ticks run out.
            velX = 3.0f * ((float)((Math.sin(a) * Math.PI) / 180));
            velX *= Utils.randomInt(3, 8);
            velX /= 5.0f;
            velY = 3.0f * ((float)((Math.cos(a) * Math.PI) / 180));
            velY *= Utils.randomInt(3, 8);
            velY /= 5.0f;
        }
        else if(type ==EffectType.TRAIL) {
            // posY starts one tile below the spawn while startX and limitY keep the spawn point,
            // so the outline render() draws begins two tiles tall around that point.
            posY -= 1.0f;
            startX = newPosX;
            limitY = newPosY;
            renderKind = 0;
            tint = new Color(1, 1, 1, 0.7f);
            sprite = Assets2.SpriteRegion.SPRITE_1;
            life = 200;
            // Equal speeds on both axes make the outline grow by 0.015 tiles per side each tick.
            velX = 0.015f;
            velY = 0.015f;
        }
        else if(type==EffectType.TRAIL_LINE) {
            // Only the anchor is stored; update() has no TRAIL_LINE branch, so this effect never
            // moves or finishes by itself.
            startX = newPosX;
            limitY = newPosY;
            renderKind = 0;
            tint = new Color(1, 1, 1, 0.7f);
            sprite = Assets2.SpriteRegion.SPRITE_325;
        }
        else if(type==EffectType.CRACK) {
            // Shifted half a tile; update() drifts it by velY while tint.a falls by 0.01 per tick,
            // so it lasts about 100 ticks and moves about 2.5 tiles.
            posY -= 0.5f;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_321;
            velY = 0.025f;
            size = PicoHeroGame.currentScreen.tileSize;
        }
        else if(type==EffectType.CRACK_WIDE) {
            // Identical to CRACK except for its sprites, including the SPRITE_327 overlay render()
            // adds.
            posY -= 0.5f;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_322;
            velY = 0.025f;
            size = PicoHeroGame.currentScreen.tileSize;
        }
        else if(type==EffectType.FADE_MARK) {
            // Drifts 0.01 tiles per tick at full opacity, finishing only after its 5000-tick life.
            posY -= 0.5f;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_323;
            velY = 0.01f;
            size = PicoHeroGame.currentScreen.tileSize;
            life = 5000;
            visible = false;
        }
        else if(type==EffectType.GROUND_WAVE) {
            // The resting height is stored in limitY because update() recomputes posY from it
            // every tick.
            limitY = posY;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_324;
            size = PicoHeroGame.currentScreen.tileSize;
            phase = 0;
        }
        else if(type==EffectType.FLASH_A) {
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_328;
            size = PicoHeroGame.currentScreen.pixelSize * 8;
            // Shown for exactly two update() calls.
            life = 2;
        }
        else if(type==EffectType.FLASH_B) {
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_329;
            size = PicoHeroGame.currentScreen.pixelSize * 8;
            life = 2;
        }
        else if(type==EffectType.FLASH_C) {
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_330;
            size = PicoHeroGame.currentScreen.pixelSize * 8;
            life = 2;
        }
        else if(type==EffectType.FADE_OUT) {
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_1;
            size = PicoHeroGame.currentScreen.pixelSize * 1;
            // update() subtracts 0.02 per tick, so the effect finishes after about 45 ticks.
            alpha = 0.9f;
        }
        else if(type==EffectType.TWEEN_BURST) {
            renderKind = 1;
            tint = new Color(1, 1, 1, 0.4f);
            sprite = Assets2.SpriteRegion.SPRITE_498;
            size = PicoHeroGame.currentScreen.pixelSize * 2;
            alpha = 1.0f;
            // The 120-tick life matches the 120-tick tweens, so the effect finishes on the tick
            // both tweens complete.
            life = 120;
            tweenA = new Tween(0);
            // X and Y travel from the spawn point to (tweenValueX, tweenValueY) with SMOOTHERSTEP
            // easing; render() uses the tween values, so posX and posY stay at the spawn point.
            tweenA.start(newPosX, tweenValueX, 120, Tween.Easing.SMOOTHERSTEP);
            tweenB = new Tween(0);
            tweenB.start(newPosY, tweenValueY, 120, Tween.Easing.SMOOTHERSTEP);
        }
        else if(type==EffectType.ICON_SPIN) {
            // Raised 2.2 tiles above the spawn and drawn at 30 screen pixels; update() then walks
            // the frames from SPRITE_502.
            posY -= 2.2f;
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_502;
            size = PicoHeroGame.currentScreen.pixelSize * 30;
            frameCounter = 0;
            // A coin flip makes roughly half the instances face the other way.
            mirrored = (Utils.randomInt(0, 1) == 0) ? true : false;
        }
        else if(type==EffectType.ICON_SPIN_FAST) {
            // Uses the SPRITE_533 frame run; render() draws it with a fixed height of 15 screen
            // pixels rather than size.
            posY -= 1.0f;
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_533;
            size = PicoHeroGame.currentScreen.pixelSize * 26;
            frameCounter = 0;
            mirrored = (Utils.randomInt(0, 1) == 0) ? true : false;
        }
        else if(type==EffectType.GLOW_A) {
            posY += 0.04f;
            renderKind = 1;
            // Warm near-white tint, written as 8-bit channel values divided by 255.
            tint = new Color(253/255.0f, 252/255.0f, 227/255.0f, 255/255.0f);
            sprite = Assets2.SpriteRegion.SPRITE_477;
            size = PicoHeroGame.currentScreen.pixelSize * 1;
            // Starts at 0.7 opacity; update() removes 0.03 per tick, so it lasts about 24 ticks
            // while size grows by 0.003 each tick.
            alpha = 0.7f;
            frameCounter = 0;
        }
        else if(type==EffectType.GLOW_B) {
            // Same as GLOW_A except for the vertical offset from the spawn point.
            posY -= 0.09f;
            renderKind = 1;
            tint = new Color(253/255.0f, 252/255.0f, 227/255.0f, 255/255.0f);
            sprite = Assets2.SpriteRegion.SPRITE_477;
            size = PicoHeroGame.currentScreen.pixelSize * 1;
            alpha = 0.7f;
            frameCounter = 0;
        }
        else if(type==EffectType.ITEM_01) {
            // Item sprite shown 0.75 tiles above the spawn at 8 screen pixels. update() moves it
            // 0.05 tiles per tick and fades it by 0.05, so it finishes after about 20 ticks.
            posY -= 0.75f;
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_275;
            size = PicoHeroGame.currentScreen.pixelSize * 8;
            frameCounter = 0;
            visible = false;
        }
        else if(type==EffectType.ITEM_02) {
            // Same as ITEM_01 with a different sprite; ITEM_03 through ITEM_19 repeat this
            // pattern.
            posY -= 0.75f;
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_254;
            size = PicoHeroGame.currentScreen.pixelSize * 8;
            frameCounter = 0;
            visible = false;
        }
        else if(type==EffectType.ITEM_03) {
            posY -= 0.75f;
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_251;
            size = PicoHeroGame.currentScreen.pixelSize * 8;
            frameCounter = 0;
            visible = false;
        }
        else if(type==EffectType.ITEM_04) {
            posY -= 0.75f;
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_257;
            size = PicoHeroGame.currentScreen.pixelSize * 8;
            frameCounter = 0;
            visible = false;
        }
        else if(type==EffectType.ITEM_05) {
            posY -= 0.75f;
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_260;
            size = PicoHeroGame.currentScreen.pixelSize * 8;
            frameCounter = 0;
            visible = false;
        }
        else if(type==EffectType.ITEM_06) {
            posY -= 0.75f;
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_263;
            size = PicoHeroGame.currentScreen.pixelSize * 8;
            frameCounter = 0;
            visible = false;
        }
        else if(type==EffectType.ITEM_07) {
            posY -= 0.75f;
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_266;
            size = PicoHeroGame.currentScreen.pixelSize * 8;
            frameCounter = 0;
            visible = false;
        }
        else if(type==EffectType.ITEM_08) {
            posY -= 0.75f;
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_269;
            size = PicoHeroGame.currentScreen.pixelSize * 8;
            frameCounter = 0;
            visible = false;
        }
        else if(type==EffectType.ITEM_09) {
            posY -= 0.75f;
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_218;
            size = PicoHeroGame.currentScreen.pixelSize * 8;
            frameCounter = 0;
            visible = false;
        }
        else if(type==EffectType.ITEM_10) {
            posY -= 0.75f;
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_221;
            size = PicoHeroGame.currentScreen.pixelSize * 8;
            frameCounter = 0;
            visible = false;
        }
        else if(type==EffectType.ITEM_11) {
            posY -= 0.75f;
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_224;
            size = PicoHeroGame.currentScreen.pixelSize * 8;
            frameCounter = 0;
            visible = false;
        }
        else if(type==EffectType.ITEM_12) {
            posY -= 0.75f;
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_227;
            size = PicoHeroGame.currentScreen.pixelSize * 8;
            frameCounter = 0;
            visible = false;
        }
        else if(type==EffectType.ITEM_13) {
            posY -= 0.75f;
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_230;
            size = PicoHeroGame.currentScreen.pixelSize * 8;
            frameCounter = 0;
            visible = false;
        }
        else if(type==EffectType.ITEM_14) {
            posY -= 0.75f;
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_233;
            size = PicoHeroGame.currentScreen.pixelSize * 8;
            frameCounter = 0;
            visible = false;
        }
        else if(type==EffectType.ITEM_15) {
            posY -= 0.75f;
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_236;
            size = PicoHeroGame.currentScreen.pixelSize * 8;
            frameCounter = 0;
            visible = false;
        }
        else if(type==EffectType.ITEM_16) {
            posY -= 0.75f;
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_239;
            size = PicoHeroGame.currentScreen.pixelSize * 8;
            frameCounter = 0;
            visible = false;
        }
        else if(type==EffectType.ITEM_17) {
            posY -= 0.75f;
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_242;
            size = PicoHeroGame.currentScreen.pixelSize * 8;
            frameCounter = 0;
            visible = false;
        }
        else if(type==EffectType.ITEM_18) {
            posY -= 0.75f;
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_245;
            size = PicoHeroGame.currentScreen.pixelSize * 8;
            frameCounter = 0;
            visible = false;
        }
        else if(type==EffectType.ITEM_19) {
            posY -= 0.75f;
            renderKind = 1;
            tint = new Color(1, 1, 1, 1);
            sprite = Assets2.SpriteRegion.SPRITE_248;
            size = PicoHeroGame.currentScreen.pixelSize * 8;
            frameCounter = 0;
            visible = false;
        }
        else if(type==EffectType.TEXT_PLAIN) {
            posY -= 0.75f;
            // Text effects render through the font path, so no sprite is assigned.
            renderKind = 2;
            tint = new Color(1, 1, 1, 1);
            frameCounter = 0;
            text = newText;
            // shadowText is stored alongside text; outlineText replaces text at frame 60 in
            // update().
            shadowText = newText;
            outlineText = newOutlineText;
            visible = false;
        }
        else if(type==EffectType.TEXT_RED) {
            posY -= 0.75f;
            renderKind = 2;
            // Red-orange text colour, channels given as 8-bit values divided by 255.
            tint = new Color(255/255.0f, 72/255.0f, 50/255.0f, 1);
            frameCounter = 0;
            text = newText;
            shadowText = newText;
            outlineText = newOutlineText;
            visible = false;
        }
    }

    //---Getter Methods---
    public final EffectType getType() { return type; }

    //---Update Method---
    public final void update() {
        // Advances one tick for the effect's type. The caller must stop calling it once finished
        // is true, because the life-based branches keep decrementing and the sprite-stepping
        // branches keep indexing past their last frame.
        if(type == EffectType.SPARK_A ||
                type == EffectType.SPARK_B ||
                type == EffectType.SPARK_C ||
                type == EffectType.SPARK_D ||
                type == EffectType.SPARK_E) {
            posX += velX;
            posY -= velY;
            // Constant pull on velY. Example: with velY 0.1, posY falls by 0.1, 0.0975 and so on,
            // velY reaches zero at tick 40, and posY returns to limitY around tick 81, so the
            // spark ends then unless its life runs out first.
            velY -= 0.0025f;
            life--;
            // Either bound ends the spark: passing back beyond its spawn height or reaching the
            // end of its life.
            if(posY > limitY || life == 0) { finished = true; }
            tint.a = Math.min(life, 60) / 60.0f;
        }
        else if(type == EffectType.DUST_RIGHT || type == EffectType.DUST_LEFT) {
            // Motion stops once posY passes limitY. Example: with velY 0.025, velY turns negative
            // after 10 ticks and posY then heads toward limitY; after it crosses, only the fade
            // continues.
            if(posY <= limitY) {
                posX += velX;
                posY -= velY;
                velY -= 0.0025f;
            }
            life--;
            if(life == 0) { finished = true; }
            tint.a = Math.min(life, 60) / 60.0f;
        }
        else if(type == EffectType.COUNTDOWN) {
            // Frame changes are checked before the decrement, so each of the four frames lasts
            // five ticks of the 20-tick life.
            if(life == 15) { sprite = Assets2.SpriteRegion.SPRITE_415; }
            else if(life == 10) { sprite = Assets2.SpriteRegion.SPRITE_416; }
            else if(life == 5) { sprite = Assets2.SpriteRegion.SPRITE_417; }
            life--;
            if(life == 0) { finished = true; }
        }
        else if(type == EffectType.SPARK_SMALL) {
            life--;
            if(life == 0) { finished = true; }
        }
        else if(type == EffectType.SPARK_CHIP) {
            life--;
            if(life == 0) { finished = true; }
        }
        else if(type == EffectType.SPARK_WOBBLE) {
            posX += velX;
            posY += velY;
            // Both components decay by 5% per tick, so after 30 ticks the velocity is about 21% of
            // its start.
            velX *= 0.95f;
            velY *= 0.95f;
            life--;
            if(life == 0) { finished = true; }
        }
        else if(type == EffectType.SPARK_ARC) {
            posX += velX;
            posY += velY;
            life--;
            if(life == 0) { finished = true; }
        }
        else if(type == EffectType.TRAIL) {
            posX += velX;
            posY -= velY;
            // tint.a starts at 0.7, so the outline is gone after about 70 ticks; clamping to zero
            // keeps render() from getting a negative alpha.
            tint.a = tint.a - 0.01f;
            if(tint.a <= 0.0f) {
                tint.a = 0.0f;
                finished = true;
            }
        }
        else if(type == EffectType.CRACK) {
            posY -= velY;
            // Starting at 1.0, this takes about 100 ticks to reach zero.
            tint.a = tint.a - 0.01f;
            if(tint.a <= 0.0f) {
                tint.a = 0.0f;
                finished = true;
            }
        }
        else if(type == EffectType.CRACK_WIDE) {
            posY -= velY;
            tint.a = tint.a - 0.01f;
            if(tint.a <= 0.0f) {
                tint.a = 0.0f;
                finished = true;
            }
        }
        else if(type == EffectType.FADE_MARK) {
            posY -= velY;
            life--;
            if(life == 0) { finished = true; }
        }
        else if(type == EffectType.GROUND_WAVE) {
            // posY is recomputed from limitY each tick rather than accumulated. The amplitude is 7
            // * PI / 180, about 0.122 tiles either side of the resting height.
            phase += 0.08f;
            phase = Utils.normalizeAngle(phase);
            posY = limitY + (float)((Math.sin(phase) * Math.PI) / 180) * 7;
        }
        else if(type == EffectType.FLASH_A) {
            life--;
            if(life == 0) { finished = true; }
        }
        else if(type == EffectType.FLASH_B) {
            life--;
            if(life == 0) { finished = true; }
        }
        else if(type == EffectType.FLASH_C) {
            life--;
            if(life == 0) { finished = true; }
        }
        else if(type == EffectType.FADE_OUT) {
            // Fades through alpha rather than tint.a, so render() multiplies the two together.
            alpha -= 0.02f;
            if(alpha <= 0.0f) { finished = true; }
        }
        else if(type == EffectType.TWEEN_BURST) {
            // Each tween advances once per tick; render() reads their current values, so this
            // branch must run once per frame for the burst to move.
            tweenA.update();
            tweenB.update();
            life--;
            if(life == 0) { finished = true; }
        }
        else if(type == EffectType.ICON_SPIN) {
            // step through the consecutive animation frames, one every 2 ticks
            frameCounter++;
            Assets2.SpriteRegion[] sr = Assets2.SpriteRegion.values();
            // Relies on SpriteRegion declaring the animation frames contiguously from SPRITE_502,
            // so the ordinal offset picks the next frame every two ticks; the effect finishes when
            // the frame equals SPRITE_532.
            int offset = frameCounter / 2;
            sprite = sr[Assets2.SpriteRegion.SPRITE_502.ordinal() + offset];
            if(sprite == Assets2.SpriteRegion.SPRITE_532) { finished = true; }
        }
        else if(type == EffectType.ICON_SPIN_FAST) {
            frameCounter++;
            Assets2.SpriteRegion[] sr = Assets2.SpriteRegion.values();
            // Same ordinal stepping from SPRITE_533 but one frame every five ticks, finishing when
            // the frame equals SPRITE_553.
            int offset = frameCounter / 5;
            sprite = sr[Assets2.SpriteRegion.SPRITE_533.ordinal() + offset];
            if(sprite == Assets2.SpriteRegion.SPRITE_553) { finished = true; }
        }
        else if(type == EffectType.GLOW_A ||
                type == EffectType.GLOW_B) {
            alpha -= 0.03f;
            // size grows while alpha shrinks; render() lowers the draw point by half of size, so
            // the growth also shifts the sprite.
            size += 0.003f;
            if(alpha <= 0.0f) { finished = true; }
            frameCounter++;
        }
        else if(type == EffectType.ITEM_01 ||
                type == EffectType.ITEM_02 ||
                type == EffectType.ITEM_03 ||
                type == EffectType.ITEM_04 ||
                type == EffectType.ITEM_05 ||
                type == EffectType.ITEM_06 ||
                type == EffectType.ITEM_07 ||
                type == EffectType.ITEM_08 ||
                type == EffectType.ITEM_09 ||
                type == EffectType.ITEM_10 ||
                type == EffectType.ITEM_11 ||
                type == EffectType.ITEM_12 ||
                type == EffectType.ITEM_13 ||
                type == EffectType.ITEM_14 ||
                type == EffectType.ITEM_15 ||
                type == EffectType.ITEM_16 ||
                type == EffectType.ITEM_17 ||
                type == EffectType.ITEM_18 ||
                type == EffectType.ITEM_19) {
            // All item types rise 0.05 tiles and lose 0.05 alpha per tick, finishing after about
            // 20 ticks.
            posY -= 0.05f;
            alpha -= 0.05f;
            if(alpha <= 0.0f) { finished = true; }
        }
        else if(type == EffectType.TEXT_PLAIN ||
                type == EffectType.TEXT_RED) {
            frameCounter++;
            // The text rises 0.03 tiles per tick for its first 39 ticks (about 1.17 tiles), holds
            // still, switches to outlineText at tick 60 and finishes at tick 120.
            if(frameCounter < 40) { posY -= 0.03f; }
            if(frameCounter == 60) { text = outlineText; }
            if(frameCounter == 120) { finished = true; }
        }
    }

    /**
     * Reports the flag set in the constructor; nothing in this class changes it afterwards.
     */
    public boolean getVisible() { return visible; }
    /**
     * Raw tile coordinates; for TWEEN_BURST these stay at the spawn point because the drawn
     * position comes from the tweens.
     */
    public float getX() { return posX; }
    public float getY() { return posY; }


    //---Render Method---
    public final void render() {
        // The batch colour carries tint.a times alpha, so either field can fade the effect; it is
        // reset to opaque white at the end of render().
        PicoHeroGame.batch.setColor(tint.r, tint.g, tint.b, tint.a * alpha);
        if(type == EffectType.TRAIL) {
            // TRAIL draws four thin bars around the spawn point: two vertical ones at posX and at
            // its mirror across startX, and two horizontal ones at posY and at its mirror across
            // limitY. Example: after 10 ticks posX = startX + 0.15 and posY = limitY - 1.15, so
            // each vertical bar is 2.3 tiles tall.
            RenderUtils.drawCenter(sprite, PicoHeroGame.currentScreen.scene.originX + PicoHeroGame.currentScreen.tileSize * (startX + startX -  posX) + PicoHeroGame.currentScreen.tileSize / 2 - (PicoHeroGame.currentScreen.pixelSize / 2), PicoHeroGame.currentScreen.scene.originY + PicoHeroGame.currentScreen.tileSize * posY + PicoHeroGame.currentScreen.tileSize / 2, PicoHeroGame.currentScreen.pixelSize / 2, PicoHeroGame.currentScreen.tileSize * (limitY - posY) * 2);
            RenderUtils.drawCenter(sprite, PicoHeroGame.currentScreen.scene.originX + PicoHeroGame.currentScreen.tileSize * posX + PicoHeroGame.currentScreen.tileSize / 2 + (PicoHeroGame.currentScreen.pixelSize / 2), PicoHeroGame.currentScreen.scene.originY + PicoHeroGame.currentScreen.tileSize * posY + PicoHeroGame.currentScreen.tileSize / 2, PicoHeroGame.currentScreen.pixelSize / 2, PicoHeroGame.currentScreen.tileSize * (limitY - posY) * 2);
            RenderUtils.drawCenter(sprite, PicoHeroGame.currentScreen.scene.originX + PicoHeroGame.currentScreen.tileSize * startX + PicoHeroGame.currentScreen.tileSize / 2, PicoHeroGame.currentScreen.scene.originY + PicoHeroGame.currentScreen.tileSize * posY + PicoHeroGame.currentScreen.tileSize / 2, PicoHeroGame.currentScreen.tileSize * (startX - posX) * 2 - (PicoHeroGame.currentScreen.pixelSize / 2), PicoHeroGame.currentScreen.pixelSize / 2);
            RenderUtils.drawCenter(sprite, PicoHeroGame.currentScreen.scene.originX + PicoHeroGame.currentScreen.tileSize * startX + PicoHeroGame.currentScreen.tileSize / 2, PicoHeroGame.currentScreen.scene.originY + PicoHeroGame.currentScreen.tileSize * (limitY + limitY - posY) + PicoHeroGame.currentScreen.tileSize / 2, PicoHeroGame.currentScreen.tileSize * (startX - posX) * 2 - (PicoHeroGame.currentScreen.pixelSize * 1.5f), PicoHeroGame.currentScreen.pixelSize / 2);
        }
        else if(type == EffectType.TRAIL_LINE) {
            // Drawn one tile square at the stored anchor, lowered by 0.48 tiles; its position
            // never changes.
            RenderUtils.drawCenter(sprite, PicoHeroGame.currentScreen.scene.originX + PicoHeroGame.currentScreen.tileSize * startX + PicoHeroGame.currentScreen.tileSize / 2, PicoHeroGame.currentScreen.scene.originY + PicoHeroGame.currentScreen.tileSize * (limitY - 0.48f) + PicoHeroGame.currentScreen.tileSize / 2, PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
        }
        else if(type == EffectType.TEXT_PLAIN ||
                type == EffectType.TEXT_RED) {
            // Passing null restores the batch's default shader before text is drawn.
            PicoHeroGame.batch.setShader(null);
            RenderUtils.setFontScale(1.0f);
            // Text colour goes through the font rather than the batch colour, using the same faded
            // alpha.
            RenderUtils.setFontColor(tint.r, tint.g, tint.b, tint.a * alpha);
            RenderUtils.drawTextCenter(text, PicoHeroGame.currentScreen.scene.originX + PicoHeroGame.currentScreen.tileSize * posX + PicoHeroGame.currentScreen.tileSize / 2, PicoHeroGame.currentScreen.scene.originY + PicoHeroGame.currentScreen.tileSize * posY + PicoHeroGame.currentScreen.tileSize / 2, 1.0f, false);
        }
        else if(type != EffectType.GLOW_A &&
                type != EffectType.GLOW_B &&
                type != EffectType.TWEEN_BURST &&
                type != EffectType.ICON_SPIN_FAST) {
            RenderUtils.drawCenter(sprite, PicoHeroGame.currentScreen.scene.originX + PicoHeroGame.currentScreen.tileSize * posX + PicoHeroGame.currentScreen.tileSize / 2, PicoHeroGame.currentScreen.scene.originY + PicoHeroGame.currentScreen.tileSize * posY + PicoHeroGame.currentScreen.tileSize / 2, ((mirrored) ? -1 : 1) * size, size);
        }
        else if(type == EffectType.TWEEN_BURST) {
            // Position comes from the two tweens, not from posX and posY.
            RenderUtils.drawCenter(sprite, PicoHeroGame.currentScreen.scene.originX + PicoHeroGame.currentScreen.tileSize * tweenA.getValue() + PicoHeroGame.currentScreen.tileSize / 2, PicoHeroGame.currentScreen.scene.originY + PicoHeroGame.currentScreen.tileSize * tweenB.getValue() + PicoHeroGame.currentScreen.tileSize / 2, ((mirrored) ? -1 : 1) * size, size);
        }
        else if(type == EffectType.ICON_SPIN_FAST) {
            RenderUtils.drawCenter(sprite, PicoHeroGame.currentScreen.scene.originX + PicoHeroGame.currentScreen.tileSize * posX + PicoHeroGame.currentScreen.tileSize / 2, PicoHeroGame.currentScreen.scene.originY + PicoHeroGame.currentScreen.tileSize * posY + PicoHeroGame.currentScreen.tileSize / 2, ((mirrored) ? -1 : 1) * size, PicoHeroGame.currentScreen.pixelSize * 15);
        }
        else {
            // Reached only by GLOW_A and GLOW_B; the draw point is lowered by half the growing
            // size.
            RenderUtils.drawCenter(sprite, PicoHeroGame.currentScreen.scene.originX + PicoHeroGame.currentScreen.tileSize * posX + PicoHeroGame.currentScreen.tileSize / 2, PicoHeroGame.currentScreen.scene.originY + PicoHeroGame.currentScreen.tileSize * posY + PicoHeroGame.currentScreen.tileSize / 2 - (size / 2), ((mirrored) ? -1 : 1) * size, size);
        }
        // CRACK and FADE_MARK draw an extra SPRITE_326 layer 0.4 tiles below the main sprite,
        // using the same batch colour.
        if(type == EffectType.CRACK ||
                type == EffectType.FADE_MARK) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_326, PicoHeroGame.currentScreen.scene.originX + PicoHeroGame.currentScreen.tileSize * posX + PicoHeroGame.currentScreen.tileSize / 2, PicoHeroGame.currentScreen.scene.originY + PicoHeroGame.currentScreen.tileSize * (posY - 0.4f) + PicoHeroGame.currentScreen.tileSize / 2, size, size);
        }
        else if(type == EffectType.CRACK_WIDE) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_327, PicoHeroGame.currentScreen.scene.originX + PicoHeroGame.currentScreen.tileSize * posX + PicoHeroGame.currentScreen.tileSize / 2, PicoHeroGame.currentScreen.scene.originY + PicoHeroGame.currentScreen.tileSize * (posY - 0.4f) + PicoHeroGame.currentScreen.tileSize / 2, size, size);
        }
        // Resets the batch colour so later draws by other code are not tinted or faded by this
        // effect.
        PicoHeroGame.batch.setColor(1, 1, 1, 1);
    }
}
