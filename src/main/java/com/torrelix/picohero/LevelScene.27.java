/*
 * Draws the level's heads-up display each frame: an optional dimmed weapon-slot overlay, the
 * current weapon, a segmented health bar with frame and hit-point number, two small icons on the
 * right, collected pickup icons and an extra-item counter. Everything is gated by scene flags kept
 * in the fields, and it returns without drawing if any blocks the HUD. Every left-side element
 * adds hudSlide's value to its x, so one tween moves the whole HUD horizontally. Tint is set on
 * PicoHeroGame.batch before each group of draws, so each group relies on the colour set just
 * before it.
 */
package com.torrelix.picohero;
import java.util.List;

public class LevelScene {
    Actor hero;
    boolean disabled;
    /**
     * Order sets icon placement: the entry at index k is drawn 0.035 further right and 0.01 higher
     * per step of k.
     */
    List<Pickup.Kind> collectedKinds;
    boolean hudEnabled;
    boolean showSlots;
    /**
     * Drives both the strength of the full-screen dimming and the alpha passed to every slot drawn
     * in the overlay.
     */
    Tween slotsAlpha;
    boolean showCurrentWeapon;
    /**
     * Read by index in step with hero.getActions(), so it needs at least as many entries as the
     * hero has actions or slots.get throws.
     */
    List<DualTweener> slots;
    boolean cinematicActive;
    boolean active;
    boolean dashing;
    /**
     * Horizontal offset added to every left-side x and subtracted from the right-anchored icons,
     * so the two sides shift in opposite senses along their own axes.
     */
    Tween hudSlide;
    boolean dragging;
    boolean autoStartEnabled;
    boolean darkIcons;
    boolean drawingTitle;
    /**
     * Only values above zero draw the extra icon and its "x" count.
     */
    int extraCount;
    boolean gameOver;

