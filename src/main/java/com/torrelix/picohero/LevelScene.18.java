/*
 * Renders a figure made of separate parts, each a pose held by a PoseAnimator, onto the shared
 * game batch, but only while the scene is on stage 3 with level index 0. Every screen position is
 * built the same way: the scene origin, plus a per-part offset measured in tiles, plus half a
 * tile, with small pixel nudges scaled by the current screen's pixelScale. Each part takes its x
 * offset and y offset from two animator values, and most parts also take a facing flag that sets
 * the sign of their width. Above a score of 1000, a second set of detached pieces is drawn over
 * the assembled figure, each with its own shadow and four sparkles. The method only reads state,
 * so the animator, origin and score must already hold this frame's values when it runs.
 */
package com.torrelix.picohero;

public class LevelScene {
    /**
     * Supplies every pose, offset, facing flag and spring value that drawTiles3 reads. It is
     * dereferenced without a null check, so it must be assigned before the method runs while stage
     * is 3 and levelIndex is 0.
     */
    PoseAnimator cast;

    /**
     * Vertical scene origin. Every part, shadow and sparkle adds its offset to this value or to
     * originX, so changing either one moves the whole figure as a unit.
     */
    float originY;
    float originX;
    /**
     * Compared strictly against 1000. A score of exactly 1000 draws only the assembled figure,
     * while 1001 also adds the detached pieces and their sparkles.
     */
    int score;

    /**
     * Together with levelIndex, gates all drawing. As ints they default to 0, so a scene whose
     * stage was never set draws nothing.
     */
    int stage;
    /**
     * Must be 0, with stage at 3, for anything to be drawn. Any other pair makes drawTiles3 return
     * without issuing a single draw or colour change.
     */
    int levelIndex;

