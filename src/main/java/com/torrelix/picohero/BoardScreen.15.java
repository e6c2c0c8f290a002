package com.torrelix.picohero;
import com.badlogic.gdx.graphics.Color;

public class BoardScreen {
    Color[] colors;

    /**
     * Draws the card's sprite with a drop shadow; inactive or locked cards use the single
     * Assets2.shadow sprite, others use Assets2.shadows[card.shadowIndex], so shadowIndex must be
     * a valid index there.
     */
    public final void drawShadow(MenuCard card, float offsetY, float offsetX)
    {
        // Each branch draws a translucent black copy slightly offset, then the sprite itself on top.
        if (!card.active || card.locked) {
            // The shadow pass sits 0.01 right and down-offset, plus 0.02 per unit of scale above
            // 1, so a card at scale 1.5 casts its shadow 0.02 further out.
            PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.4F);
            RenderUtils.draw(
                Assets2.shadow,
                card.x.get() + offsetX + 0.01F + (card.scale.get() - 1.0F) * 0.02F,
                card.y.get() + 0.01F + 0.015F + (card.scale.get() - 1.0F) * 0.02F + offsetY,
                0.28F * card.scale.get() * card.widthScale.get(),
                0.4F * card.scale.get(),
                card.rotation.get(),
                0.0F,
                0.0F
            );
            // Colour is reset to opaque white before the sprite pass, otherwise the sprite would
            // inherit the 40% black tint.
            PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            RenderUtils.draw(
                Assets2.shadow,
                card.x.get() + offsetX,
                card.y.get() + 0.015F + offsetY,
                0.28F * card.scale.get() * card.widthScale.get(),
                0.4F * card.scale.get(),
                card.rotation.get(),
                0.0F,
                0.0F
            );
        }
        else {
            PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.4F);
            RenderUtils.draw(
                Assets2.shadows[card.shadowIndex],
                    card.x.get() + offsetX + 0.01F + (card.scale.get() - 1.0F) * 0.02F,
                    card.y.get() + 0.01F + 0.015F + (card.scale.get() - 1.0F) * 0.02F + offsetY,
                    0.28F * card.scale.get() * card.widthScale.get(),
                    0.4F * card.scale.get(),
                    card.rotation.get(),
                    0.0F,
                    0.0F
            );
            PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            RenderUtils.draw(
                    Assets2.shadows[card.shadowIndex],
                    card.x.get() + offsetX,
                    card.y.get() + 0.015F + offsetY,
                    0.28F * card.scale.get() * card.widthScale.get(),
                    0.4F * card.scale.get(),
                    card.rotation.get(),
                    0.0F,
                    0.0F
            );

        }

    }

    public final void drawBar(MenuCard card, float offsetY, float offsetX)
    {
        // The colour lookup is shifted by one, so colors needs at least colorIndex + 2 entries.
        PicoHeroGame.batch.setColor(this.colors[card.colorIndex + 1]);
        RenderUtils.draw(Assets2.bar.region, card.barX + offsetX, card.barY + 0.25F + offsetY, 0.364F, 0.196F);
        // Thin 0.004-high dark lines at and just below the bar's base, then a light line above it,
        // give the bar an edged look.
        PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.4F);
        RenderUtils.draw(Assets2.bar.region, card.barX + offsetX, card.barY + 0.25F + offsetY, 0.364F, 0.004F);
        RenderUtils.draw(Assets2.bar.region, card.barX + offsetX, card.barY + 0.25F - 0.004F + offsetY, 0.28F, 0.004F);
        PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 0.8F);
        RenderUtils.draw(Assets2.bar.region, card.barX + offsetX, card.barY + 0.25F + 0.004F + offsetY, 0.364F, 0.004F);
    }

    public final int getFrameCount(int index)
    {
        // Returns 7 whatever index is passed.
        return 7;
    }

    enum Phase {
        FIRST,
        LANGUAGE,
        DELETE_CONFIRM,
        CLOSING,
        EXIT_MENU,
        EMPTY;
    }
}
