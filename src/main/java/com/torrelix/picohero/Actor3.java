/*
 * Maps a sprite type id to a fixed motion category plus four flags (active, hurting, grounded,
 * mirrored), and answers questions about that category. setTypeId, which the constructor also
 * runs, is the single entry point: applyTypeMotion walks a chain of ordinal comparisons and
 * overwrites every field. So an instance's state depends only on its last type id, apart from
 * later setGrounded or setMirrored calls. The is* predicates read only motion, singly or in
 * overlapping groups, while getDisplayTypeId combines the id with the scene's shared blink timer
 * to alternate between two ids. No method validates the id, and unmatched ids fall to a catch-all
 * default instead of failing.
 */
package com.torrelix.picohero;

public class Actor3 {
    /**
     * Never null once the constructor returns, because every branch of applyTypeMotion, including
     * the final else, assigns it.
     */
    private Motion motion;
    private int typeId;
    /**
     * active and hurting have no setters, so only a new type id can change them.
     */
    private boolean active;
    private boolean hurting;
    /**
     * grounded and mirrored can be overridden through their setters, but the next setTypeId call
     * resets them to the values the type id dictates.
     */
    private boolean grounded;
    private boolean mirrored;

    /**
     * Delegates to setTypeId so a new instance goes through the same mapping, rather than keeping
     * Java's default false and null field values.
     */
    public Actor3(int typeId) {
        setTypeId(typeId);
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        // The id must be stored before applyTypeMotion runs, since that method reads the field
        // instead of taking a parameter.
        this.typeId = typeId;
        // Passing the current id again still reruns the mapping, which discards any earlier
        // setGrounded or setMirrored override.
        applyTypeMotion();
    }

