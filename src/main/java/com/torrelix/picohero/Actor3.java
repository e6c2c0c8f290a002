package com.torrelix.picohero;

public class Actor3 {
    private Motion motion;
    private int typeId;
    private boolean active;
    private boolean hurting;
    private boolean grounded;
    private boolean mirrored;

    public Actor3(int typeId) {
        // Going through the setter means a new instance never has a null motion, because
        // applyTypeMotion assigns it on every path.
        setTypeId(typeId);
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
        // Changing the type resets motion and all flags, so values set earlier through setGrounded
        // or setMirrored are lost.
        applyTypeMotion();
    }

    // Derives the motion and the flags from the sprite type id.
    private void applyTypeMotion() {
        // The branches are tested in order and the first match wins. Each branch sets all five
        // fields, so nothing from a previous type id survives a call to setTypeId. Ids are
        // compared against Sprite.ordinal(), so inserting or reordering Sprite constants changes
        // which branch an existing id lands in.
        if (typeId == Assets.Sprite.SPRITE_01_01.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_02.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_03.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_04.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_05.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_06.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_07.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_08.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_09.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_10.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_11.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_12.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_13.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_14.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_15.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_16.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_17.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_18.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_19.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_20.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_21.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_22.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_23.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_24.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_25.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_26.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_27.ordinal() ||
                typeId == Assets.Sprite.SPRITE_01_28.ordinal())
        {
            motion = Motion.MOTION_01;
            grounded = false;

            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_06_01.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_02.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_03.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_04.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_05.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_06.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_07.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_08.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_09.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_10.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_11.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_12.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_13.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_14.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_15.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_16.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_17.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_18.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_19.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_20.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_21.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_22.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_23.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_24.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_25.ordinal() ||
                typeId == Assets.Sprite.SPRITE_06_26.ordinal())
        {
            motion = Motion.MOTION_06;
            grounded = false;

            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_00_01.ordinal() )
        {
            // MOTION_00 is shared with the fallback branch below, but this type starts inactive
            // and not grounded. isMotion00() therefore cannot tell the two cases apart; isActive()
            // or isGrounded() can.
            motion = Motion.MOTION_00;
            grounded = false;

            mirrored = false;
            active   = false;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_26_01.ordinal())
        {
            motion = Motion.MOTION_26;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_27_01.ordinal())
        {
            motion = Motion.MOTION_27;
            grounded = false;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_02_01.ordinal() ||
                typeId == Assets.Sprite.SPRITE_02_02.ordinal() ||
                typeId == Assets.Sprite.SPRITE_02_03.ordinal() ||
                typeId == Assets.Sprite.SPRITE_02_04.ordinal() ||
                typeId == Assets.Sprite.SPRITE_02_05.ordinal() ||
                typeId == Assets.Sprite.SPRITE_02_06.ordinal())
        {
            motion = Motion.MOTION_02;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_05_01.ordinal() ||
                typeId == Assets.Sprite.SPRITE_05_02.ordinal() ||
                typeId == Assets.Sprite.SPRITE_05_03.ordinal() ||
                typeId == Assets.Sprite.SPRITE_05_04.ordinal() )
        {
            motion = Motion.MOTION_05;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_04_01.ordinal() ||
                typeId == Assets.Sprite.SPRITE_04_02.ordinal() ||
                typeId == Assets.Sprite.SPRITE_04_03.ordinal() ||
                typeId == Assets.Sprite.SPRITE_04_04.ordinal() )
        {
            motion = Motion.MOTION_04;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_16_01.ordinal() )
        {
            motion = Motion.MOTION_16;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_29_01.ordinal() )
        {
            motion = Motion.MOTION_29;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_15_01.ordinal() )
        {
            motion = Motion.MOTION_15;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_28_01.ordinal() )
        {
            motion = Motion.MOTION_28;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_17_01.ordinal() )
        {
            motion = Motion.MOTION_17;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_30_01.ordinal() )
        {
            motion = Motion.MOTION_30;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_18_01.ordinal() )
        {
            motion = Motion.MOTION_18;
            grounded = false;
            mirrored = true;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_19_01.ordinal() )
        {
            motion = Motion.MOTION_19;
            grounded = false;
            mirrored = true;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_20_01.ordinal() )
        {
            motion = Motion.MOTION_20;
            grounded = false;
            mirrored = true;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_31_01.ordinal() )
        {
            motion = Motion.MOTION_31;
            grounded = false;
            mirrored = true;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_32_01.ordinal() )
        {
            motion = Motion.MOTION_32;
            grounded = false;
            mirrored = true;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_33_01.ordinal() )
        {
            motion = Motion.MOTION_33;
            grounded = false;
            mirrored = true;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_21_01.ordinal() )
        {
            motion = Motion.MOTION_21;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_22_01.ordinal() )
        {
            motion = Motion.MOTION_22;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_23_01.ordinal() )
        {
            motion = Motion.MOTION_23;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_24_01.ordinal() )
        {
            motion = Motion.MOTION_24;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_34_01.ordinal() )
        {
            motion = Motion.MOTION_34;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_35_01.ordinal() )
        {
            motion = Motion.MOTION_35;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_36_01.ordinal() )
        {
            motion = Motion.MOTION_36;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_37_01.ordinal() )
        {
            motion = Motion.MOTION_37;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_03_01.ordinal() ||
                typeId == Assets.Sprite.SPRITE_03_02.ordinal() ||
                typeId == Assets.Sprite.SPRITE_03_03.ordinal() ||
                typeId == Assets.Sprite.SPRITE_03_04.ordinal())
        {
            motion = Motion.MOTION_03;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_25_01.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_02.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_03.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_04.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_05.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_06.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_07.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_08.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_09.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_10.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_11.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_12.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_13.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_14.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_15.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_16.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_17.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_18.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_19.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_20.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_21.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_22.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_23.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_24.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_25.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_26.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_27.ordinal() ||
                typeId == Assets.Sprite.SPRITE_25_28.ordinal())
        {
            motion = Motion.MOTION_25;
            grounded = false;

            mirrored = true;
            active   = true;
            hurting  = false;

            // These overrides run after the MOTION_25 defaults and replace them only for the
            // listed ids. Moving them above the defaults would undo them.
            if (typeId == Assets.Sprite.SPRITE_25_22.ordinal() ||
                    typeId == Assets.Sprite.SPRITE_25_25.ordinal())
            {
                // SPRITE_25_22 and SPRITE_25_25 keep MOTION_25 but start grounded and unmirrored,
                // unlike the rest of the 25 family.
                grounded = true;
                mirrored = false;
            }

            // Only this subset of the 25 family starts hurting. It is independent of the grounded
            // override above, so an id may match both checks.
            if (typeId == Assets.Sprite.SPRITE_25_04.ordinal() ||
                    typeId == Assets.Sprite.SPRITE_25_05.ordinal() ||
                    typeId == Assets.Sprite.SPRITE_25_07.ordinal() ||
                    typeId == Assets.Sprite.SPRITE_25_08.ordinal() ||
                    typeId == Assets.Sprite.SPRITE_25_10.ordinal() ||
                    typeId == Assets.Sprite.SPRITE_25_11.ordinal() ||
                    typeId == Assets.Sprite.SPRITE_25_23.ordinal() ||
                    typeId == Assets.Sprite.SPRITE_25_24.ordinal() ||
                    typeId == Assets.Sprite.SPRITE_25_26.ordinal() ||
                    typeId == Assets.Sprite.SPRITE_25_27.ordinal() ||
                    typeId == Assets.Sprite.SPRITE_25_28.ordinal())
            {
                // The only other type that starts hurting is the MOTION_13 branch.
                hurting = true;
            }
        }
        else if (typeId == Assets.Sprite.SPRITE_07_01.ordinal() ||
                typeId == Assets.Sprite.SPRITE_07_02.ordinal() ||
                typeId == Assets.Sprite.SPRITE_07_03.ordinal() ||
                typeId == Assets.Sprite.SPRITE_07_04.ordinal() ||
                typeId == Assets.Sprite.SPRITE_07_05.ordinal() ||
                typeId == Assets.Sprite.SPRITE_07_06.ordinal() ||
                typeId == Assets.Sprite.SPRITE_07_07.ordinal() )
        {
            motion = Motion.MOTION_07;
            grounded = false;
            mirrored = true;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_09_01.ordinal() )
        {
            motion = Motion.MOTION_09;
            grounded = false;
            mirrored = true;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_10_01.ordinal() ||
                typeId == Assets.Sprite.SPRITE_10_02.ordinal() ||
                typeId == Assets.Sprite.SPRITE_10_03.ordinal() )
        {
            motion = Motion.MOTION_10;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_11_01.ordinal() ||
                typeId == Assets.Sprite.SPRITE_11_02.ordinal() ||
                typeId == Assets.Sprite.SPRITE_11_03.ordinal() ||
                typeId == Assets.Sprite.SPRITE_11_04.ordinal() )
        {
            motion = Motion.MOTION_11;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_12_01.ordinal() )
        {
            motion = Motion.MOTION_12;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_13_01.ordinal() )
        {
            motion = Motion.MOTION_13;
            grounded = false;
            mirrored = false;
            active   = true;
            hurting  = true;
        }
        else if (typeId == Assets.Sprite.SPRITE_14_01.ordinal() )
        {
            motion = Motion.MOTION_14;
            grounded = false;
            mirrored = false;
            // Besides SPRITE_00_01, this is the only type that starts inactive.
            active   = false;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_08_01.ordinal() )
        {
            motion = Motion.MOTION_08;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets.Sprite.SPRITE_38_01.ordinal() )
        {
            motion = Motion.MOTION_38;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else // any other type id
        {
            // Any id not listed above, including negative or out-of-range values, is given
            // MOTION_00, active and grounded rather than being rejected.
            motion = Motion.MOTION_00;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
    }

    public int getDisplayTypeId() {
        // Only ids 36 and 59 animate: the scene's blink timer counts 0 to 49, and from 25 on they
        // show the next id. Below that, and for every other id, the stored typeId is returned
        // unchanged.
        if (isExtendedId())
        {
            if (PicoHeroGame.currentScreen.reloader.blinkTimer >= 25)
            {
                // This shows the sprite right after the stored one, so the ordinal typeId + 1 in
                // Assets.Sprite has to be the matching alternate. For example, id 36 at tick 25
                // or higher shows id 37. Reordering the Sprite enum silently breaks this pairing.
                return typeId + 1;
            }
            else
            {
                return typeId;
            }
        }
        else
        {
            return typeId;
        }
    }

    public boolean isExtendedId() {
        // The numbers 36 and 59 are raw ordinals and are not tied to any named Sprite constant. If
        // the enum gains or loses entries before them, this test and isTypeEight drift out of sync
        // with applyTypeMotion.
        return typeId == 36 || typeId == 59;
    }

    public boolean isMotionIdle() {
        // True exactly for the SPRITE_01 family, the only branch that assigns MOTION_01.
        return motion == Motion.MOTION_01;
    }

    public boolean isTypeEight() {
        // This compares the raw id, not the motion, so it does not depend on which branch id 8
        // falls into.
        return typeId == 8;
    }

    public boolean isMotion06() {
        return motion == Motion.MOTION_06;
    }
    public boolean isMotion02() {
        return motion == Motion.MOTION_02;
    }
    public boolean isMotion03() {
        return motion == Motion.MOTION_03;
    }
    public boolean isMotion10() {
        return motion == Motion.MOTION_10;
    }
    public boolean isMotion11() {
        return motion == Motion.MOTION_11;
    }
    public boolean isMotion12() {
        return motion == Motion.MOTION_12;
    }
    public boolean isMotion25() {
        return motion == Motion.MOTION_25;
    }
    public boolean isMotion13() {
        return motion == Motion.MOTION_13;
    }
    public boolean isMotion14() {
        return motion == Motion.MOTION_14;
    }
    /**
     * MOTION_08 and MOTION_38 are each set by a single sprite, and both start grounded and active.
     */
    public boolean isMotion08Or38() {
        return motion == Motion.MOTION_08 || motion == Motion.MOTION_38;
    }

    public boolean isMotionGroupA() {
        // Membership is by motion, so all MOTION_25 ids count here whatever their flags.
        return (isMotion03() || isMotion10() || isMotion11() || isMotion12() || isMotion25() || isMotion13());
    }

    public boolean isMotion05() {
        return motion == Motion.MOTION_05;
    }

    public boolean isMotionGroupB() {
        // MOTION_00 is included, so ids that fell through to the fallback branch also belong to
        // this group. MOTION_27, MOTION_01, MOTION_02, MOTION_04, MOTION_06 and the group A
        // motions are not included.
        return (isMotion05() || isMotionGroupC() || isMotionGroupD() || isMotionGroupE() ||
                isMotion00() || isMotion07() || isMotion18Or31() || isMotion19Or32() || isMotion20Or33() || isMotion09() || isMotion17Or30());
    }

    public boolean isMotion04() {
        return motion == Motion.MOTION_04;
    }

    public boolean isMotionGroupC() {
        // This group overlaps D (28, 29) and E (34 to 37), and it includes 38, which
        // isMotion08Or38 also covers.
        return (motion == Motion.MOTION_26 || motion == Motion.MOTION_28 || motion == Motion.MOTION_29 ||
                motion == Motion.MOTION_34 || motion == Motion.MOTION_35 || motion == Motion.MOTION_36 ||
                motion == Motion.MOTION_37 || motion == Motion.MOTION_30 || motion == Motion.MOTION_31 ||
                motion == Motion.MOTION_32 || motion == Motion.MOTION_33 || motion == Motion.MOTION_38);
    }

    public boolean isMotionGroupD() {
        // This is the union of isMotion16Or29 and isMotion15Or28.
        return motion == Motion.MOTION_16 || motion == Motion.MOTION_29 || motion == Motion.MOTION_15|| motion == Motion.MOTION_28;
    }

    public boolean isMotion15Or28() {
        return motion == Motion.MOTION_15 || motion == Motion.MOTION_28;
    }

    public boolean isMotion16Or29() {
        return motion == Motion.MOTION_16 || motion == Motion.MOTION_29;
    }

    public boolean isMotion17Or30() {
        return motion == Motion.MOTION_17 || motion == Motion.MOTION_30;
    }

    public boolean isMotion18Or31() {
        return motion == Motion.MOTION_18 || motion == Motion.MOTION_31;
    }

    public boolean isMotion19Or32() {
        return motion == Motion.MOTION_19 || motion == Motion.MOTION_32;
    }

    public boolean isMotion20Or33() {
        return motion == Motion.MOTION_20 || motion == Motion.MOTION_33;
    }

    public boolean isMotionGroupE() {
        // This is the union of the four isMotionNNOrMM checks below it, from 21/34 to 24/37.
        return (motion == Motion.MOTION_21 || motion == Motion.MOTION_22 || motion == Motion.MOTION_23 ||
                motion == Motion.MOTION_24 || motion == Motion.MOTION_34 || motion == Motion.MOTION_35 ||
                motion == Motion.MOTION_36 || motion == Motion.MOTION_37);
    }

    public boolean isMotion21Or34() {
        return motion == Motion.MOTION_21 || motion == Motion.MOTION_34;
    }

    public boolean isMotion22Or35() {
        return motion == Motion.MOTION_22 || motion == Motion.MOTION_35;
    }

    public boolean isMotion23Or36() {
        return motion == Motion.MOTION_23 || motion == Motion.MOTION_36;
    }

    public boolean isMotion24Or37() {
        return motion == Motion.MOTION_24 || motion == Motion.MOTION_37;
    }

    public boolean isMotion07() {
        return motion == Motion.MOTION_07;
    }

    public boolean isMotion09() {
        return motion == Motion.MOTION_09;
    }

    public boolean isMotion00() {
        return motion == Motion.MOTION_00;
    }

    public Motion getMotion() {
        return motion;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isHurting() {
        return hurting;
    }

    public boolean isGrounded() {
        return grounded;
    }

    /**
     * This changes the flag only until the next setTypeId, which recomputes it from the type.
     */
    public void setGrounded(boolean value) {
        grounded = value;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    /**
     * Like setGrounded, this holds only until the next setTypeId.
     */
    public void setMirrored(boolean value) {
        mirrored = value;
    }

    /**
     * Constants are matched by identity, never by ordinal, so reordering them leaves Actor3
     * working. The numeric suffixes follow the Sprite family prefixes used in applyTypeMotion.
     */
    enum Motion {
        MOTION_00, MOTION_01, MOTION_02, MOTION_03, MOTION_04, MOTION_05, MOTION_06, MOTION_07, MOTION_08, MOTION_09,
        MOTION_10, MOTION_11, MOTION_12, MOTION_13, MOTION_14, MOTION_15, MOTION_16, MOTION_17, MOTION_18, MOTION_19,
        MOTION_20, MOTION_21, MOTION_22, MOTION_23, MOTION_24, MOTION_25, MOTION_26, MOTION_27, MOTION_28, MOTION_29,
        MOTION_30, MOTION_31, MOTION_32, MOTION_33, MOTION_34, MOTION_35, MOTION_36, MOTION_37, MOTION_38
    }
}
