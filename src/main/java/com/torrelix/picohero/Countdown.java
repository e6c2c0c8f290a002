package com.torrelix.picohero;

/**
 * Holds a position and a random count of 5 to 40 ticks before expiry.
 */
public class Countdown {
    LongPair position;
    int remaining;

    public Countdown(LongPair _position) {
        position = _position;
        remaining = Utils.randomInt(5, 40);
    }

    long getX(){
        return position.getFirst();
    }

    long getY(){
        return position.getSecond();
    }

    void tick() {
        remaining--;
    }

    boolean isExpired() {
        // Stays expired once the count reaches zero, even if tick keeps lowering it.
        return remaining <= 0;
    }
}
