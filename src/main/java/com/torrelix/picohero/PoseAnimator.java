/*
 * Drives per-part idle animation state for a character's head, torso, arms, legs, tail and ears.
 * Each update() call first steps every spring tween, then handles each part in turn: while its
 * spring flag is set, the part's limit is pinned to its velocity tween's value plus 0.3 and its
 * pose is held on one sprite; otherwise its tick counter advances and one of two sprite regions is
 * chosen by where the tick sits in its cycle. Fields are package-visible, so other code sets the
 * spring flags and reads poses and limits; cycle lengths count update() calls.
 */
package com.torrelix.picohero;

/**
 * Cycles the idle poses of each body part. While a part's spring is active,
 * the part's limit follows the spring's value and its pose is held.
 */
public class PoseAnimator {
    Actor headSway;
    Actor torsoSway;
    Actor leftArmSway;
    Actor rightArmSway;
    Actor leftLegSway;
    Actor rightLegSway;
    /**
     * Each part has an amplitude, a limit, a pose rewritten by update(), and a tick giving its
     * position in the idle cycle; the differing starting ticks (0, 5, 13, 19, 26, 31, 30, 60)
     * stagger when the parts switch poses.
     */
    float headAmplitude = 12.0f;
    float headLimit = 17.0f;
    boolean headActive = true;
    Assets2.SpriteRegion headPose = Assets2.SpriteRegion.SPRITE_310;
    int headTick = 0;
    float torsoAmplitude = 8.0f;
    float torsoLimit = 16.0f;
    boolean torsoActive = false;
    Assets2.SpriteRegion torsoPose = Assets2.SpriteRegion.SPRITE_312;
    int torsoTick = 5;
    float leftArmAmplitude = 15.0f;
    float leftArmLimit = 18.0f;
    boolean leftArmActive = true;
    Assets2.SpriteRegion leftArmPose = Assets2.SpriteRegion.SPRITE_314;
    int leftArmTick = 13;
    float rightArmAmplitude = 15.0f;
    float rightArmLimit = 16.0f;
    boolean rightArmActive = true;
    Assets2.SpriteRegion rightArmPose = Assets2.SpriteRegion.SPRITE_314;
    int rightArmTick = 19;
    float leftLegAmplitude = 7.0f;
    float leftLegLimit = 18.4f;
    Assets2.SpriteRegion leftLegPose = Assets2.SpriteRegion.SPRITE_316;
    int leftLegTick = 26;
    float rightLegAmplitude = 8.0f;
    float rightLegLimit = 19.4f;
    Assets2.SpriteRegion rightLegPose = Assets2.SpriteRegion.SPRITE_316;
    int rightLegTick = 31;
    float tailAmplitude = 11.0f;
    float tailLimit = 21.0f;
    boolean tailActive = false;
    Assets2.SpriteRegion tailPose = Assets2.SpriteRegion.SPRITE_318;
    int tailTick = 30;
    float ears = 12.0f;
    float earsLimit = 20.6f;
    boolean earsActive = true;
    Assets2.SpriteRegion earsPose = Assets2.SpriteRegion.SPRITE_318;
    int earsTick = 60;

    /**
     * Each part's spring is three tweens whose first value starts at the part's amplitude, with
     * the target starting at -1.4; of the three, update() reads only the velocity tween's value.
     */
    Tween headSpring = new Tween(12.0f);
    Tween headSpringVelocity = new Tween(0.0f);
    Tween headSpringTarget = new Tween(-1.4f);
    Assets2.SpriteRegion headSpringPose = Assets2.SpriteRegion.SPRITE_320;
    boolean headSpringActive = false;

    Tween torsoSpring = new Tween(8.0f);
    Tween torsoSpringVelocity = new Tween(0.0f);
    Tween torsoSpringTarget = new Tween(-1.4f);
    Assets2.SpriteRegion torsoSpringPose = Assets2.SpriteRegion.SPRITE_320;
    boolean torsoSpringActive = false;

