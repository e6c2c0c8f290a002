/*
 * Holds the build's version constants and the static mode, variant and feature flags that other
 * code reads, such as Board.isLevelUnlocked checking flagFour. MODE is fixed in the first static
 * block. The second block, which runs after the field initializers above it, then derives variant
 * and the flags from MODE.
 */
package com.torrelix.picohero;

public class GameState
{
    public static final int VERSION_CODE = 11;
    public static final int SETTINGS_REVISION = 1;
    public static final String VERSION_NAME = "1.5.0";

    enum Mode {
        STANDARD,
        MODE_TWO,
        MODE_THREE,
        MODE_FOUR,
    }

    enum Variant {
        DEFAULT,
        ALTERNATE,
    }

    public static final Mode MODE; // Modes, cf above

    static {
        MODE = Mode.STANDARD;
    }

    public static Variant variant = Variant.DEFAULT;
    public static boolean flagOne = false;
    public static boolean flagTwo = false;
    public static boolean flagThree = false;
    public static boolean flagFour = false;

    /**
     * Set by PicoHeroGame.create from the application type; TouchInput reads the mouse when true.
     */
    public static boolean desktop = false;
    public static int idleTime = 0;

    static {
        // Static blocks and field initializers run in source order, so this block overwrites the
        // values set on the fields above. Because MODE is STANDARD, the final else branch runs and
        // leaves every flag false.
        if (MODE == Mode.MODE_TWO 
        ) {
            variant = Variant.DEFAULT;
            flagOne = false;
            flagTwo = false;
            flagThree = false;
            flagFour = false; // Unlock all levels
        } 
        else if (MODE == Mode.MODE_THREE 
        ) {
            variant = Variant.DEFAULT; 
            flagOne = false; 
            flagTwo = true; 
            flagThree = false; 
            flagFour = true; 
        }
        else if (MODE == Mode.MODE_FOUR 
        ) {
            variant = Variant.DEFAULT;
            flagOne = false;
            flagTwo = false;
            flagThree = false;
            flagFour = true;
        }
        else 
        {
            variant = Variant.DEFAULT;
            flagOne = false;
            flagTwo = false;
            flagThree = false;
            flagFour = false;
        }
    }
}
