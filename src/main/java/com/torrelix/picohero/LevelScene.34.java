/*
 * Declares a scene class with no state, an empty final dispose method, and nested enums and an
 * abstract callback type that carry no logic of their own.
 */
package com.torrelix.picohero;

public class LevelScene {

    /**
     * Does nothing, and being final it cannot be overridden by subclasses.
     */
    public final void dispose() {}

    /**
     * Constants keep declaration order, so ordinal() runs from 0 for Step01 to 73 for Step74.
     */
    enum Phase {
        Step01, Step02, Step03, Step04, Step05, Step06, Step07, Step08, Step09, Step10, Step11, Step12, Step13, Step14, Step15, Step16, Step17, Step18, Step19, Step20,
        Step21, Step22, Step23, Step24, Step25, Step26, Step27, Step28, Step29, Step30, Step31, Step32, Step33, Step34, Step35, Step36, Step37, Step38, Step39, Step40,
        Step41, Step42, Step43, Step44, Step45, Step46, Step47, Step48, Step49, Step50, Step51, Step52, Step53, Step54, Step55, Step56, Step57, Step58, Step59, Step60,
        Step61, Step62, Step63, Step64, Step65, Step66, Step67, Step68, Step69, Step70, Step71, Step72, Step73, Step74
    }

    enum SlotState {
        CLOSED, ACTIVE, ACTIVE2, CLOSING
    }

    enum Button {
        NONE, COUNTER, ANIMALS, Key04, BLANK, HIDDEN, BET_CHIPS, BET_SCORE, CARD_COLOR, Key10, Key11, Key12, Key13, Key14, Key15, Key16, Key17, Key18, Key19, Key20, CONTROLS, ITEMS
    }

    enum Mode {
        Idle, Attack, Mode3
    }

    enum ItemKind {
        Empty, LEVEL_1, LEVEL_2, Knight, Bishop, LEVEL_5, King, LEVEL_7, LEVEL_8, Arrow, Bolt, Bomb, LEVEL_12, LEVEL_13, Gate, LEVEL_15, LEVEL_16, LEVEL_17,Key,Coin
    }

/**
 * Being static, it can be subclassed without an enclosing LevelScene instance.
 */
public abstract static class Callback {
        public abstract void onFinished();
    }
}
