/*
 * Draws a vertical status bar for the level while `frozen` is set, sliding all of it up or down by
 * the current value of `bounceTimer`. Full-height rail strips are drawn at fixed x positions, with
 * green strips where the matching lit flag is set and grey-tinted icons where it is not. The
 * optional middle slot depends on `slotState`, `isBusy()` and the `fadeGauge` tween. The rightmost
 * icon is chosen from the `brush` phase, or from the `grid` goal type for `Step74`. All drawing
 * goes through one shared batch tint, so each branch sets the color it needs and usually resets it
 * to opaque white before the next element.
 */
package com.torrelix.picohero;

/**
 * Holds the state that `drawStatusIcons` reads. The method only reads these fields, so whatever
 * code sets them controls what the bar shows on the next call.
 */
public class LevelScene {
    /**
     * `frozen` must be true for anything to be drawn at all. `exiting` chooses between a green
     * rail and a grey-tinted left cap at x -0.42.
     */
    boolean frozen, exiting;

    /**
     * Each lit flag adds a green rail strip behind one icon column: `centerLit` at 0, `midLeftLit`
     * at 0.2175 and `rightLit` at 0.4175. `altIcon` swaps the middle-slot sprite.
     */
    boolean rightLit, midLeftLit, altIcon, centerLit;
    /**
     * Only `ACTIVE` is tested here: the middle slot is hidden when the state is `ACTIVE` and
     * otherwise depends on `isBusy()`.
     */
    SlotState slotState;
    /**
     * Read only when the middle slot is drawn without `midLeftLit`, where its value is subtracted
     * from an alpha of 1. Values between 0 and 1 keep the alpha in range.
     */
    Tween fadeGauge;
    /**
     * Compared by identity against each `Phase` constant, so a null value or an unlisted phase
     * matches no branch and draws no right-hand icon.
     */
    Phase brush;
    /**
     * Four states, of which this method only distinguishes `ACTIVE` from the other three.
     */
    enum SlotState {CLOSED, ACTIVE, ACTIVE2, CLOSING}
    /**
     * Queried only when `brush` is `Step74`, to pick the goal sprite, so it needs to be non-null
     * only in that phase.
     */
    TileMap grid;

    /**
     * Its value is added to every y coordinate below, so the whole bar moves as one. A value of
     * exactly 0 suppresses drawing entirely.
     */
    Tween bounceTimer;

