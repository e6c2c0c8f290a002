/*
 * Drives per-frame scripted scenes in a level, with the pair of stage and levelIndex choosing
 * which script runs. On the title stage it starts an endless up-and-down tween on heroTween.
 * Otherwise it calls init(3, 0) and fades out. In stage 3, level 0, score serves as a frame
 * counter that fires timed events: spawning three actors, panning the camera, playing sounds,
 * moving actors, and tweening spring values on the PoseAnimator. At count 2450 a fade ends the
 * sequence, calls init(0, 1) and sets introDone, so later calls take the title branch instead of
 * replaying the intro.
 */
package com.torrelix.picohero;
import java.util.List;

public class LevelScene {
    /**
     * Actor whose screen position anchors every camera pan, and whose input is disabled for the
     * whole intro.
     */
    Actor hero;
    /**
     * Set to true at the start of each camera pan in runTimeline; nothing here clears it.
     */
    boolean bossIntro;
    /**
     * Besides the three actors added during the intro, runTimeline reads indexes 6, 7 and 8, so
     * the list must already hold at least six entries before those adds.
     */
    List<Actor> sprites;
    /**
     * Together with levelIndex, picks the branch of runTimeline; stage 3 with level 0 runs the
     * frame-counted intro.
     */
    int stage;
    int levelIndex;
    TileMap grid;
    /**
     * Driven from 0 to 1 at intro frame 2450 while fading is true; its completion callback ends
     * the intro.
     */
    Tween fadeTween;
    boolean fading;

    // Camera pan tweens.
    Tween cameraXTween;
    /**
     * During pans, X is always started with equal start and end values, so it only holds position
     * while the Y tween carries the callback chain.
     */
    Tween cameraYTween;

    /**
     * Reset to 0 on the first intro frame.
     */
    int exitCountdown;
    boolean active2;
    /**
     * Used as a frame counter in stage 3, where it is incremented before every check, so the first
     * call sees 1. On the title stage it acts as a start-once flag for the bob.
     */
    int score;
    /**
     * Holds the actors and spring tweens the intro script drives; its update() runs once per intro
     * frame, before the counter advances.
     */
    PoseAnimator cast;
    /**
     * True for the span of the intro, from frame 1 until the closing fade completes.
     */
    boolean deathFinished;
    /**
     * Gates the title stage: while false, the stage redirects into the intro; once true, it runs
     * the idle bob.
     */
    boolean introDone;
    /**
     * Carries the endless 0.1 to -0.2 loop, whose callbacks restart it forever once begun.
     */
    Tween heroTween;