    Tween leftArmSpring = new Tween(15.0f);
    Tween leftArmSpringVelocity = new Tween(0.0f);
    Tween leftArmSpringTarget = new Tween(-1.4f);
    Assets2.SpriteRegion leftArmSpringPose = Assets2.SpriteRegion.SPRITE_320;
    boolean leftArmSpringActive = false;

    Tween rightArmSpring = new Tween(15.0f);
    Tween rightArmSpringVelocity = new Tween(0.0f);
    Tween rightArmSpringTarget = new Tween(-1.4f);
    Assets2.SpriteRegion rightArmSpringPose = Assets2.SpriteRegion.SPRITE_320;
    boolean rightArmSpringActive = false;

    Tween leftLegSpring = new Tween(7.0f);
    Tween leftLegSpringVelocity = new Tween(0.0f);
    Tween leftLegSpringTarget = new Tween(-1.4f);
    Assets2.SpriteRegion leftLegSpringPose = Assets2.SpriteRegion.SPRITE_320;
    boolean leftLegSpringActive = false;

    Tween rightLegSpring = new Tween(8.0f);
    Tween rightLegSpringVelocity = new Tween(0.0f);
    Tween rightLegSpringTarget = new Tween(-1.4f);
    Assets2.SpriteRegion rightLegSpringPose = Assets2.SpriteRegion.SPRITE_320;
    boolean rightLegSpringActive = false;

    Tween tailSpring = new Tween(11.0f);
    Tween tailSpringVelocity = new Tween(0.0f);
    Tween tailSpringTarget = new Tween(-1.4f);
    Assets2.SpriteRegion tailSpringPose = Assets2.SpriteRegion.SPRITE_320;
    boolean tailSpringActive = false;

    Tween earsSpring = new Tween(12.0f);
    Tween earsSpringVelocity = new Tween(0.0f);
    Tween earsSpringTarget = new Tween(-1.4f);
    Assets2.SpriteRegion earsSpringPose = Assets2.SpriteRegion.SPRITE_320;
    boolean earsSpringActive = false;

    /**
     * Advances by 12 per update() and is passed through Utils.normalizeAngle; it is not read
     * within this class.
     */
    int frame = 0;

