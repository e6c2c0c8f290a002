/*
 * Owns fifty sparks; createSparks must run before update or render, because the list is only
 * created there.
 */
package com.torrelix.picohero;

import java.util.ArrayList;
import java.util.List;

public class SparkSystem {
    private List<Spark> sparks;

    public SparkSystem() {}

    public void createSparks() {
        sparks = new ArrayList<>();
        for (int i = 0; i < 50; i++) sparks.add(new Spark());
    }

    public void update() {
        for(Spark spark : sparks) spark.update();
    }

    public void render() {
        // Half alpha tints every spark, and the batch colour is left that way afterwards.
        PicoHeroGame.batch.setColor(1f, 1f, 1f, 0.5f);
        for (Spark spark : sparks) spark.render();
    }
}
