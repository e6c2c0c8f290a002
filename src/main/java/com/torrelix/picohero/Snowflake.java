/*
 * Each instance is one drifting, pulsing, spinning coloured flake that starts from random values.
 * An instance can also own a list of other flakes. spawn() fills that list with NUM_FLAKES new
 * flakes, updateAll() and drawAll() step and render them, and clear() drops the list. updateAll
 * and drawAll return at once before spawn or after clear.
 */
package com.torrelix.picohero;

import java.util.ArrayList;
import java.util.List;

public class Snowflake {

  List<Snowflake> flakes;
  
  float posX;
  float posY;
  float baseX;
  float angle;
  boolean dead;
  float scale;
  float phase;
  float rotation;
  float red, green, blue;
  float spin;
  float phaseSpeed;
  float fallSpeed;
  float angleSpeed;
  
  public Snowflake() {
    // x starts in -1..1 in steps of 0.01, and y starts up to 0.2 above heightRatio.
    posX = Utils.randomInt(0, 200) / 100f - 1f;
    posY = PicoHeroGame.heightRatio + Utils.randomInt(0, 200) / 1000f;
    baseX = posX;
    angle = Utils.randomInt(0, 359);
    dead = false;
    scale = 1;
    phase = Utils.randomInt(0, 359);
    rotation = Utils.randomInt(0, 359);
    spin = Utils.randomInt(0, 200) / 100f;
    phaseSpeed = Utils.randomInt(400, 700) / 100f;
    // fallSpeed starts between -0.0625 and -0.0375, so posY decreases at first.
    fallSpeed = -Utils.randomInt(300, 500) / 8000f;
    angleSpeed = Utils.randomInt(0, 100) / 100f - 0.5f;

    // randomInt includes both ends, so 0..5 gives six values and each one selects a colour.
    int patternIdx = Utils.randomInt(0, 5);
    if (patternIdx == 0) {
      red=1f; green=1f; blue=1f;
    }
    else if (patternIdx == 1) {
      red=255 / 255f; green=244 / 255f; blue=110 / 255f;
    }
    else if (patternIdx == 2) {
      red=255 / 255f; green=148 / 255f; blue=79 / 255f;
    }
    else if (patternIdx == 3) {
      red=93 / 255f; green=193 / 255f; blue=121 / 255f;
    }
    else if (patternIdx == 4) {
      red=129 / 255f; green=211 / 255f; blue=232 / 255f;
    }
    else if (patternIdx == 5) {
      red=247 / 255f; green=145 / 255f; blue=193 / 255f;
    }
  }

  public void update() {
    posY += fallSpeed;
    
    angle = Utils.normalizeAngle(angle + angleSpeed);
    // x swings up to 0.15 either side of baseX as angle advances.
    posX = baseX  + (float)(Math.sin(angle * Math.PI / 180.0) * 0.15f);

    // fallSpeed rises by 0.0007 per update until it reaches 0.003. From -0.05 it turns positive
    // after 72 updates, after which posY increases.
    if (fallSpeed < 0.003f) fallSpeed += 0.0007f;

    // wrap around instead of dying when leaving the top
    if (posY > PicoHeroGame.heightRatio + 0.01f) posY -= PicoHeroGame.heightRatio + 0.01f;

    phase = Utils.normalizeAngle(phase + phaseSpeed);
    // scale pulses between 0.05 and 0.95.
    scale = 0.5f + (float)(Math.sin(phase * Math.PI / 180.0) * 0.45f);

    rotation = Utils.normalizeAngle(rotation + spin);
  }

  public void draw() {
    PicoHeroGame.batch.setColor(red, green, blue, 1f);
    RenderUtils.drawCenter(Assets2.regions[Assets2.SpriteRegion.SPRITE_1.ordinal()], posX, posY, 0.02f * scale, 0.02f, rotation, 0f, 0f);
  }

  public static final int NUM_FLAKES = 300;

  public void clear() {
    flakes = null;
  }
  
  public void spawn() {
    flakes = new ArrayList();

    for (int idx = 0; idx < NUM_FLAKES; ++idx) {
      Snowflake flake = new Snowflake();
      flakes.add(flake);
    }
  }

  public void updateAll() {
    if (flakes == null) return;

    for (int idx = 0; idx < flakes.size(); ++idx) {
      Snowflake flake = flakes.get(idx);
      flake.update();
    
      if (flake.dead) {
        // Stepping idx back after a removal makes sure the element that shifted into this slot is
        // also updated.
        flakes.remove(idx);
        --idx;
        continue;
      }
    }
  }

  public void drawAll() {
    List<Snowflake> flakes = this.flakes;
    if (flakes == null) return;

    for (Snowflake flake: flakes) {
      flake.draw();
    }
    // Restores the white batch tint after the per-flake colours.
    PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
  }

}