    /**
     * Every tween is stepped before any part is handled, so a limit pinned below uses the velocity
     * value from this call's step.
     */
    public void update() {
        frame = Utils.normalizeAngle(frame + 12);
        headSpring.update();
        headSpringVelocity.update();
        headSpringTarget.update();
        torsoSpring.update();
        torsoSpringVelocity.update();
        torsoSpringTarget.update();
        leftArmSpring.update();
        leftArmSpringVelocity.update();
        leftArmSpringTarget.update();
        rightArmSpring.update();
        rightArmSpringVelocity.update();
        rightArmSpringTarget.update();
        leftLegSpring.update();
        leftLegSpringVelocity.update();
        leftLegSpringTarget.update();
        rightLegSpring.update();
        rightLegSpringVelocity.update();
        rightLegSpringTarget.update();
        tailSpring.update();
        tailSpringVelocity.update();
        tailSpringTarget.update();
        earsSpring.update();
        earsSpringVelocity.update();
        earsSpringTarget.update();
        // While the spring is active the tick is not advanced, so the idle cycle resumes from the
        // same tick once the flag is cleared.
        if (headSpringActive) {
            headLimit = headSpringVelocity.getValue() + 0.3f;
            headPose = Assets2.SpriteRegion.SPRITE_310;
        } else {
            // The head cycle is 20 calls: tick runs 1..19 then wraps to 0; ticks 11..19 show
            // SPRITE_310 and 0..10 show SPRITE_311, so from a tick of 0 the first call shows
            // SPRITE_311.
            if (++headTick == 20) {
                headTick = 0;
            }
            headPose = headTick > 10 ? Assets2.SpriteRegion.SPRITE_310 : Assets2.SpriteRegion.SPRITE_311;

        }
        if (torsoSpringActive) {
            torsoLimit = torsoSpringVelocity.getValue() + 0.3f;
            torsoPose = Assets2.SpriteRegion.SPRITE_312;
        } else {
            // The torso, arm and leg cycles are 40 calls; ticks 21..39 give the first sprite (19
            // calls) and 0..20 give the second (21 calls).
            if (++torsoTick == 40) {
                torsoTick = 0;
            }
            torsoPose = torsoTick > 20 ? Assets2.SpriteRegion.SPRITE_312 : Assets2.SpriteRegion.SPRITE_313;
        }
        if (leftArmSpringActive) {
            leftArmLimit = leftArmSpringVelocity.getValue() + 0.3f;
            leftArmPose = Assets2.SpriteRegion.SPRITE_314;
        } else {
            if (++leftArmTick == 40) {
                leftArmTick = 0;
            }
            leftArmPose = leftArmTick > 20 ? Assets2.SpriteRegion.SPRITE_314 : Assets2.SpriteRegion.SPRITE_315;
        }
        if (rightArmSpringActive) {
            rightArmLimit = rightArmSpringVelocity.getValue() + 0.3f;
            rightArmPose = Assets2.SpriteRegion.SPRITE_314;
        } else {
            if (++rightArmTick == 40) {
                rightArmTick = 0;
            }
            rightArmPose = rightArmTick > 20 ? Assets2.SpriteRegion.SPRITE_314 : Assets2.SpriteRegion.SPRITE_315;
        }
        if (leftLegSpringActive) {
            leftLegLimit = leftLegSpringVelocity.getValue() + 0.3f;
            leftLegPose = Assets2.SpriteRegion.SPRITE_316;
        } else {
            if (++leftLegTick == 40) {
                leftLegTick = 0;
            }
            leftLegPose = leftLegTick > 20 ? Assets2.SpriteRegion.SPRITE_316 : Assets2.SpriteRegion.SPRITE_317;
        }
        if (rightLegSpringActive) {
            rightLegLimit = rightLegSpringVelocity.getValue() + 0.3f;
            rightLegPose = Assets2.SpriteRegion.SPRITE_316;
        } else {
            if (++rightLegTick == 40) {
                rightLegTick = 0;
            }
            rightLegPose = rightLegTick > 20 ? Assets2.SpriteRegion.SPRITE_316 : Assets2.SpriteRegion.SPRITE_317;
        }
        if (tailSpringActive) {
            tailLimit = tailSpringVelocity.getValue() + 0.3f;
            tailPose = Assets2.SpriteRegion.SPRITE_318;
        } else {
            // The tail cycle is 120 calls with two 9-call runs of SPRITE_319, at ticks 21..29 and
            // 41..49; starting from 30, the first run begins after 11 calls, when the tick reaches
            // 41.
            if (++tailTick == 120) {
                tailTick = 0;
            }
            if (tailTick > 20 && tailTick < 30 || tailTick > 40 && tailTick < 50) {
                tailPose = Assets2.SpriteRegion.SPRITE_319;
            } else {
                tailPose = Assets2.SpriteRegion.SPRITE_318;
            }
        }
        // The ears use the same sprites and the same 120-call rule as the tail; starting from 60,
        // the tick wraps to 0 on the 60th call and the first SPRITE_319 run starts on the 81st.
        if (earsSpringActive) {
            earsLimit = earsSpringVelocity.getValue() + 0.3f;
            earsPose = Assets2.SpriteRegion.SPRITE_318;
        } else {
            if (++earsTick == 120) {
                earsTick = 0;
            }
            if (earsTick > 20 && earsTick < 30 || earsTick > 40 && earsTick < 50) {
                earsPose = Assets2.SpriteRegion.SPRITE_319;
            } else {
                earsPose = Assets2.SpriteRegion.SPRITE_318;
            }
        }
    }
}