    /**
     * Per-frame cutscene script: the hero's idle bob on the title stage, and the
     * timed intro sequence keyed on the frame counter.
     */
    public final void runTimeline() {
        // The title branch and the stage-1 branch share the bob, but only while levelIndex is 1.
        if ((stage == 0 && levelIndex == 1 && introDone) || (stage == 1 && levelIndex == 1)) {
            // Bumping score to 1 makes later calls skip this block, so only one chain of callbacks
            // ever exists.
            if (score == 0) {
                score++;
                heroTween.start(0.1F, -0.2F, 120, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
                    @Override
                    public void onComplete() {
                        // Capturing the outer callback lets the inner one restart the first leg
                        // with it, closing a two-step loop: 0.1 to -0.2, then -0.2 to 0.1, each
                        // leg 120 units long.
                        final Tween.Callback thisStep = this;
                        heroTween.start(-0.2F, 0.1F, 120, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
                            @Override
                            public void onComplete() {
                                heroTween.start(0.1F, -0.2F, 120, Tween.Easing.SMOOTHERSTEP, thisStep);
                            }
                        });
                    }
                });
            }
        } else if (stage == 0 && levelIndex == 1 && !introDone) {
            // These arguments match the stage and level that the intro branch below tests.
            this.init(3, 0);
            fadeOut();
        } else if (stage == 3 && levelIndex == 0) {
            cast.update();
            score++;
            // Frame 1 sets up the scene: it locks hero input, shows the bars, switches music and
            // builds three non-controlled actors with 0 hit points and a speed of 400.
            if (score == 1) {
                deathFinished = true;
                hero.setInputEnabled(false);
                exitCountdown = 0;
                active2 = true;
                showCinematicBars(true);
                AudioManager.stopNonAmbientMusic();
                AudioManager.playMusic(grid.getMusicId());
                // Reset before the three spawns below; its effect on new actors lies in Actor.
                Actor.spawnCounter = 0;
                Actor head = new Actor(Actor.ActorState.IDLE);
                head.setControlled(false);
                head.setCollidable(true);
                head.setHitPoints(0);
                head.setTilePosition(10L, 5L);
                head.addAction(Weapon.WeaponType.LEVEL_17, 0);
                head.setCurrentAction(Weapon.WeaponType.LEVEL_17, true);
                head.setSpeed(400);
                head.getCurrentAction().setBurstCount(0);
                sprites.add(head);
                cast.headSway = head;
                Actor torso = new Actor(Actor.ActorState.IDLE);
                torso.setControlled(false);
                torso.setCollidable(true);
                torso.setHitPoints(0);
                torso.setTilePosition(11L, 4L);
                torso.addAction(Weapon.WeaponType.LEVEL_15, 0);
                torso.setCurrentAction(Weapon.WeaponType.LEVEL_15, true);
                torso.setSpeed(400);
                sprites.add(torso);
                cast.torsoSway = torso;
                Actor leftArm = new Actor(Actor.ActorState.IDLE);
                leftArm.setControlled(false);
                leftArm.setCollidable(true);
                leftArm.setHitPoints(0);
                leftArm.setTilePosition(10L, 3L);
                leftArm.addAction(Weapon.WeaponType.Bomb, 0);
                leftArm.setCurrentAction(Weapon.WeaponType.Bomb, true);
                leftArm.setSpeed(400);
                sprites.add(leftArm);
                cast.leftArmSway = leftArm;
                // The remaining three cast slots reuse existing sprites by fixed index, which
                // List.get rejects with IndexOutOfBoundsException if the list is too short.
                cast.rightArmSway = sprites.get(8);
                cast.leftLegSway = sprites.get(6);
                cast.rightLegSway = sprites.get(7);
            }
            // Four chained pans start here. Y goes from y to y-5, then y-5 to y-1, then y-1 to the
            // fixed value 6, then 6 to y-2, lasting 300, 300, 30 and 240 units. Each leg re-reads
            // the hero's screen position inside its callback, so a hero that has moved shifts the
            // next leg's start.
            if (score == 30) {
                bossIntro = true;
                cameraXTween.start(hero.getScreenX(), hero.getScreenX(), 300, Tween.Easing.SMOOTHERSTEP);
                cameraYTween.start(hero.getScreenY(false), hero.getScreenY(false) - 5.0F, 300, Tween.Easing.SMOOTHERSTEP,
                        new Tween.Callback() {
                            @Override
                            public void onComplete() {
                                cameraXTween.start(hero.getScreenX(), hero.getScreenX(), 300, Tween.Easing.SMOOTHERSTEP);
                                cameraYTween.start(hero.getScreenY(false) - 5.0F, hero.getScreenY(false) - 1.0F, 300,
                                        Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
                                            @Override
                                            public void onComplete() {
                                                cameraXTween.start(hero.getScreenX(), hero.getScreenX(), 30, Tween.Easing.SMOOTHERSTEP);
                                                cameraYTween.start(hero.getScreenY(false) - 1.0F, 6.0F, 30, Tween.Easing.SMOOTHERSTEP,
                                                        new Tween.Callback() {
                                                            @Override
                                                            public void onComplete() {
                                                                cameraXTween.start(hero.getScreenX(), hero.getScreenX(), 240, Tween.Easing.SMOOTHSTEP);
                                                                cameraYTween.start(6.0F, hero.getScreenY(false) - 2.0F, 240,
                                                                        Tween.Easing.SMOOTHSTEP, new Tween.Callback() {
                                                                            @Override
                                                                            public void onComplete() {
                                                                            }
                                                                        });
                                                            }
                                                        });
                                            }
                                        });
                            }
                        });
            }
            // Stuns the hero for 80 and swaps the music to the intro track.
            if (score == 540) {
                AudioManager.playSound(AudioManager.Sound.SPOTTED.ordinal());
                hero.stunTimer = 80;
                AudioManager.stopNonAmbientMusic();
                AudioManager.playMusic(AudioManager.Music.MUSIC_INTRO.ordinal());
            }
            // Exclusive window covering frames 601 through 999. Each frame, an actor moves at
            // angle 90 until its tile row reaches 19, 18 or 17, and stopMoving is then reapplied
            // on every later frame of the window.
            if (score > 600 && score < 1000) {
                if (cast.headSway.getTileY() < 19) {
                    cast.headSway.moveAlongAngle(90);
                } else {
                    cast.headSway.stopMoving();
                }
                if (cast.torsoSway.getTileY() < 18) {
                    cast.torsoSway.moveAlongAngle(90);
                } else {
                    cast.torsoSway.stopMoving();
                }
                if (cast.leftArmSway.getTileY() < 17) {
                    cast.leftArmSway.moveAlongAngle(90);
                } else {
                    cast.leftArmSway.stopMoving();
                }
            }
            // Gives the right-arm actor 2 hit points, then has the head fire at it. Fifty frames
            // later, at 1050, the cell under that actor gets the Step08 tile.
            if (score == 1000) {
                cast.rightArmSway.setHitPoints(2);
                cast.rightArmSway.setPriority(1);
                cast.rightArmSway.setAutoFire(false);
                cast.headSway.fireProjectile(cast.rightArmSway, Hero.HeroState.BURST, 0L);
            }
            if (score == 1050) {
                grid.cellAt(cast.rightArmSway.getTileX(), cast.rightArmSway.getTileY()).setTile(Sprites.SpriteRegion.Step08.ordinal());
            }
            // Runs on the same frame as the firing block above, so the music change and the first
            // velocity ramp start together.
            if (score == 1000) {
                AudioManager.playMusic(AudioManager.Music.DRONES.ordinal());
                // Velocity ramps are staggered at 1000, 1100, 1220, 1320, 1400 and 1450, each from
                // the current value, so an unfinished ramp is picked up where it stands.
                cast.headSpringVelocity.start(cast.headSpringVelocity.getValue(), 15.0F, 300, Tween.Easing.CATMULL_ROM);
            }
            if (score == 1100) {
                cast.torsoSpringVelocity.start(cast.torsoSpringVelocity.getValue(), 14.0F, 350, Tween.Easing.CATMULL_ROM);
            }
            if (score == 1220) {
                cast.leftArmSpringVelocity.start(cast.leftArmSpringVelocity.getValue(), 16.0F, 300, Tween.Easing.CATMULL_ROM);
            }
            if (score == 1320) {
                cast.rightArmSpringVelocity.start(cast.rightArmSpringVelocity.getValue(), 14.0F, 350, Tween.Easing.SMOOTHERSTEP);
            }
            if (score == 1400) {
                cast.leftLegSpringVelocity.start(cast.leftLegSpringVelocity.getValue(), 16.4F, 260, Tween.Easing.CATMULL_ROM);
            }
            if (score == 1450) {
                cast.rightLegSpringVelocity.start(cast.rightLegSpringVelocity.getValue(), 17.4F, 320, Tween.Easing.CATMULL_ROM);
                cast.tailSpringVelocity.start(cast.tailSpringVelocity.getValue(), 19.0F, 310, Tween.Easing.CATMULL_ROM);
                cast.earsSpringVelocity.start(cast.earsSpringVelocity.getValue(), 18.6F, 290, Tween.Easing.SMOOTHERSTEP);
            }
            // Every part's target eases to -0.2 and its velocity rises a little further, all over
            // 120 units.
            if (score == 1800) {
                cast.headSpringTarget.start(cast.headSpringTarget.getValue(), -0.2F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.headSpringVelocity.start(cast.headSpringVelocity.getValue(), 16.7F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.torsoSpringTarget.start(cast.torsoSpringTarget.getValue(), -0.2F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.torsoSpringVelocity.start(cast.torsoSpringVelocity.getValue(), 15.7F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.leftArmSpringTarget.start(cast.leftArmSpringTarget.getValue(), -0.2F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.leftArmSpringVelocity.start(cast.leftArmSpringVelocity.getValue(), 17.7F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.rightArmSpringTarget.start(cast.rightArmSpringTarget.getValue(), -0.2F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.rightArmSpringVelocity.start(cast.rightArmSpringVelocity.getValue(), 15.7F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.leftLegSpringTarget.start(cast.leftLegSpringTarget.getValue(), -0.2F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.leftLegSpringVelocity.start(cast.leftLegSpringVelocity.getValue(), 18.1F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.rightLegSpringTarget.start(cast.rightLegSpringTarget.getValue(), -0.2F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.rightLegSpringVelocity.start(cast.rightLegSpringVelocity.getValue(), 19.1F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.tailSpringTarget.start(cast.tailSpringTarget.getValue(), -0.2F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.tailSpringVelocity.start(cast.tailSpringVelocity.getValue(), 20.7F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.earsSpringTarget.start(cast.earsSpringTarget.getValue(), -0.2F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.earsSpringVelocity.start(cast.earsSpringVelocity.getValue(), 20.300001F, 120, Tween.Easing.SMOOTHERSTEP);
            }
            // Sets each part's spring-active flag, moves every target toward -1.4 and eases every
            // velocity back to 0 over 500 to 660 units.
            if (score == 1950) {
                cast.headSpringActive = true;
                cast.headSpringTarget.start(cast.headSpringTarget.getValue(), -1.4F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.headSpringVelocity.start(cast.headSpringVelocity.getValue(), 0.0F, 500, Tween.Easing.SMOOTHERSTEP);
                cast.torsoSpringActive = true;
                cast.torsoSpringTarget.start(cast.torsoSpringTarget.getValue(), -1.4F, 150, Tween.Easing.SMOOTHERSTEP);
                cast.torsoSpringVelocity.start(cast.torsoSpringVelocity.getValue(), 0.0F, 600, Tween.Easing.SMOOTHERSTEP);
                cast.leftArmSpringActive = true;
                cast.leftArmSpringTarget.start(cast.leftArmSpringTarget.getValue(), -1.4F, 150, Tween.Easing.SMOOTHERSTEP);
                cast.leftArmSpringVelocity.start(cast.leftArmSpringVelocity.getValue(), 0.0F, 660, Tween.Easing.SMOOTHERSTEP);
                cast.rightArmSpringActive = true;
                cast.rightArmSpringTarget.start(cast.leftArmSpringTarget.getValue(), -1.4F, 150, Tween.Easing.SMOOTHERSTEP);
                cast.rightArmSpringVelocity.start(cast.rightArmSpringVelocity.getValue(), 0.0F, 600, Tween.Easing.SMOOTHERSTEP);
                cast.leftLegSpringActive = true;
                cast.leftLegSpringTarget.start(cast.leftArmSpringTarget.getValue(), -1.4F, 150, Tween.Easing.SMOOTHERSTEP);
                cast.leftLegSpringVelocity.start(cast.leftLegSpringVelocity.getValue(), 0.0F, 600, Tween.Easing.SMOOTHERSTEP);
                cast.rightLegSpringActive = true;
                cast.rightLegSpringTarget.start(cast.leftArmSpringTarget.getValue(), -1.4F, 150, Tween.Easing.SMOOTHERSTEP);
                cast.rightLegSpringVelocity.start(cast.rightLegSpringVelocity.getValue(), 0.0F, 600, Tween.Easing.SMOOTHERSTEP);
                cast.tailSpringActive = true;
                cast.tailSpringTarget.start(cast.leftArmSpringTarget.getValue(), -1.4F, 150, Tween.Easing.SMOOTHERSTEP);
                cast.tailSpringVelocity.start(cast.tailSpringVelocity.getValue(), 0.0F, 600, Tween.Easing.SMOOTHERSTEP);
                cast.earsSpringActive = true;
                cast.earsSpringTarget.start(cast.leftArmSpringTarget.getValue(), -1.4F, 150, Tween.Easing.SMOOTHERSTEP);
                cast.earsSpringVelocity.start(cast.earsSpringVelocity.getValue(), 0.0F, 600, Tween.Easing.SMOOTHERSTEP);
            }
            // Animal sounds play 60 frames apart: 1950, 2010, 2070, 2130 and 2190.
            if (score == 1950) {
                AudioManager.playSound(AudioManager.Sound.DOG.ordinal());
            }
            if (score == 2010) {
                AudioManager.playSound(AudioManager.Sound.PIG.ordinal());
            }
            if (score == 2070) {
                AudioManager.playSound(AudioManager.Sound.CHICKEN.ordinal());
            }
            if (score == 2130) {
                AudioManager.playSound(AudioManager.Sound.COW.ordinal());
            }
            if (score == 2190) {
                AudioManager.playSound(AudioManager.Sound.SHEEP.ordinal());
            }
            // Reverse of the earlier window for frames 2051 through 2449: at angle 270 the parts
            // move until their rows drop to 4, 3 and 2, then they stop.
            if (score > 2050 && score < 2450) {
                if (cast.headSway.getTileY() > 4) {
                    cast.headSway.moveAlongAngle(270);
                } else {
                    cast.headSway.stopMoving();
                }
                if (cast.torsoSway.getTileY() > 3) {
                    cast.torsoSway.moveAlongAngle(270);
                } else {
                    cast.torsoSway.stopMoving();
                }
                if (cast.leftArmSway.getTileY() > 2) {
                    cast.leftArmSway.moveAlongAngle(270);
                } else {
                    cast.leftArmSway.stopMoving();
                }
            }
            // Same pattern as at frame 1000, applied first to the left leg (fired at 2150, tile
            // set at 2200) and then to the right leg (2250 and 2300).
            if (score == 2150) {
                cast.leftLegSway.setHitPoints(2);
                cast.leftLegSway.setPriority(1);
                cast.leftLegSway.setAutoFire(false);
                cast.headSway.fireProjectile(cast.leftLegSway, Hero.HeroState.BURST, 0L);
            }
            if (score == 2200) {
                grid.cellAt(cast.leftLegSway.getTileX(), cast.leftLegSway.getTileY()).setTile(Sprites.SpriteRegion.Step08.ordinal());
            }
            if (score == 2250) {
                cast.rightLegSway.setHitPoints(2);
                cast.rightLegSway.setPriority(1);
                cast.rightLegSway.setAutoFire(false);
                cast.headSway.fireProjectile(cast.rightLegSway, Hero.HeroState.BURST, 0L);
            }
            if (score == 2300) {
                grid.cellAt(cast.rightLegSway.getTileX(), cast.rightLegSway.getTileY()).setTile(Sprites.SpriteRegion.Step08.ordinal());
            }
            // Tilts the view up, with Y going from y-2 to y-8 over 100 units. The pan at 2310
            // returns it from y-8 to y.
            if (score == 2050) {
                bossIntro = true;
                cameraXTween.start(hero.getScreenX(), hero.getScreenX(), 100, Tween.Easing.SMOOTHERSTEP);
                cameraYTween.start(hero.getScreenY(false) - 2.0F, hero.getScreenY(false) - 8.0F, 100, Tween.Easing.SMOOTHERSTEP,
                        new Tween.Callback() {
                            @Override
                            public void onComplete() {
                            }
                        });
            }
            if (score == 2310) {
                bossIntro = true;
                cameraXTween.start(hero.getScreenX(), hero.getScreenX(), 100, Tween.Easing.SMOOTHERSTEP);
                cameraYTween.start(hero.getScreenY(false) - 8.0F, hero.getScreenY(false), 100, Tween.Easing.SMOOTHERSTEP,
                        new Tween.Callback() {
                            @Override
                            public void onComplete() {
                            }
                        });
            }
            // Last timed event; the counter keeps rising afterward, but no later check matches it.
            if (score == 2450) {
                fading = true;
                fadeTween.start(0.0F, 1.0F, 120, Tween.Easing.EASE_OUT_SINE, new Tween.Callback() {
                    @Override
                    public void onComplete() {
                        AudioManager.stopNonAmbientMusic();
                        fading = false;
                        // Resetting through init(0, 1) and then setting introDone sends the next
                        // call into the title branch. That branch starts the bob only if score is
                        // 0 at that point.
                        init(0, 1);
                        fadeOut();
                        introDone = true;
                        deathFinished = false;
                        AudioManager.playSound(AudioManager.Sound.START.ordinal());
                    }
                });
            }
        }
    }
}