    /**
     * Draws the parts in a fixed order: head, torso, left arm, right arm, left leg, right leg,
     * tail, then ears. Later draws land over earlier ones, so reordering the blocks changes which
     * part covers which. Whenever the method draws anything, the batch is left at opaque white,
     * because every block ends with a white reset before its pose or sparkles.
     */
    public final void drawTiles3() {
        // Both conditions must hold. Any other stage and level pair skips the whole body,
        // including the score-gated pieces further down.
        if (stage == 3 && levelIndex == 0) {
            // Each part gets a translucent black shadow first, then is drawn in full colour on top.
            if (!cast.headSpringActive) {
                // The head's shadow is skipped while headSpringActive is true, but the head itself
                // is still drawn below. The shadow colour is black at 0.4 alpha.
                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                // Unlike the other shadows, the head's has no pixel nudge and uses the same
                // full-tile box as the head, so it sits directly under it. Example: originX 100,
                // tileSize 16 and headAmplitude 2 give x = 100 + 32 + 8 = 140, and originY 50 with
                // headLimit 1 gives y = 66. The width's sign follows headActive, matching the head
                // drawn next.
                RenderUtils.draw(Assets2.SpriteRegion.shadow, originX + PicoHeroGame.currentScreen.tileSize * cast.headAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.headLimit, PicoHeroGame.currentScreen.tileSize * (cast.headActive ? 1 : -1), PicoHeroGame.currentScreen.tileSize);
            }
            // Resets the colour to opaque white so the pose is not drawn with the 0.4 black set
            // for the shadow. The reset runs even when the shadow was skipped, so the pose's
            // colour never depends on whether that branch ran.
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            // The head is sized to a full tile on both axes, whereas every other part is sized
            // from its own pose's width and height times pixelScale. Dividing by 2.0f keeps the
            // half-tile fractional whatever type tileSize has, so a 15-unit tile gives 7.5 rather
            // than 7.
            RenderUtils.draw(cast.headPose, originX + PicoHeroGame.currentScreen.tileSize * cast.headAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.headLimit, PicoHeroGame.currentScreen.tileSize * (cast.headActive ? 1 : -1), PicoHeroGame.currentScreen.tileSize);

            // Same shadow-then-pose pattern as the head, keyed by torsoSpringActive and faced by
            // torsoActive.
            if (!cast.torsoSpringActive) {
                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                // The torso shadow is nudged -3 pixels in x and +1 pixel in y, each times
                // pixelScale. At pixelScale 4, that moves it -12 in x and +4 in y from the torso's
                // anchor.
                RenderUtils.draw(Assets2.SpriteRegion.shadow, originX + PicoHeroGame.currentScreen.tileSize * cast.torsoAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f - 3.0f * PicoHeroGame.currentScreen.pixelScale, originY + PicoHeroGame.currentScreen.tileSize * cast.torsoLimit + 1.0f * PicoHeroGame.currentScreen.pixelScale, PicoHeroGame.currentScreen.tileSize * (cast.torsoActive ? 1 : -1), PicoHeroGame.currentScreen.tileSize);
            }
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            // The width is torsoPose.width times pixelScale, negated when torsoActive is false. A
            // 10-pixel-wide pose at pixelScale 4 is drawn 40 wide, or -40. The height is never
            // negated.
            RenderUtils.draw(cast.torsoPose, originX + PicoHeroGame.currentScreen.tileSize * cast.torsoAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.torsoLimit, cast.torsoPose.width * PicoHeroGame.currentScreen.pixelScale * (cast.torsoActive ? 1 : -1), cast.torsoPose.height * PicoHeroGame.currentScreen.pixelScale);

            // The arm shadows use a +2 pixel y nudge instead of the torso's +1, with the same -3
            // pixel x nudge.
            if (!cast.leftArmSpringActive) {
                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                RenderUtils.draw(Assets2.SpriteRegion.shadow, originX + PicoHeroGame.currentScreen.tileSize * cast.leftArmAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f - 3.0f * PicoHeroGame.currentScreen.pixelScale, originY + PicoHeroGame.currentScreen.tileSize * cast.leftArmLimit + 2.0f * PicoHeroGame.currentScreen.pixelScale, PicoHeroGame.currentScreen.tileSize * (cast.leftArmActive ? 1 : -1), PicoHeroGame.currentScreen.tileSize);
            }
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            // Each arm has its own amplitude, limit and facing flag, so the two arms can face
            // opposite ways in the same frame. Each arm's shadow follows its own flag, so a shadow
            // always faces the same way as its arm.
            RenderUtils.draw(cast.leftArmPose, originX + PicoHeroGame.currentScreen.tileSize * cast.leftArmAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.leftArmLimit, cast.leftArmPose.width * PicoHeroGame.currentScreen.pixelScale * (cast.leftArmActive ? 1 : -1), cast.leftArmPose.height * PicoHeroGame.currentScreen.pixelScale);

            // The right arm mirrors the left-arm block exactly, with only the right-arm fields
            // swapped in.
            if (!cast.rightArmSpringActive) {
                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                RenderUtils.draw(Assets2.SpriteRegion.shadow, originX + PicoHeroGame.currentScreen.tileSize * cast.rightArmAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f - 3.0f * PicoHeroGame.currentScreen.pixelScale, originY + PicoHeroGame.currentScreen.tileSize * cast.rightArmLimit + 2.0f * PicoHeroGame.currentScreen.pixelScale, PicoHeroGame.currentScreen.tileSize * (cast.rightArmActive ? 1 : -1), PicoHeroGame.currentScreen.tileSize);
            }
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.draw(cast.rightArmPose, originX + PicoHeroGame.currentScreen.tileSize * cast.rightArmAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.rightArmLimit, cast.rightArmPose.width * PicoHeroGame.currentScreen.pixelScale * (cast.rightArmActive ? 1 : -1), cast.rightArmPose.height * PicoHeroGame.currentScreen.pixelScale);

            // The legs take no facing flag. Neither the shadow width nor the pose width is ever
            // negated, so the legs keep one orientation whatever the other parts do.
            if (!cast.leftLegSpringActive) {
                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                // The leg shadow uses the same -3 and +2 pixel nudges as the arms, with a positive
                // full-tile box.
                RenderUtils.draw(Assets2.SpriteRegion.shadow, originX + PicoHeroGame.currentScreen.tileSize * cast.leftLegAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f - 3.0f * PicoHeroGame.currentScreen.pixelScale, originY + PicoHeroGame.currentScreen.tileSize * cast.leftLegLimit + 2.0f * PicoHeroGame.currentScreen.pixelScale, PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
            }
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            // The leg's pose width and height come straight from leftLegPose times pixelScale,
            // with no sign factor. At pixelScale 2, an 8-by-6 pose is drawn 16 by 12.
            RenderUtils.draw(cast.leftLegPose, originX + PicoHeroGame.currentScreen.tileSize * cast.leftLegAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.leftLegLimit, cast.leftLegPose.width * PicoHeroGame.currentScreen.pixelScale, cast.leftLegPose.height * PicoHeroGame.currentScreen.pixelScale);

            // The right leg repeats the left-leg block with the right-leg fields, again with no
            // facing flag.
            if (!cast.rightLegSpringActive) {
                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                RenderUtils.draw(Assets2.SpriteRegion.shadow, originX + PicoHeroGame.currentScreen.tileSize * cast.rightLegAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f - 3.0f * PicoHeroGame.currentScreen.pixelScale, originY + PicoHeroGame.currentScreen.tileSize * cast.rightLegLimit + 2.0f * PicoHeroGame.currentScreen.pixelScale, PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
            }
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.draw(cast.rightLegPose, originX + PicoHeroGame.currentScreen.tileSize * cast.rightLegAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.rightLegLimit, cast.rightLegPose.width * PicoHeroGame.currentScreen.pixelScale, cast.rightLegPose.height * PicoHeroGame.currentScreen.pixelScale);

            // The tail and ears use the smallShadow region with a smaller nudge of -1 pixel on
            // each axis. Unlike the legs, their shadows do take the sign of the part's facing
            // flag.
            if (!cast.tailSpringActive) {
                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                // At pixelScale 3, the -1 nudges put the tail shadow 3 units back along x and 3
                // units back along y from the tail's anchor.
                RenderUtils.draw(Assets2.SpriteRegion.smallShadow, originX + PicoHeroGame.currentScreen.tileSize * cast.tailAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f - 1.0f * PicoHeroGame.currentScreen.pixelScale, originY + PicoHeroGame.currentScreen.tileSize * cast.tailLimit + -1.0f * PicoHeroGame.currentScreen.pixelScale, PicoHeroGame.currentScreen.tileSize * (cast.tailActive ? 1 : -1), PicoHeroGame.currentScreen.tileSize);
            }
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            // The tail pose is faced by tailActive, the same flag as its shadow, so the two always
            // face the same way.
            RenderUtils.draw(cast.tailPose, originX + PicoHeroGame.currentScreen.tileSize * cast.tailAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.tailLimit, cast.tailPose.width * PicoHeroGame.currentScreen.pixelScale * (cast.tailActive ? 1 : -1), cast.tailPose.height * PicoHeroGame.currentScreen.pixelScale);

            // The ears take their x offset from cast.ears rather than from an amplitude field. The
            // y offset still comes from earsLimit, and both shadow and pose use the same pair.
            if (!cast.earsSpringActive) {
                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                RenderUtils.draw(Assets2.SpriteRegion.smallShadow, originX + PicoHeroGame.currentScreen.tileSize * cast.ears + PicoHeroGame.currentScreen.tileSize / 2.0f - 1.0f * PicoHeroGame.currentScreen.pixelScale, originY + PicoHeroGame.currentScreen.tileSize * cast.earsLimit + -1.0f * PicoHeroGame.currentScreen.pixelScale, PicoHeroGame.currentScreen.tileSize * (cast.earsActive ? 1 : -1), PicoHeroGame.currentScreen.tileSize);
            }
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            // The ears are the last assembled part drawn, so they lie over every part drawn before
            // them. When the score branch below is skipped, this white-tinted draw is the method's
            // final batch call.
            RenderUtils.draw(cast.earsPose, originX + PicoHeroGame.currentScreen.tileSize * cast.ears + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.earsLimit, cast.earsPose.width * PicoHeroGame.currentScreen.pixelScale * (cast.earsActive ? 1 : -1), cast.earsPose.height * PicoHeroGame.currentScreen.pixelScale);

            // Past 1000, every part is also drawn loose with a sparkle at each of its four corners.
            if (score > 1000) {
                // Each loose piece's shadow is drawn unconditionally. Unlike the assembled parts,
                // no SpringActive flag can suppress it.
                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                // The loose shadow is offset from its piece diagonally by headSpringTarget: the
                // target is added to the x offset and subtracted from the y offset. Example: with
                // tileSize 16, headSpring 1, headSpringVelocity 2 and target 0.25, the shadow sits
                // at tile offsets (1.25, 1.75) against the piece's (1, 2), which is 4 units apart
                // on each axis. A target of 0 puts the shadow exactly under the piece. The shadow
                // is always a positive full tile.
                RenderUtils.draw(Assets2.SpriteRegion.smallShadow, originX + PicoHeroGame.currentScreen.tileSize * (cast.headSpring.getValue() + cast.headSpringTarget.getValue()) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.headSpringVelocity.getValue() - cast.headSpringTarget.getValue()), PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
                // The loose head uses headSpringPose, not headPose. It is placed with headSpring
                // as its x offset and headSpringVelocity as its y offset, both in tiles. It is
                // never flipped, and it is sized from its pose times pixelScale rather than to a
                // full tile.
                RenderUtils.draw(cast.headSpringPose, originX + PicoHeroGame.currentScreen.tileSize * cast.headSpring.getValue() + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.headSpringVelocity.getValue(), cast.headSpringPose.width * PicoHeroGame.currentScreen.pixelScale, cast.headSpringPose.height * PicoHeroGame.currentScreen.pixelScale);

                // The four sparkles sit at plus or minus 0.39 tile on each axis around the piece's
                // anchor, forming the corners of a square. With tileSize 16, each is 6.24 units
                // from the anchor on both axes. Each sparkle is 8 pixels square times pixelScale,
                // so 32 units at pixelScale 4. All of them receive cast.sparkleTime, so every
                // sparkle in the frame gets the same value.
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.headSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.headSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.headSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.headSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.headSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.headSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
                // The sparkles issue no colour change, so they use the opaque white set before the
                // loose pose.
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.headSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.headSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);

                // The loose torso repeats the head's pattern exactly: a target-offset shadow, the
                // pose at the spring offsets, then four corner sparkles.
                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                RenderUtils.draw(Assets2.SpriteRegion.smallShadow, originX + PicoHeroGame.currentScreen.tileSize * (cast.torsoSpring.getValue() + cast.torsoSpringTarget.getValue()) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.torsoSpringVelocity.getValue() - cast.torsoSpringTarget.getValue()), PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
                // torsoSpringPose is sized from its own width and height, with no facing sign,
                // like every loose piece.
                RenderUtils.draw(cast.torsoSpringPose, originX + PicoHeroGame.currentScreen.tileSize * cast.torsoSpring.getValue() + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.torsoSpringVelocity.getValue(), cast.torsoSpringPose.width * PicoHeroGame.currentScreen.pixelScale, cast.torsoSpringPose.height * PicoHeroGame.currentScreen.pixelScale);

                // The sparkle offsets are the same 0.39 tile as the head's, so every loose piece
                // gets an identical square of sparkles whatever its pose size.
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.torsoSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.torsoSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.torsoSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.torsoSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.torsoSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.torsoSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.torsoSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.torsoSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);

                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                // The left arm's loose shadow shifts by leftArmSpringTarget in the same diagonal
                // direction as the others: plus along x, minus along y.
                RenderUtils.draw(Assets2.SpriteRegion.smallShadow, originX + PicoHeroGame.currentScreen.tileSize * (cast.leftArmSpring.getValue() + cast.leftArmSpringTarget.getValue()) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.leftArmSpringVelocity.getValue() - cast.leftArmSpringTarget.getValue()), PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
                // The loose arm ignores leftArmActive, so it may face differently from the
                // assembled arm drawn earlier.
                RenderUtils.draw(cast.leftArmSpringPose, originX + PicoHeroGame.currentScreen.tileSize * cast.leftArmSpring.getValue() + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.leftArmSpringVelocity.getValue(), cast.leftArmSpringPose.width * PicoHeroGame.currentScreen.pixelScale, cast.leftArmSpringPose.height * PicoHeroGame.currentScreen.pixelScale);

                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.leftArmSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.leftArmSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.leftArmSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.leftArmSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.leftArmSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.leftArmSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.leftArmSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.leftArmSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);

                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                // The right arm's loose shadow uses rightArmSpringTarget in the same diagonal
                // pattern. A negative target moves the shadow the opposite way on both axes.
                RenderUtils.draw(Assets2.SpriteRegion.smallShadow, originX + PicoHeroGame.currentScreen.tileSize * (cast.rightArmSpring.getValue() + cast.rightArmSpringTarget.getValue()) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.rightArmSpringVelocity.getValue() - cast.rightArmSpringTarget.getValue()), PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
                RenderUtils.draw(cast.rightArmSpringPose, originX + PicoHeroGame.currentScreen.tileSize * cast.rightArmSpring.getValue() + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.rightArmSpringVelocity.getValue(), cast.rightArmSpringPose.width * PicoHeroGame.currentScreen.pixelScale, cast.rightArmSpringPose.height * PicoHeroGame.currentScreen.pixelScale);

                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.rightArmSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.rightArmSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.rightArmSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.rightArmSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.rightArmSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.rightArmSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.rightArmSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.rightArmSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);

                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                // The left leg's loose shadow uses smallShadow, like all loose pieces, even though
                // the assembled leg used the larger shadow region.
                RenderUtils.draw(Assets2.SpriteRegion.smallShadow, originX + PicoHeroGame.currentScreen.tileSize * (cast.leftLegSpring.getValue() + cast.leftLegSpringTarget.getValue()) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.leftLegSpringVelocity.getValue() - cast.leftLegSpringTarget.getValue()), PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
                RenderUtils.draw(cast.leftLegSpringPose, originX + PicoHeroGame.currentScreen.tileSize * cast.leftLegSpring.getValue() + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.leftLegSpringVelocity.getValue(), cast.leftLegSpringPose.width * PicoHeroGame.currentScreen.pixelScale, cast.leftLegSpringPose.height * PicoHeroGame.currentScreen.pixelScale);

                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.leftLegSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.leftLegSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.leftLegSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.leftLegSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.leftLegSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.leftLegSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.leftLegSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.leftLegSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);

                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                // The right leg's loose shadow uses rightLegSpringTarget in the same diagonal
                // offset as the other loose shadows.
                RenderUtils.draw(Assets2.SpriteRegion.smallShadow, originX + PicoHeroGame.currentScreen.tileSize * (cast.rightLegSpring.getValue() + cast.rightLegSpringTarget.getValue()) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.rightLegSpringVelocity.getValue() - cast.rightLegSpringTarget.getValue()), PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
                RenderUtils.draw(cast.rightLegSpringPose, originX + PicoHeroGame.currentScreen.tileSize * cast.rightLegSpring.getValue() + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.rightLegSpringVelocity.getValue(), cast.rightLegSpringPose.width * PicoHeroGame.currentScreen.pixelScale, cast.rightLegSpringPose.height * PicoHeroGame.currentScreen.pixelScale);

                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.rightLegSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.rightLegSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.rightLegSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.rightLegSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.rightLegSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.rightLegSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.rightLegSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.rightLegSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);

                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                // The tail's loose shadow follows the same diagonal offset pattern, using
                // tailSpringTarget.
                RenderUtils.draw(Assets2.SpriteRegion.smallShadow, originX + PicoHeroGame.currentScreen.tileSize * (cast.tailSpring.getValue() + cast.tailSpringTarget.getValue()) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.tailSpringVelocity.getValue() - cast.tailSpringTarget.getValue()), PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
                RenderUtils.draw(cast.tailSpringPose, originX + PicoHeroGame.currentScreen.tileSize * cast.tailSpring.getValue() + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.tailSpringVelocity.getValue(), cast.tailSpringPose.width * PicoHeroGame.currentScreen.pixelScale, cast.tailSpringPose.height * PicoHeroGame.currentScreen.pixelScale);

                // The tail's four sparkles share cast.sparkleTime with every other loose piece's
                // sparkles.
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.tailSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.tailSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.tailSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.tailSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.tailSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.tailSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.tailSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.tailSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);

                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                // The ears' loose piece is drawn last of all, so its shadow, pose and sparkles lie
                // over everything else drawn by this method.
                RenderUtils.draw(Assets2.SpriteRegion.smallShadow, originX + PicoHeroGame.currentScreen.tileSize * (cast.earsSpring.getValue() + cast.earsSpringTarget.getValue()) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.earsSpringVelocity.getValue() - cast.earsSpringTarget.getValue()), PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
                // earsSpringPose is sized from its own dimensions times pixelScale. The loose ears
                // use earsSpring for x, not cast.ears.
                RenderUtils.draw(cast.earsSpringPose, originX + PicoHeroGame.currentScreen.tileSize * cast.earsSpring.getValue() + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.earsSpringVelocity.getValue(), cast.earsSpringPose.width * PicoHeroGame.currentScreen.pixelScale, cast.earsSpringPose.height * PicoHeroGame.currentScreen.pixelScale);

                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.earsSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.earsSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.earsSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.earsSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.earsSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.earsSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
                // This final sparkle is the last batch call when the score exceeds 1000, and it
                // leaves the colour at the opaque white set before the ears' loose pose.
                RenderUtils.drawTransformed(Assets2.SpriteRegion.sparkle, originX + PicoHeroGame.currentScreen.tileSize * (cast.earsSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.earsSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelScale * 8.0f, PicoHeroGame.currentScreen.pixelScale * 8.0f, cast.sparkleTime, 0.0f, 0.0f);
            }
        }
    }
}
