package com.torrelix.picohero;

/**
 * Holds a time pair and a random count of 5 to 40 ticks before expiry.
 */
public class Countdown {
    LongPair clock;
    int remaining;

    public Countdown(LongPair _clock) {
        clock = _clock;
        remaining = Utils.randomInt(5, 40);
    }

    long getStartTime(){
        return clock.getFirst();
    }

    long getEndTime(){
        return clock.getSecond();
    }

    void tick() {
        remaining--;
    }

    boolean isExpired() {
        // Stays expired once the count reaches zero, even if tick keeps lowering it.
        return remaining <= 0;
    }
}