    /**
     * Draws the HUD when hudEnabled is set and every blocking flag is clear, or when active is set
     * while dashing is also set. The pause check comes after the flag check, so a paused game
     * draws nothing either way. The order of the steps is the order of layering: overlay, current
     * weapon, bar background, fill, frame, text, right icons, pickups, counter.
     */
    public final void renderHud() {
        if (!hudEnabled) {
            return;
        }
        if (!disabled && !cinematicActive && (!active || dashing) && !dragging && !autoStartEnabled
                && !gameOver && !drawingTitle) {
            if (GameState.paused) {
                return;
            }
            if (showSlots) {
                // Dim the whole screen behind the weapon slots
                PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, slotsAlpha.getValue());
                RenderUtils.drawStretched(Assets2.SpriteRegion.WHITE, 0.0F, 0.0F, PicoHeroGame.widthSize + 0.2F,
                        PicoHeroGame.heightSize);
                int index = 0;
                for (Weapon weapon : hero.getActions()) {
                    DualTweener widget = slots.get(index);
                    // The last alpha is slotsAlpha divided by 0.6, so when the dimming reaches 0.6
                    // it equals 1.0. For example, a tween value of 0.3 passes 0.3 and 0.5.
                    drawWeaponSlot(weapon, widget.getX(), widget.getY(),
                            slotsAlpha.getValue(), slotsAlpha.getValue() / 0.6F, true);
                    index++;
                }
            }
            if (showCurrentWeapon && canShowCurrentWeapon()) {
                // Drawn at y 0 with fixed alpha 0.6 and 1.0, and false where the overlay slots
                // pass true.
                drawWeaponSlot(hero.getCurrentWeapon(), hudSlide.getValue() + 0.0F, 0.0F, 0.6F, 1.0F, false);
            }
            // Health bar background
            PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
            // Three pieces laid end to end: the left cap ends at 0.055 + 0.0161 = 0.0711, where
            // the middle starts, and the middle ends at 0.0711 + 0.3559 = 0.427, where the right
            // cap starts.
            RenderUtils.drawRegion(Assets2.SpriteRegion.BAR_LEFT,
                    PicoHeroGame.viewport.left + 0.055F + hudSlide.getValue(),
                    PicoHeroGame.viewport.bottom + 0.055F, 0.0161F, 0.028F);
            RenderUtils.drawRegion(Assets2.SpriteRegion.BAR_MIDDLE,
                    PicoHeroGame.viewport.left + 0.0711F + hudSlide.getValue(),
                    PicoHeroGame.viewport.bottom + 0.055F, 0.3559F, 0.028F);
            RenderUtils.drawRegion(Assets2.SpriteRegion.BAR_RIGHT,
                    PicoHeroGame.viewport.left + 0.427F + hudSlide.getValue(),
                    PicoHeroGame.viewport.bottom + 0.055F, 0.01575F, 0.028F);
            // The fill is skipped at zero or negative hp, so only the empty background and the
            // frame remain.
            if (hero.getHp() > 0) {
                // Damage takes priority over the ratio bands. The damaged colour is the same as
                // the below-0.25 colour, so a hurt hero at low health shows no change of tint.
                if (hero.isDamaged()) {
                    PicoHeroGame.batch.setColor(0.7294118F, 0.1882353F, 0.18039216F, 1.0F);
                } else if (hero.getHpRatio() >= 0.5F) {
                    PicoHeroGame.batch.setColor(0.25882354F, 0.6156863F, 0.23529412F, 1.0F);
                } else if (hero.getHpRatio() >= 0.25F) {
                    PicoHeroGame.batch.setColor(0.7607843F, 0.79607844F, 0.22352941F, 1.0F);
                } else {
                    PicoHeroGame.batch.setColor(0.7294118F, 0.1882353F, 0.18039216F, 1.0F);
                }
                RenderUtils.drawRegion(Assets2.SpriteRegion.BAR_LEFT,
                        PicoHeroGame.viewport.left + 0.055F + hudSlide.getValue(),
                        PicoHeroGame.viewport.bottom + 0.055F, 0.0161F, 0.028F);
                RenderUtils.drawRegion(Assets2.SpriteRegion.BAR_MIDDLE,
                        PicoHeroGame.viewport.left + 0.0711F + hudSlide.getValue(),
                        PicoHeroGame.viewport.bottom + 0.055F, hero.getHpRatio() * 0.3559F, 0.028F);
                // The right cap follows the fill's end. At ratio 0.5 the middle is 0.17795 wide
                // and ends at 0.0711 + 0.17795 = 0.24905, which is 0.427 - 0.5 * 0.3559. At ratio
                // 1 it falls back to 0.427, like the background.
                RenderUtils.drawRegion(Assets2.SpriteRegion.BAR_RIGHT,
                        0.427F - (1.0F - hero.getHpRatio()) * 0.3559F + PicoHeroGame.viewport.left
                        + hudSlide.getValue(), PicoHeroGame.viewport.bottom + 0.055F, 0.01575F, 0.028F);
                // Mask the filled part so the segments below only show inside it
                RenderUtils.beginMask(true);
                PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                // Same geometry as the coloured fill just drawn, in opaque white, so the mask
                // covers exactly the filled length.
                RenderUtils.drawRegion(Assets2.SpriteRegion.BAR_LEFT,
                        PicoHeroGame.viewport.left + 0.055F + hudSlide.getValue(),
                        PicoHeroGame.viewport.bottom + 0.055F, 0.0161F, 0.028F);
                RenderUtils.drawRegion(Assets2.SpriteRegion.BAR_MIDDLE,
                        PicoHeroGame.viewport.left + 0.0711F + hudSlide.getValue(),
                        PicoHeroGame.viewport.bottom + 0.055F, hero.getHpRatio() * 0.3559F, 0.028F);
                RenderUtils.drawRegion(Assets2.SpriteRegion.BAR_RIGHT,
                        0.427F - (1.0F - hero.getHpRatio()) * 0.3559F + PicoHeroGame.viewport.left
                        + hudSlide.getValue(), PicoHeroGame.viewport.bottom + 0.055F, 0.01575F, 0.028F);
                RenderUtils.applyMask();
                // Uses the same band choice as the fill above with a second set of colour values,
                // so both layers change tint together.
                if (hero.isDamaged()) {
                    PicoHeroGame.batch.setColor(0.89411765F, 0.22352941F, 0.21176471F, 1.0F);
                } else if (hero.getHpRatio() >= 0.5F) {
                    PicoHeroGame.batch.setColor(0.30980393F, 0.7254902F, 0.28235295F, 1.0F);
                } else if (hero.getHpRatio() >= 0.25F) {
                    PicoHeroGame.batch.setColor(0.85490197F, 0.9098039F, 0.23137255F, 1.0F);
                } else {
                    PicoHeroGame.batch.setColor(0.89411765F, 0.22352941F, 0.21176471F, 1.0F);
                }
                // Eleven segments spaced 0.0344 apart. Each spans 0.055 to about 0.0975 before its
                // offset, so neighbours overlap. The last, at offset 0.344, ends near 0.4415,
                // close to the background's end at 0.44275. Segments past the fill are drawn too,
                // and rely on the mask to stay hidden.
                for (int i = 0; i < 11; i++) {
                    Assets2.SpriteRegion region = Assets2.SpriteRegion.BAR_LEFT;
                    float segmentX = PicoHeroGame.viewport.left + 0.055F + hudSlide.getValue();
                    float segmentOffset = i * 0.0344F;
                    RenderUtils.drawRegion(region, segmentX + segmentOffset, PicoHeroGame.viewport.bottom + 0.055F, 0.0161F,
                            0.028F);
                    RenderUtils.drawRegion(Assets2.SpriteRegion.BAR_MIDDLE,
                            PicoHeroGame.viewport.left + 0.0711F + hudSlide.getValue() + segmentOffset,
                            PicoHeroGame.viewport.bottom + 0.055F, 0.010677F, 0.028F);
                    RenderUtils.drawRegion(Assets2.SpriteRegion.BAR_RIGHT,
                            PicoHeroGame.viewport.left + 0.08177698F + hudSlide.getValue() + segmentOffset,
                            PicoHeroGame.viewport.bottom + 0.055F, 0.01575F, 0.028F);
                }
                // Translucent black strips 0.008 high along the bottom edge of the fill, again
                // matching its current length and still inside the mask.
                PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.3F);
                RenderUtils.drawRegion(Assets2.SpriteRegion.WHITE,
                        PicoHeroGame.viewport.left + 0.055F + hudSlide.getValue(),
                        PicoHeroGame.viewport.bottom + 0.055F, 0.0161F, 0.008F);
                RenderUtils.drawRegion(Assets2.SpriteRegion.WHITE,
                        PicoHeroGame.viewport.left + 0.0711F + hudSlide.getValue(),
                        PicoHeroGame.viewport.bottom + 0.055F, hero.getHpRatio() * 0.3559F, 0.008F);
                RenderUtils.drawRegion(Assets2.SpriteRegion.WHITE,
                        0.427F - (1.0F - hero.getHpRatio()) * 0.3559F + PicoHeroGame.viewport.left
                        + hudSlide.getValue(), PicoHeroGame.viewport.bottom + 0.055F, 0.01575F, 0.008F);
                // Closes the mask opened at beginMask before the frame is drawn, so the frame is
                // not clipped.
                RenderUtils.endMask(true);
            }
            // Health bar frame
            if (hero.isDamaged()) {
                PicoHeroGame.batch.setColor(0.7294118F, 0.1882353F, 0.18039216F, 1.0F);
            } else {
                PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 1.0F);
            }
            // Five frame pieces placed end to end: 0.03 + 0.0448 = 0.0748, + 0.119 = 0.1938, +
            // 0.0217 = 0.2155, + 0.21 = 0.4255, + 0.0252 = 0.4507. Any width change must shift
            // every piece after it.
            RenderUtils.drawRegion(Assets2.SpriteRegion.FRAME_LEFT,
                    PicoHeroGame.viewport.left + 0.03F + hudSlide.getValue(),
                    PicoHeroGame.viewport.bottom + 0.05F, 0.0448F, 0.07F);
            RenderUtils.drawRegion(Assets2.SpriteRegion.FRAME_ICON,
                    PicoHeroGame.viewport.left + 0.0748F + hudSlide.getValue(),
                    PicoHeroGame.viewport.bottom + 0.05F, 0.119F, 0.07F);
            RenderUtils.drawRegion(Assets2.SpriteRegion.FRAME_SEPARATOR,
                    PicoHeroGame.viewport.left + 0.1938F + hudSlide.getValue(),
                    PicoHeroGame.viewport.bottom + 0.05F, 0.0217F, 0.07F);
            RenderUtils.drawRegion(Assets2.SpriteRegion.FRAME_MIDDLE,
                    PicoHeroGame.viewport.left + 0.2155F + hudSlide.getValue(),
                    PicoHeroGame.viewport.bottom + 0.05F, 0.21000001F, 0.07F);
            RenderUtils.drawRegion(Assets2.SpriteRegion.FRAME_RIGHT,
                    PicoHeroGame.viewport.left + 0.4255F + hudSlide.getValue(),
                    PicoHeroGame.viewport.bottom + 0.05F, 0.0252F, 0.07F);
            // Negative hit points are shown as "+0".
            int hp = hero.getHp() < 0 ? 0 : hero.getHp();
            RenderUtils.setFont(Assets2.hpFont);
            RenderUtils.setTextColor(1.0F, 1.0F, 1.0F, 1.0F);
            RenderUtils.drawText("+" + String.valueOf(hp),
                    PicoHeroGame.viewport.left + -0.375F + hudSlide.getValue(),
                    PicoHeroGame.viewport.bottom + 0.09F, 1.0F, false);
            PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
            // Two black translucent backing rectangles for the right-side icons. The icons drawn
            // after them are offset by 0.005 in x and y, so each backing shows as a drop shadow.
            RenderUtils.drawRegionFromRight(Assets2.SpriteRegion.WHITE,
                    -0.05F - PicoHeroGame.viewport.right - hudSlide.getValue(),
                    PicoHeroGame.viewport.bottom + 0.05F, 0.014F, 0.05F);
            RenderUtils.drawRegionFromRight(Assets2.SpriteRegion.WHITE,
                    -0.075F - PicoHeroGame.viewport.right - hudSlide.getValue(),
                    PicoHeroGame.viewport.bottom + 0.05F, 0.014F, 0.05F);
            // darkIcons switches the icon tint between black and white while the shadows stay
            // black.
            if (darkIcons) {
                PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 1.0F);
            } else {
                PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            }
            RenderUtils.drawRegionFromRight(Assets2.SpriteRegion.WHITE,
                    -0.045F - PicoHeroGame.viewport.right - hudSlide.getValue(),
                    PicoHeroGame.viewport.bottom + 0.055F, 0.014F, 0.05F);
            RenderUtils.drawRegionFromRight(Assets2.SpriteRegion.WHITE,
                    -0.07F - PicoHeroGame.viewport.right - hudSlide.getValue(),
                    PicoHeroGame.viewport.bottom + 0.055F, 0.014F, 0.05F);
            // Collected pickups, drawn back to front with a shadow under each
            for (int k = collectedKinds.size() - 1; k >= 0; k--) {
                Assets2.SpriteRegion region;
                // Any kind other than PRIMARY or SECONDARY falls back to OTHER_ICON.
                if (collectedKinds.get(k) == Pickup.Kind.PRIMARY) {
                    region = Assets2.SpriteRegion.PRIMARY_ICON;
                } else if (collectedKinds.get(k) == Pickup.Kind.SECONDARY) {
                    region = Assets2.SpriteRegion.SECONDARY_ICON;
                } else {
                    region = Assets2.SpriteRegion.OTHER_ICON;
                }
                PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 1.0F);
                float position = k;
                float iconOffset = position * 0.035F + 0.49F;
                float shadowX = PicoHeroGame.viewport.left + iconOffset + hudSlide.getValue() - 0.005F;
                float shadowY = PicoHeroGame.viewport.bottom + 0.035F - 0.008F;
                float lift = position * 0.01F;
                // The shadow is 0.07 by 0.075, larger than the 0.06 icon, and starts 0.005 left
                // and 0.008 lower, so it rims the icon on every side.
                RenderUtils.drawRegion(region, shadowX, shadowY + lift, 0.07F, 0.075F);
                PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                RenderUtils.drawRegion(region,
                        iconOffset + PicoHeroGame.viewport.left + hudSlide.getValue(),
                        PicoHeroGame.viewport.bottom + 0.035F + lift, 0.06F, 0.06F);
            }
            if (extraCount > 0) {
                float offset;
                // The counter is pushed right to clear the pickup icons: 0.1, 0.14 or 0.18 for one
                // to three pickups. An empty list or four or more pickups gives 0, which places it
                // over the start of the pickup row.
                if (collectedKinds.size() == 1) {
                    offset = 0.1F;
                } else if (collectedKinds.size() == 2) {
                    offset = 0.14F;
                } else if (collectedKinds.size() == 3) {
                    offset = 0.18F;
                } else {
                    offset = 0.0F;
                }
                // Outline drawn by offsetting the icon in four directions
                PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 1.0F);
                Assets2.SpriteRegion region = Assets2.SpriteRegion.EXTRA_ICON;
                float iconOffset = 0.48F + offset;
                // Four black copies shifted by 0.006 diagonally, with the white copy drawn over
                // them, leave a dark outline around the icon. For two pickups the icon sits at
                // 0.48 + 0.14 = 0.62.
                RenderUtils.drawRegion(region,
                        PicoHeroGame.viewport.left + iconOffset + hudSlide.getValue() - 0.006F,
                        PicoHeroGame.viewport.bottom + 0.035F + 0.01F - 0.006F, 0.06F, 0.06F);
                RenderUtils.drawRegion(Assets2.SpriteRegion.EXTRA_ICON,
                        PicoHeroGame.viewport.left + iconOffset + hudSlide.getValue() + 0.006F,
                        PicoHeroGame.viewport.bottom + 0.035F + 0.01F - 0.006F, 0.06F, 0.06F);
                RenderUtils.drawRegion(Assets2.SpriteRegion.EXTRA_ICON,
                        PicoHeroGame.viewport.left + iconOffset + hudSlide.getValue() - 0.006F,
                        PicoHeroGame.viewport.bottom + 0.035F + 0.01F + 0.006F, 0.06F, 0.06F);
                RenderUtils.drawRegion(Assets2.SpriteRegion.EXTRA_ICON,
                        PicoHeroGame.viewport.left + iconOffset + hudSlide.getValue() + 0.006F,
                        PicoHeroGame.viewport.bottom + 0.035F + 0.01F + 0.006F, 0.06F, 0.06F);
                PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                RenderUtils.drawRegion(Assets2.SpriteRegion.EXTRA_ICON,
                        iconOffset + PicoHeroGame.viewport.left + hudSlide.getValue(),
                        PicoHeroGame.viewport.bottom + 0.035F + 0.01F, 0.06F, 0.06F);
                RenderUtils.setFont(Assets2.countFont);
                RenderUtils.setTextColor(1.0F, 1.0F, 1.0F, 1.0F);
                // The count text starts at offset + 0.04, so it moves with the same pickup-count
                // offset as the icon.
                RenderUtils.drawText("x" + String.valueOf(extraCount),
                        offset + 0.04F + PicoHeroGame.viewport.left + hudSlide.getValue(),
                        PicoHeroGame.viewport.bottom + 0.075F, 1.0F, false);
            }
        }
    }
}
