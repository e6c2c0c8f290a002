/*
 * Draws a level's heroes and effects from state set elsewhere: drawParticles paints each hero in
 * activeBullets, three passes render effects grouped by renderKind, and updateOverlay2 calls
 * camera.drawAll only while dragging. All drawing goes through PicoHeroGame's static batch and
 * currentScreen, so both must be set first.
 */
package com.torrelix.picohero;
import java.util.List;

public class LevelScene {
    float originX, originY;
    boolean paused;
    boolean frozen;
    boolean cinematicActive;
    List<Hero> activeBullets;
    List<VisualEffect> effects;
    boolean active;
    boolean dashing;
    boolean dragging;
    Snowflake camera;

    public final void drawParticles() {
        // The pose indexes SpriteRegion.values(), so a pose outside the enum's range throws. x is
        // originX plus cellSize times screenX plus half a cell.
        for (Hero hero : activeBullets) {
            // Translucent shadow pass, offset by the bounce, then the sprite itself
            PicoHeroGame.batch.setColor(0, 0, 0, 0.4f);
            RenderUtils.drawSprite(Assets2.SpriteRegion.values()[hero.getPose()],
                    originX + PicoHeroGame.currentScreen.cellSize * hero.getScreenX() + PicoHeroGame.currentScreen.cellSize / 2f + PicoHeroGame.currentScreen.spriteScale * hero.getBounceX(),
                    originY + PicoHeroGame.currentScreen.cellSize * hero.getScreenY() + PicoHeroGame.currentScreen.spriteScale * hero.getBounceY(), PicoHeroGame.currentScreen.spriteScale * hero.getAnimSpeed(), PicoHeroGame.currentScreen.spriteScale * hero.getAnimStep(), hero.getScore(), 0, 0);
            // Resets the tint to opaque white so the real sprite, and later draws on the shared
            // batch, aren't darkened.
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawSprite(Assets2.SpriteRegion.values()[hero.getPose()],
                    originX + PicoHeroGame.currentScreen.cellSize * hero.getScreenX() + PicoHeroGame.currentScreen.cellSize / 2f,
                    originY + PicoHeroGame.currentScreen.cellSize * hero.getScreenY(), PicoHeroGame.currentScreen.spriteScale * hero.getAnimSpeed(), PicoHeroGame.currentScreen.spriteScale * hero.getAnimStep(), hero.getScore(), 0, 0);
        }
    }

    public final void updatePhase0() {
        for (VisualEffect effect : effects) {
            // An effect whose renderKind isn't 0, 1 or 2 is never drawn by any pass.
            if (effect.renderKind != 0) {
                continue;
            }

            effect.render();
        }
    }

    public final void updatePhase1() {
        for (VisualEffect effect : effects) {
            if (effect.renderKind != 1) {
                continue;
            }

            effect.render();
        }
    }

    public final void updatePhase2() {
        for (VisualEffect effect : effects) {
            if (effect.renderKind != 2) {
                continue;
            }

            effect.render();
        }
    }

    public final void updateOverlay2() {
        if (!dragging) {
            return;
        }

        camera.drawAll();
    }

    public final boolean isActive() {
        // && binds first: active=true, dashing=true, cinematicActive=false gives false;
        // cinematicActive=true always gives true.
        return cinematicActive || active && !dashing;
    }

    public final boolean isFinished() {
        return frozen;
    }

    public final boolean isReady() {
        return paused;
    }
}