    /**
     * Must run while the shared batch is accepting draws, because every element goes straight to
     * `RenderUtils.drawRegion`. The order is fixed: base rail, center, left, optional middle,
     * right rail, then the phase icon. It leaves the batch tint white on most paths, but the
     * `Step61` branch and the `Step74` goals other than GOAL_6 do not reset it themselves.
     */
    public final void drawStatusIcons() {
        // The bar is drawn only while frozen; in every other state the method draws nothing.
        if (!frozen) {
            return;
        }
        // An exact float comparison, so any tiny nonzero tween value still draws the bar at a
        // slight offset.
        if (bounceTimer.getValue() == 0) {
            return;
        }

        // Reset to opaque white so the base rail does not inherit a tint left from earlier
        // drawing.
        PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
        // Rails span the viewport height plus 0.25, so a rail shifted by a positive `bounceTimer`
        // value of up to 0.25 still reaches the viewport height measured from `heightRatio`. The
        // width is `unitScale`.
        RenderUtils.drawRegion(Assets2.regions.rail, 0.0f,
                PicoHeroGame.heightRatio + bounceTimer.getValue(), PicoHeroGame.unitScale, PicoHeroGame.viewport.height + 0.25f);

        // The green rail must be drawn before the hub sprite so the sprite sits on top. The white
        // reset after it keeps the hub sprite untinted.
        if(centerLit) {
            PicoHeroGame.batch.setColor(0.42745098f, 0.6666667f, 0.17254902f, 1f);
            RenderUtils.drawRegion(Assets2.regions.rail, 0.0f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.2f, PicoHeroGame.viewport.height + 0.25f);
            PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
        } else {
            // With `centerLit` off, the grey tint set here is what darkens the hub sprite drawn
            // next.
            PicoHeroGame.batch.setColor(0.4f, 0.4f, 0.4f, 1f);
        }
        // Icons sit 0.035 above the rail origin at 0.08 by 0.08. For example, with `heightRatio`
        // 1.0 and a bounce of 0.1, the hub is drawn at y 1.135.
        RenderUtils.drawRegion(Assets2.regions.hubSprite, 0.0f,
                PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);

        // The same lit/grey pattern as the center column, applied to the left cap at x -0.42.
        if(exiting) {
            PicoHeroGame.batch.setColor(0.42745098f, 0.6666667f, 0.17254902f, 1f);
            // The strip starts at -0.4175 and is 0.165 wide, while the cap is drawn from -0.42
            // with a mirrored width of -0.08.
            RenderUtils.drawRegion(Assets2.regions.rail, -0.4175f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.165f, PicoHeroGame.viewport.height + 0.25f);
            PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
        } else {
            // If the middle slot is skipped, this grey stays on the batch until the `rightLit`
            // block resets it. Nothing else is drawn while it is active.
            PicoHeroGame.batch.setColor(0.4f, 0.4f, 0.4f, 1f);
        }

        // mirrored horizontally by the negative width
        RenderUtils.drawRegion(Assets2.regions.leftCapSprite, -0.42f, PicoHeroGame.heightRatio + bounceTimer.getValue() +
                0.035f, -0.08f, 0.08f);

        // The middle slot appears only when the state is not `ACTIVE` and `isBusy()` returns true.
        // `isBusy()` is not called when the state is `ACTIVE`, because `&&` short-circuits.
        if (slotState != SlotState.ACTIVE && isBusy()) {
            if(midLeftLit) {
                PicoHeroGame.batch.setColor(0.42745098f, 0.6666667f, 0.17254902f, 1f);
                RenderUtils.drawRegion(Assets2.regions.rail, 0.2175f,
                        PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.165f, PicoHeroGame.viewport.height + 0.25f);
                PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
            } else {
                // The unlit slot fades out as `fadeGauge` rises. A gauge value of 0.25 gives alpha
                // 0.75, and 1 makes the icon invisible. The lit path ignores the gauge and stays
                // fully opaque.
                PicoHeroGame.batch.setColor(0.4f, 0.4f, 0.4f, 1f - fadeGauge.getValue());
            }
            // Both sprites share the same position and size, so `altIcon` only changes which image
            // appears in the slot.
            if(altIcon) {
                RenderUtils.drawRegion(Assets2.regions.altIconSprite, 0.22f, PicoHeroGame.heightRatio + bounceTimer.getValue() +
                                0.035f, 0.08f, 0.08f);
            } else {
                RenderUtils.drawRegion(Assets2.regions.iconSprite, 0.22f, PicoHeroGame.heightRatio + bounceTimer.getValue() +
                        0.035f, 0.08f, 0.08f);
            }
        }
        // Unlike the other columns, neither branch here leaves grey. The right-hand rail is green
        // or absent, and the phase icon always starts with a white tint.
        if(rightLit) {
            PicoHeroGame.batch.setColor(0.42745098f, 0.6666667f, 0.17254902f, 1f);
            RenderUtils.drawRegion(Assets2.regions.rail, 0.4175f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.165f, PicoHeroGame.viewport.height + 0.25f);
            PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
        } else {
            // This reset also clears any grey left by the left cap or the middle slot, so no
            // earlier tint reaches the phase icon.
            PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
        }

        // icon of the current brush phase
        if (brush == Phase.Step01) {
            // Every phase icon is drawn at x 0.42. Branches without their own sizes use 0.08 by
            // 0.08 at y offset 0.035; the others change offset or size to fit a differently shaped
            // sprite.
            RenderUtils.drawRegion(Assets2.regions.brushStep01Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step02) {
            RenderUtils.drawRegion(Assets2.regions.brushStep02Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step03) {
            RenderUtils.drawRegion(Assets2.regions.brushStep03Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step04) {
            RenderUtils.drawRegion(Assets2.regions.brushStep04Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step05) {
            RenderUtils.drawRegion(Assets2.regions.brushStep05Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step06) {
            RenderUtils.drawRegion(Assets2.regions.brushStep06Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step07) {
            RenderUtils.drawRegion(Assets2.regions.brushStep07Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step08) {
            RenderUtils.drawRegion(Assets2.regions.brushStep08Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step09) {
            RenderUtils.drawRegion(Assets2.regions.brushStep09Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step10) {
            RenderUtils.drawRegion(Assets2.regions.brushStep10Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step11) {
            RenderUtils.drawRegion(Assets2.regions.brushStep11Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step12) {
            RenderUtils.drawRegion(Assets2.regions.brushStep12Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step13) {
            RenderUtils.drawRegion(Assets2.regions.brushStep13Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            // A 40% black pass of the shadow sprite sits between the base sprite and the overlay,
            // so the overlay is drawn on top of a darkened base.
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.4f);
            RenderUtils.drawRegion(Assets2.regions.shadowSprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            // This reset must come before the overlay, or the overlay would also be drawn black at
            // 40% alpha.
            PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
            RenderUtils.drawRegion(Assets2.regions.brushStep13OverlaySprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step14) {
            RenderUtils.drawRegion(Assets2.regions.brushStep14Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.4f);
            RenderUtils.drawRegion(Assets2.regions.shadowSprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
            RenderUtils.drawRegion(Assets2.regions.brushStep14OverlaySprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step15) {
            RenderUtils.drawRegion(Assets2.regions.brushStep15Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step16) {
            RenderUtils.drawRegion(Assets2.regions.brushStep16Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step17) {
            RenderUtils.drawRegion(Assets2.regions.brushStep17Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step18) {
            // `Step18` to `Step20` use an offset of 0.015 and a height of 0.11. The icon therefore
            // covers 0.015 to 0.125 above the rail origin instead of 0.035 to 0.115.
            RenderUtils.drawRegion(Assets2.regions.brushStep18Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.015f, 0.08f, 0.11f);
        } else if (brush == Phase.Step19) {
            RenderUtils.drawRegion(Assets2.regions.brushStep19Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.015f, 0.08f, 0.11f);
        } else if (brush == Phase.Step20) {
            RenderUtils.drawRegion(Assets2.regions.brushStep20Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.015f, 0.08f, 0.11f);
        } else if (brush == Phase.Step21) {
            RenderUtils.drawRegion(Assets2.regions.brushStep21Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step22) {
            RenderUtils.drawRegion(Assets2.regions.brushStep22Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step23) {
            RenderUtils.drawRegion(Assets2.regions.brushStep23Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step24) {
            RenderUtils.drawRegion(Assets2.regions.brushStep24Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step25) {
            RenderUtils.drawRegion(Assets2.regions.brushStep25Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step26) {
            RenderUtils.drawRegion(Assets2.regions.brushStep26Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step27) {
            RenderUtils.drawRegion(Assets2.regions.brushStep27Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step28) {
            RenderUtils.drawRegion(Assets2.regions.brushStep28Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step29) {
            // `Step29` draws the shared base sprite alone. `Step30` to `Step39` draw the same base
            // and then layer their own sprite over it.
            RenderUtils.drawRegion(Assets2.regions.brushBaseSprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step30) {
            RenderUtils.drawRegion(Assets2.regions.brushBaseSprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            // The draw order matters: the step sprite must come after the base to appear on top of
            // it.
            RenderUtils.drawRegion(Assets2.regions.brushStep30Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step31) {
            RenderUtils.drawRegion(Assets2.regions.brushBaseSprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            RenderUtils.drawRegion(Assets2.regions.brushStep31Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step32) {
            RenderUtils.drawRegion(Assets2.regions.brushBaseSprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            RenderUtils.drawRegion(Assets2.regions.brushStep32Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step33) {
            RenderUtils.drawRegion(Assets2.regions.brushBaseSprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            RenderUtils.drawRegion(Assets2.regions.brushStep33Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step34) {
            RenderUtils.drawRegion(Assets2.regions.brushBaseSprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            RenderUtils.drawRegion(Assets2.regions.brushStep34Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step35) {
            RenderUtils.drawRegion(Assets2.regions.brushBaseSprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            RenderUtils.drawRegion(Assets2.regions.brushStep35Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step36) {
            RenderUtils.drawRegion(Assets2.regions.brushBaseSprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            RenderUtils.drawRegion(Assets2.regions.brushStep36Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step37) {
            RenderUtils.drawRegion(Assets2.regions.brushBaseSprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            RenderUtils.drawRegion(Assets2.regions.brushStep37Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step38) {
            RenderUtils.drawRegion(Assets2.regions.brushBaseSprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            RenderUtils.drawRegion(Assets2.regions.brushStep38Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step39) {
            RenderUtils.drawRegion(Assets2.regions.brushBaseSprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            RenderUtils.drawRegion(Assets2.regions.brushStep39Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step40) {
            // A wide icon, 0.16 by 0.104, at the usual offset.
            RenderUtils.drawRegion(Assets2.regions.brushStep40Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.16f, 0.103999995f);
        } else if (brush == Phase.Step41) {
            // The offset becomes 0.035 - 0.06 = -0.025, and the size grows to 0.144 by 0.152, so
            // this icon extends below the other icons' baseline.
            RenderUtils.drawRegion(Assets2.regions.brushStep41Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f - 0.06f, 0.144f,
                    0.152f);
        } else if (brush == Phase.Step42) {
            // `Step42` to `Step50` reuse the `Step30` to `Step38` sprites in order, but without
            // the base sprite underneath.
            RenderUtils.drawRegion(Assets2.regions.brushStep30Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step43) {
            RenderUtils.drawRegion(Assets2.regions.brushStep31Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step44) {
            RenderUtils.drawRegion(Assets2.regions.brushStep32Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step45) {
            RenderUtils.drawRegion(Assets2.regions.brushStep33Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step46) {
            RenderUtils.drawRegion(Assets2.regions.brushStep34Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step47) {
            RenderUtils.drawRegion(Assets2.regions.brushStep35Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step48) {
            RenderUtils.drawRegion(Assets2.regions.brushStep36Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step49) {
            RenderUtils.drawRegion(Assets2.regions.brushStep37Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step50) {
            RenderUtils.drawRegion(Assets2.regions.brushStep38Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step51) {
            // `Step51` has its own sprite and breaks the reuse run. `Step52` then picks up the
            // `Step39` sprite.
            RenderUtils.drawRegion(Assets2.regions.brushStep51Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step52) {
            RenderUtils.drawRegion(Assets2.regions.brushStep39Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step72) {
            // The only phase icon drawn grey-tinted. The white reset that follows keeps the tint
            // from reaching later frames' draws.
            PicoHeroGame.batch.setColor(0.4f, 0.4f, 0.4f, 1f);
            RenderUtils.drawRegion(Assets2.regions.brushStep72Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
        } else if (brush == Phase.Step53) {
            // The constants are checked out of numeric order (`Step72` before `Step53`, `Step61`
            // and `Step62` after `Step71`). Each comparison is exact and every branch is
            // exclusive, so the order does not change the result.
            RenderUtils.drawRegion(Assets2.regions.brushStep53Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step54) {
            RenderUtils.drawRegion(Assets2.regions.brushStep54Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step55) {
            RenderUtils.drawRegion(Assets2.regions.brushStep55Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step56) {
            RenderUtils.drawRegion(Assets2.regions.brushStep56Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step57) {
            RenderUtils.drawRegion(Assets2.regions.brushStep57Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step58) {
            RenderUtils.drawRegion(Assets2.regions.brushStep58Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step59) {
            RenderUtils.drawRegion(Assets2.regions.brushStep59Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step60) {
            RenderUtils.drawRegion(Assets2.regions.brushStep60Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step63) {
            RenderUtils.drawRegion(Assets2.regions.brushStep63Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step64) {
            RenderUtils.drawRegion(Assets2.regions.brushStep64Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step65) {
            RenderUtils.drawRegion(Assets2.regions.brushStep65Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step66) {
            RenderUtils.drawRegion(Assets2.regions.brushStep66Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step67) {
            RenderUtils.drawRegion(Assets2.regions.brushStep67Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step68) {
            RenderUtils.drawRegion(Assets2.regions.brushStep68Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step61) {
            // The first sprite is offset by 0.035 - 0.0799 = -0.0449, almost exactly one icon
            // height below the overlay at 0.035, so the two stack vertically.
            RenderUtils.drawRegion(Assets2.regions.brushStep61Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f - 0.0799f, 0.08f,
                    0.08f);
            RenderUtils.drawRegion(Assets2.regions.brushStep61OverlaySprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step69) {
            RenderUtils.drawRegion(Assets2.regions.brushStep69Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step70) {
            RenderUtils.drawRegion(Assets2.regions.brushStep70Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step71) {
            RenderUtils.drawRegion(Assets2.regions.brushStep71Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step62) {
            // The offset is 0.035 - 0.08 = -0.045, with a size of 0.11 by 0.165, about twice an
            // icon's height.
            RenderUtils.drawRegion(Assets2.regions.brushStep62Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f - 0.08f, 0.11f,
                    0.16499999f);
        } else if (brush == Phase.Step73) {
            RenderUtils.drawRegion(Assets2.regions.brushStep73Sprite, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step74) {
            // `getGoalType()` is called once per tested branch. A goal type not listed here draws
            // no icon for `Step74`.
            if (grid.getGoalType() == TileMap.GoalType.GOAL_1) {
                RenderUtils.drawRegion(Assets2.regions.goalOneSprite, 0.42f,
                        PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            } else if (grid.getGoalType() == TileMap.GoalType.GOAL_2) {
                // `GOAL_2` is the only goal drawn wider, at 0.12444445 by 0.08; `GOAL_5` is
                // narrower at 0.112.
                RenderUtils.drawRegion(Assets2.regions.goalTwoSprite, 0.42f,
                        PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.12444445f, 0.08f);
            } else if (grid.getGoalType() == TileMap.GoalType.GOAL_3) {
                RenderUtils.drawRegion(Assets2.regions.goalThreeSprite, 0.42f,
                        PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            } else if (grid.getGoalType() == TileMap.GoalType.GOAL_4) {
                RenderUtils.drawRegion(Assets2.regions.goalFourSprite, 0.42f,
                        PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            } else if (grid.getGoalType() == TileMap.GoalType.GOAL_5) {
                RenderUtils.drawRegion(Assets2.regions.goalFiveSprite, 0.42f,
                        PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.112f, 0.08f);
            } else if (grid.getGoalType() == TileMap.GoalType.GOAL_6) {
                // The 0.6 grey tint covers both `GOAL_6` draws, which stack in the same way as
                // `Step61`: one at -0.0449, the overlay at 0.035.
                PicoHeroGame.batch.setColor(0.6f, 0.6f, 0.6f, 1f);
                RenderUtils.drawRegion(Assets2.regions.goalSixSprite, 0.42f,
                        PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f - 0.0799f, 0.08f,
                        0.08f);
                RenderUtils.drawRegion(Assets2.regions.goalSixOverlaySprite, 0.42f,
                        PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
                // Restores opaque white so the grey does not carry over to anything drawn after
                // this method.
                PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
            }
        }
    }
}
