/*
 * A short-lived tinted sprite effect. The constructor sets a starting size for one of two styles.
 * Each call to update() changes the size and fades the alpha until finished is set. draw() renders
 * the sprite with that tint and then restores white. Callers are expected to stop updating or
 * drawing a burst once finished is true.
 */
package com.torrelix.picohero;

import com.badlogic.gdx.graphics.Color;

public class Burst {

  enum Style {
    SHRINK,
    EXPAND
  }

  Style style;
  Assets2.SpriteRegion sprite;
  float size;
  float posX;
  float posY;
  int frame;
  boolean mirrored;
  Color color;
  boolean finished;
  float scale;

  /**
   * Each style gets its own new Color, so fading alpha in update() never touches another burst's
   * colour.
   */
  Burst(float x, float y, Style burstStyle, float red, float green, float blue, float alpha) {
    posX = x;
    posY = y;
    style = burstStyle;
    frame = 0;
    scale = 1;

    if (style == Style.SHRINK) {
      color = new Color(red, green, blue, alpha);
      sprite = Assets2.SpriteRegion.SPRITE_1;
      size = 0.5f;
      frame = 0;
    }
    else if (style == Style.EXPAND) {
      color = new Color(red, green, blue, alpha);
      sprite = Assets2.SpriteRegion.SPRITE_1;
      size = 0.1f;
      frame = 0;
    }
  }

  public final void update() {
    if (style == Style.SHRINK) {

      size -= 0.04f;
      color.a -= 0.03f;  
    
      // Starting from size 0.5, size falls below zero on the 13th update, while alpha 1 would need
      // about 34 updates, so size usually ends a shrink first.
      if ((size <= 0) || (color.a <= 0)) {
        finished = true;
      }
    }
    else if (style == Style.EXPAND) {
  
      size += 0.02f;
      color.a -= 0.04f;
    
      // From 0.1, size needs about 45 updates to reach 1, while alpha 1 reaches zero after about
      // 25, so fading usually ends an expand first.
      if ((size >= 1) || (color.a <= 0)) {
        finished = true;
      }
    }
  }

  public final void draw() {
    PicoHeroGame.batch.setColor(color.r, color.g, color.b, color.a);

    if (style == Style.SHRINK) {
      // The sprite is centred slightly below posY and scaled by size, and the width argument is
      // negated when mirrored.
      RenderUtils.drawCenter(sprite, posX, posY - (0.25f * size), (mirrored ? -1 : 1) * size, size);
    }
    else if (style == Style.EXPAND) { 
      RenderUtils.drawCenter(sprite, posX, posY - (0.45f * size), (mirrored ? -1 : 1) * size, size);
    }

    // Resets the shared batch tint so later draws are not coloured by this burst.
    PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
  }

}