    // Derives the motion and the flags from the sprite type id.
    private void applyTypeMotion() {
        // The branches are tested in order and the first match wins. Each branch sets all five
        // fields, so nothing from a previous type id survives a call to setTypeId. Ids are
        // compared against SpriteRegion.ordinal(), so inserting or reordering SpriteRegion
        // constants changes which branch an existing id lands in.
        if (typeId == Assets2.SpriteRegion.SPRITE_10.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_40.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_41.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_42.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_43.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_44.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_45.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_46.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_47.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_48.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_49.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_50.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_51.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_52.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_53.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_54.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_55.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_56.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_57.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_58.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_59.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_60.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_61.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_62.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_63.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_64.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_65.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_66.ordinal())
        {
            // No other branch assigns MOTION_01, so isMotionIdle is true only for the ids listed
            // in this first condition. For example, SPRITE_45's ordinal ends here with grounded
            // false, active true and hurting false.
            motion = Motion.MOTION_01;
            grounded = false;

            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_2.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_67.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_68.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_69.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_70.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_71.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_72.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_73.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_74.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_75.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_76.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_77.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_78.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_79.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_80.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_81.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_82.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_83.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_84.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_85.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_86.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_87.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_88.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_89.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_90.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_91.ordinal())
        {
            // The flags are identical to the branch above, and only the motion differs, so
            // isMotion06 is what tells SPRITE_2 and SPRITE_67 through SPRITE_91 apart from that
            // group.
            motion = Motion.MOTION_06;
            grounded = false;

            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_6.ordinal() )
        {
            // One of two branches that set active false, the other being SPRITE_36. Its motion
            // equals the default branch's, so isMotion00 alone cannot separate this id from an
            // unknown one; isActive and isGrounded can, since the default leaves both true.
            motion = Motion.MOTION_00;
            grounded = false;

            mirrored = false;
            active   = false;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_7.ordinal())
        {
            // From this branch down to SPRITE_30, every branch yields an active, unmirrored,
            // non-hurting actor, and all but SPRITE_9 set grounded true.
            motion = Motion.MOTION_26;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_9.ordinal())
        {
            // MOTION_27 belongs to none of the group predicates and has no is* test of its own, so
            // getMotion is the only way to see this category.
            motion = Motion.MOTION_27;
            grounded = false;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_39.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_92.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_93.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_94.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_95.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_96.ordinal())
        {
            // MOTION_02 is tested only by isMotion02 and is in neither isMotionGroupA nor
            // isMotionGroupB.
            motion = Motion.MOTION_02;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_4.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_97.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_98.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_99.ordinal() )
        {
            // MOTION_05 counts toward isMotionGroupB through isMotion05.
            motion = Motion.MOTION_05;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_3.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_103.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_104.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_105.ordinal() )
        {
            // MOTION_04 is tested only by isMotion04 and is in neither group A nor group B.
            motion = Motion.MOTION_04;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_5.ordinal() )
        {
            motion = Motion.MOTION_16;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_8.ordinal() )
        {
            // MOTION_29 is listed in isMotionGroupC, isMotionGroupD and isMotion16Or29, so this id
            // answers true to all three.
            motion = Motion.MOTION_29;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_27.ordinal() )
        {
            motion = Motion.MOTION_15;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_28.ordinal() )
        {
            motion = Motion.MOTION_28;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_29.ordinal() )
        {
            motion = Motion.MOTION_17;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_30.ordinal() )
        {
            motion = Motion.MOTION_30;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_23.ordinal() )
        {
            // The SPRITE_23, 24, 25, 31, 32 and 33 branches all set mirrored true and grounded
            // false. Their motions pair up in isMotion18Or31, isMotion19Or32 and isMotion20Or33,
            // so, for example, SPRITE_23 and SPRITE_31 look alike to those predicates.
            motion = Motion.MOTION_18;
            grounded = false;
            mirrored = true;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_24.ordinal() )
        {
            motion = Motion.MOTION_19;
            grounded = false;
            mirrored = true;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_25.ordinal() )
        {
            motion = Motion.MOTION_20;
            grounded = false;
            mirrored = true;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_31.ordinal() )
        {
            motion = Motion.MOTION_31;
            grounded = false;
            mirrored = true;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_32.ordinal() )
        {
            motion = Motion.MOTION_32;
            grounded = false;
            mirrored = true;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_33.ordinal() )
        {
            motion = Motion.MOTION_33;
            grounded = false;
            mirrored = true;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_11.ordinal() )
        {
            // SPRITE_11 to SPRITE_18 map in order to MOTION_21–24 and then MOTION_34–37, all
            // grounded. The paired predicates therefore join SPRITE_11 with SPRITE_15 in
            // isMotion21Or34, and do the same for the next three pairs.
            motion = Motion.MOTION_21;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_12.ordinal() )
        {
            motion = Motion.MOTION_22;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_13.ordinal() )
        {
            motion = Motion.MOTION_23;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_14.ordinal() )
        {
            motion = Motion.MOTION_24;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_15.ordinal() )
        {
            motion = Motion.MOTION_34;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_16.ordinal() )
        {
            motion = Motion.MOTION_35;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_17.ordinal() )
        {
            motion = Motion.MOTION_36;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_18.ordinal() )
        {
            motion = Motion.MOTION_37;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_1.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_106.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_107.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_108.ordinal())
        {
            // MOTION_03 counts toward isMotionGroupA.
            motion = Motion.MOTION_03;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_37.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_109.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_110.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_111.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_112.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_113.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_114.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_115.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_116.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_117.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_118.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_119.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_120.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_121.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_122.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_123.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_124.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_125.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_126.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_127.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_128.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_129.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_130.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_131.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_132.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_133.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_134.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_135.ordinal())
        {
            // The whole group's defaults are written first and the nested tests below override
            // some of them. Moving those tests above these assignments would erase their effect.
            motion = Motion.MOTION_25;
            grounded = false;

            mirrored = true;
            active   = true;
            hurting  = false;

            // Example: SPRITE_129's id ends with grounded true and mirrored false, and since it is
            // not in the hurting list, hurting stays false. SPRITE_130's id skips this test and
            // ends with grounded false, mirrored true and hurting true.
            if (typeId == Assets2.SpriteRegion.SPRITE_129.ordinal() ||
                    typeId == Assets2.SpriteRegion.SPRITE_132.ordinal())
            {
                grounded = true;
                mirrored = false;
            }

            // This test is a separate if, not an else-if, so an id in both lists would receive
            // both changes. With the current lists, no id appears in both.
            if (typeId == Assets2.SpriteRegion.SPRITE_111.ordinal() ||
                    typeId == Assets2.SpriteRegion.SPRITE_112.ordinal() ||
                    typeId == Assets2.SpriteRegion.SPRITE_114.ordinal() ||
                    typeId == Assets2.SpriteRegion.SPRITE_115.ordinal() ||
                    typeId == Assets2.SpriteRegion.SPRITE_117.ordinal() ||
                    typeId == Assets2.SpriteRegion.SPRITE_118.ordinal() ||
                    typeId == Assets2.SpriteRegion.SPRITE_130.ordinal() ||
                    typeId == Assets2.SpriteRegion.SPRITE_131.ordinal() ||
                    typeId == Assets2.SpriteRegion.SPRITE_133.ordinal() ||
                    typeId == Assets2.SpriteRegion.SPRITE_134.ordinal() ||
                    typeId == Assets2.SpriteRegion.SPRITE_135.ordinal())
            {
                // This line and the SPRITE_38 branch are the only places where hurting becomes
                // true.
                hurting = true;
            }
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_19.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_136.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_137.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_138.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_139.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_140.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_141.ordinal() )
        {
            // MOTION_07 counts toward isMotionGroupB through isMotion07.
            motion = Motion.MOTION_07;
            grounded = false;
            mirrored = true;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_26.ordinal() )
        {
            // MOTION_09 counts toward isMotionGroupB through isMotion09.
            motion = Motion.MOTION_09;
            grounded = false;
            mirrored = true;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_20.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_142.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_143.ordinal() )
        {
            // MOTION_10, like MOTION_11 and MOTION_12 in the next two branches, counts toward
            // isMotionGroupA; all three branches are grounded.
            motion = Motion.MOTION_10;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_22.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_144.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_145.ordinal() ||
                typeId == Assets2.SpriteRegion.SPRITE_146.ordinal() )
        {
            motion = Motion.MOTION_11;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_21.ordinal() )
        {
            motion = Motion.MOTION_12;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_38.ordinal() )
        {
            // The only single-id branch that sets hurting true. MOTION_13 also counts toward
            // isMotionGroupA.
            motion = Motion.MOTION_13;
            grounded = false;
            mirrored = false;
            active   = true;
            hurting  = true;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_36.ordinal() )
        {
            // Inactive like SPRITE_6, but with its own motion, so isMotion14 identifies it without
            // consulting the flags.
            motion = Motion.MOTION_14;
            grounded = false;
            mirrored = false;
            active   = false;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_34.ordinal() )
        {
            // SPRITE_34 and SPRITE_35 differ only in motion, and isMotion08Or38 treats them alike.
            // MOTION_38 is also in isMotionGroupC, while MOTION_08 is not.
            motion = Motion.MOTION_08;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else if (typeId == Assets2.SpriteRegion.SPRITE_35.ordinal() )
        {
            motion = Motion.MOTION_38;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
        else // any other type id
        {
            // Negative, out-of-range and unlisted ids all land here instead of failing, leaving
            // the actor active and grounded with MOTION_00.
            motion = Motion.MOTION_00;
            grounded = true;
            mirrored = false;
            active   = true;
            hurting  = false;
        }
    }

    /**
     * For ids that pass isExtendedId, this reads the global PicoHeroGame.currentScreen on every
     * call, so currentScreen and its scene must be non-null at that moment or a
     * NullPointerException follows. For other ids the check short-circuits and the global is never
     * touched.
     */
    public int getDisplayTypeId() {
        // Only ids 36 and 59 animate: the scene's blink timer counts 0 to 49, and from 25 on they
        // show the next id. Below that, and for every other id, the stored typeId is returned
        // unchanged.
        if (isExtendedId())
        {
            // The comparison is inclusive, so the threshold tick itself already shows the
            // alternate. With a timer value of 24, id 59 stays 59; with 25, it becomes 60.
            if (PicoHeroGame.currentScreen.scene.blinkTimer >= 25)
            {
                // This shows the sprite right after the stored one, so the ordinal typeId + 1 in
                // Assets2.SpriteRegion has to be the matching alternate. For example, id 36 at tick
                // 25 or higher shows id 37. Reordering the SpriteRegion enum silently breaks this
                // pairing.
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
        // The numbers 36 and 59 are raw ordinals and are not tied to any named SpriteRegion
        // constant. If the enum gains or loses entries before them, this test and isTypeEight
        // drift out of sync with applyTypeMotion.
        return typeId == 36 || typeId == 59;
    }

    public boolean isMotionIdle() {
        // True only for ids matched by the first branch of applyTypeMotion.
        return motion == Motion.MOTION_01;
    }

    public boolean isTypeEight() {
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
    public boolean isMotion08Or38() {
        return motion == Motion.MOTION_08 || motion == Motion.MOTION_38;
    }

    public boolean isMotionGroupA() {
        // Example: an id from the SPRITE_37 list gives MOTION_25 and so makes this true. None of
        // these six motions is in isMotionGroupB, so the two groups are never both true.
        return (isMotion03() || isMotion10() || isMotion11() || isMotion12() || isMotion25() || isMotion13());
    }

    public boolean isMotion05() {
        return motion == Motion.MOTION_05;
    }

    public boolean isMotionGroupB() {
        // The sub-groups overlap (MOTION_28 and MOTION_29 are in both C and D, MOTION_34 to
        // MOTION_37 in both C and E), which is harmless for an or. MOTION_01, 02, 04, 06, 08, 14
        // and 27 fall outside both this group and group A.
        return (isMotion05() || isMotionGroupC() || isMotionGroupD() || isMotionGroupE() ||
                isMotion00() || isMotion07() || isMotion18Or31() || isMotion19Or32() || isMotion20Or33() || isMotion09() || isMotion17Or30());
    }

    public boolean isMotion04() {
        // Not part of group A or group B, so callers that test only the groups never see this
        // motion.
        return motion == Motion.MOTION_04;
    }

    public boolean isMotionGroupC() {
        // Mixes motions from unrelated branches: the grounded SPRITE_7, 8, 28 and 30 ones, the
        // grounded SPRITE_15 to 18 ones, the mirrored SPRITE_31 to 33 ones, and SPRITE_35's
        // MOTION_38. A true result therefore says nothing about the grounded or mirrored flags.
        return (motion == Motion.MOTION_26 || motion == Motion.MOTION_28 || motion == Motion.MOTION_29 ||
                motion == Motion.MOTION_34 || motion == Motion.MOTION_35 || motion == Motion.MOTION_36 ||
                motion == Motion.MOTION_37 || motion == Motion.MOTION_30 || motion == Motion.MOTION_31 ||
                motion == Motion.MOTION_32 || motion == Motion.MOTION_33 || motion == Motion.MOTION_38);
    }

    public boolean isMotionGroupD() {
        // Equivalent to isMotion15Or28 or isMotion16Or29, which covers the motions of the
        // SPRITE_27, 28, 5 and 8 branches.
        return motion == Motion.MOTION_16 || motion == Motion.MOTION_29 || motion == Motion.MOTION_15|| motion == Motion.MOTION_28;
    }

    public boolean isMotion15Or28() {
        return motion == Motion.MOTION_15 || motion == Motion.MOTION_28;
    }

    public boolean isMotion16Or29() {
        return motion == Motion.MOTION_16 || motion == Motion.MOTION_29;
    }

    public boolean isMotion17Or30() {
        // MOTION_17 comes from SPRITE_29 and MOTION_30 from SPRITE_30, and both branches are
        // grounded.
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
        // Equivalent to combining the four paired predicates that follow.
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
        // True both for SPRITE_6, which is inactive, and for every unmatched id, which is active;
        // check isActive when that distinction matters.
        return motion == Motion.MOTION_00;
    }

    public Motion getMotion() {
        // The only accessor that exposes every category, including MOTION_27, which no predicate
        // tests.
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

    public void setGrounded(boolean value) {
        // The override lasts only until the next setTypeId call.
        grounded = value;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    public void setMirrored(boolean value) {
        mirrored = value;
    }

    /**
     * These values carry no data, and this class compares them only by identity, never by ordinal,
     * so reordering them does not change its behavior.
     */
    enum Motion {
        MOTION_00, MOTION_01, MOTION_02, MOTION_03, MOTION_04, MOTION_05, MOTION_06, MOTION_07, MOTION_08, MOTION_09,
        MOTION_10, MOTION_11, MOTION_12, MOTION_13, MOTION_14, MOTION_15, MOTION_16, MOTION_17, MOTION_18, MOTION_19,
        MOTION_20, MOTION_21, MOTION_22, MOTION_23, MOTION_24, MOTION_25, MOTION_26, MOTION_27, MOTION_28, MOTION_29,
        MOTION_30, MOTION_31, MOTION_32, MOTION_33, MOTION_34, MOTION_35, MOTION_36, MOTION_37, MOTION_38
    }
}
