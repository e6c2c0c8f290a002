package com.torrelix.picohero;

/**
 * Holds one weapon slot. The public static fields are per-type stats that setWeapon copies into
 * the instance fields, so changing a static affects only weapons set after the change.
 */
public class Weapon
{
    enum WeaponType
    {
        NONE,
        PISTOL,
        SHOTGUN,
        MACHINE_GUN,
        MINIGUN,
        PLASMA_GUN,
        LASER_GUN,
        FLAMETHROWER,
        GRENADE_LAUNCHER,
        ROCKET_LAUNCHER,
        DYNAMITE,
        GRENADE;
    }
    
    /**
     * Category, shot sound and reload sound are enum ordinals, so reordering
     * Assets2.SpriteRegion or AudioManager.SoundEffect silently shifts these values.
     */
    public static int pistolCategory = Assets2.SpriteRegion.SPRITE_218.ordinal();

    /**
     * Timeouts need a long because 8000000000 is larger than the int maximum of 2147483647.
     */
    public static long pistolTimeout = 8000000000L;

    public static int pistolCapacity = 30;

    public static int pistolShotSound = AudioManager.SoundEffect.SHOT_PISTOL.ordinal();

    public static int pistolRange = 110;

    public static int pistolReloadSound = AudioManager.SoundEffect.RELOAD.ordinal();

    public static int pistolMaxCharge = 70;

    public static int pistolLowThreshold = 7;

    public static int pistolBurstCount = 0;

    public static int pistolDelay = 1700;

    public static int shotgunCategory = Assets2.SpriteRegion.SPRITE_221.ordinal();

    public static long shotgunTimeout = 8000000000L;

    public static int shotgunCapacity = 60;

    public static int shotgunShotSound = AudioManager.SoundEffect.SHOT_SHOTGUN.ordinal();

    public static int shotgunRange = 180;

    public static int shotgunReloadSound = AudioManager.SoundEffect.RELOAD_SHOTGUN.ordinal();

    public static int shotgunMaxCharge = 80;

    public static int shotgunLowThreshold = 8;

    public static int shotgunBurstCount = 5;

    public static int shotgunDelay = 1700;

    public static int machineGunCategory = Assets2.SpriteRegion.SPRITE_224.ordinal();

    public static long machineGunTimeout = 8000000000L;

    public static int machineGunCapacity = 6;

    public static int machineGunShotSound = AudioManager.SoundEffect.SHOT_MACHINE_GUN.ordinal();

    public static int machineGunRange = 110;

    public static int machineGunReloadSound = AudioManager.SoundEffect.RELOAD.ordinal();

    public static int machineGunMaxCharge = 150;

    public static int machineGunLowThreshold = 15;

    public static int machineGunBurstCount = 10;

    public static int machineGunDelay = 1700;

    public static int minigunCategory = Assets2.SpriteRegion.SPRITE_227.ordinal();

    public static long minigunTimeout = 8000000000L;

    public static int minigunCapacity = 4;

    public static int minigunShotSound = AudioManager.SoundEffect.SHOT_MINIGUN.ordinal();

    public static int minigunRange = 0;

    /**
     * -1 matches no ordinal. Every type without a reload sound uses it in place of a SoundEffect
     * index.
     */
    public static int minigunReloadSound = -1;

    public static int minigunMaxCharge = 300;

    /**
     * A low threshold of -1 turns off the cooldown logic. A charge that is zero or above is never
     * below -1, so startCooldown sets cooldown to -1, tickCooldown leaves it, and isCooling
     * returns false.
     */
    public static int minigunLowThreshold = -1;

    public static int minigunBurstCount = 10;

    public static int minigunDelay = 1700;

    public static int plasmaGunCategory = Assets2.SpriteRegion.SPRITE_230.ordinal();

    public static long plasmaGunTimeout = 8000000000L;

    public static int plasmaGunCapacity = 9;

    public static int plasmaGunShotSound = AudioManager.SoundEffect.SHOT_PLASMA_GUN.ordinal();

    public static int plasmaGunRange = 110;

    public static int plasmaGunReloadSound = AudioManager.SoundEffect.RELOAD.ordinal();

    public static int plasmaGunMaxCharge = 120;

    public static int plasmaGunLowThreshold = 12;

    public static int plasmaGunBurstCount = 10;

    public static int plasmaGunDelay = 1700;

    public static int laserGunCategory = Assets2.SpriteRegion.SPRITE_233.ordinal();

    public static long laserGunTimeout = 8000000000L;

    public static int laserGunCapacity = 40;

    public static int laserGunShotSound = AudioManager.SoundEffect.SHOT_LASER_GUN.ordinal();

    public static int laserGunRange = 0;

    public static int laserGunReloadSound = -1;

    public static int laserGunMaxCharge = 50;

    public static int laserGunLowThreshold = -1;

    public static int laserGunBurstCount = 0;

    public static int laserGunDelay = 2000;

    public static int flamethrowerCategory = Assets2.SpriteRegion.SPRITE_236.ordinal();

    public static long flamethrowerTimeout = 5500000000L;

    public static int flamethrowerCapacity = 1;

    public static int flamethrowerShotSound = AudioManager.SoundEffect.SHOT_FLAMETHROWER_LOOP1.ordinal();

    public static int flamethrowerRange = 0;

    public static int flamethrowerReloadSound = -1;

    public static int flamethrowerMaxCharge = 600;

    public static int flamethrowerLowThreshold = -1;

    public static int flamethrowerBurstCount = 40;

    public static int flamethrowerDelay = 1000;

    public static int grenadeLauncherCategory = Assets2.SpriteRegion.SPRITE_239.ordinal();

    public static long grenadeLauncherTimeout = 8000000000L;

    public static int grenadeLauncherCapacity = 40;

    public static int grenadeLauncherShotSound = AudioManager.SoundEffect.SHOT_GRENADE_LAUNCHER.ordinal();

    public static int grenadeLauncherRange = 100;

    public static int grenadeLauncherReloadSound = AudioManager.SoundEffect.RELOAD.ordinal();

    public static int grenadeLauncherMaxCharge = 30;

    public static int grenadeLauncherLowThreshold = 6;

    public static int grenadeLauncherBurstCount = 10;

    public static int grenadeLauncherDelay = 0;

    public static int rocketLauncherCategory = Assets2.SpriteRegion.SPRITE_242.ordinal();

    public static long rocketLauncherTimeout = 8000000000L;

    public static int rocketLauncherCapacity = 1;

    public static int rocketLauncherShotSound = AudioManager.SoundEffect.SHOT_ROCKET_LAUNCHER.ordinal();

    public static int rocketLauncherRange = 120;

    public static int rocketLauncherReloadSound = -1;

    public static int rocketLauncherMaxCharge = 10;

    public static int rocketLauncherLowThreshold = 1;

    public static int rocketLauncherBurstCount = 5;

    public static int rocketLauncherDelay = 400;

    public static int dynamiteCategory = Assets2.SpriteRegion.SPRITE_245.ordinal();

    public static long dynamiteTimeout = 0L;

    public static int dynamiteCapacity = 1;

    public static int dynamiteShotSound = AudioManager.SoundEffect.DYNAMITE.ordinal();

    public static int dynamiteRange = 0;

    public static int dynamiteReloadSound = -1;

    public static int dynamiteMaxCharge = 6;

    public static int dynamiteLowThreshold = -1;

    public static int dynamiteBurstCount = 0;

    public static int dynamiteDelay = 0;

    public static int grenadeCategory = Assets2.SpriteRegion.SPRITE_248.ordinal();

    public static long grenadeTimeout = 8000000000L;

    public static int grenadeCapacity = 120;

    public static int grenadeShotSound = AudioManager.SoundEffect.SHOT_GRENADE.ordinal();

    public static int grenadeRange = 0;

    public static int grenadeReloadSound = -1;

    public static int grenadeMaxCharge = 8;

    public static int grenadeLowThreshold = -1;

    public static int grenadeBurstCount = 10;

    public static int grenadeDelay = 0;

    private WeaponType type;

    private String weaponName;

    private String shortName;

    private int category;

    private int capacity;

    private int shotSound;

    private int range;

    private int reloadSound;

    private int charge;

    private int cooldown;

    private int maxCharge;

    private int lowThreshold;

    private int burstCount;

    private int delay;

    private int index;

    // Loads the stats of the given weapon type and sets its current charge.
    public final void setWeapon(final WeaponType wtype, final int initialCharge)
    {
        // Type and cooldown are reset before the branch chain. If wtype matches no branch, for
        // example null, every other stat keeps the previous weapon's value.
        type = wtype;
        cooldown = 0;
        // NONE zeroes all stats but keeps a low threshold of -1, so the cooldown methods treat an
        // empty slot like a weapon without a threshold.
        if (type == WeaponType.NONE)
        {
            weaponName = FrenchTranslations.translate("weapon_none");
            shortName = FrenchTranslations.translate("weapon_none");
            category = 0;
            shotSound = 0;
            capacity = 0;
            reloadSound = 0;
            range = 0;
            maxCharge = 0;
            lowThreshold = -1;
            burstCount = 0;
            delay = 0;
            index = 0;
        }
        else if (type == WeaponType.PISTOL)
        {
            weaponName = FrenchTranslations.translate("weapon_pistol");
            shortName = FrenchTranslations.translate("weapon_pistol_short");
            category = pistolCategory;
            shotSound = pistolShotSound;
            capacity = pistolCapacity;
            reloadSound = pistolReloadSound;
            range = pistolRange;
            maxCharge = pistolMaxCharge;
            lowThreshold = pistolLowThreshold;
            burstCount = pistolBurstCount;
            delay = pistolDelay;
            // Index equals the WeaponType ordinal for every type (NONE 0 through GRENADE 11). A
            // new enum constant needs a matching index here.
            index = 1;
        }
        else if (type == WeaponType.SHOTGUN)
        {
            weaponName = FrenchTranslations.translate("weapon_shotgun");
            shortName = FrenchTranslations.translate("weapon_shotgun_short");
            category = shotgunCategory;
            shotSound = shotgunShotSound;
            capacity = shotgunCapacity;
            reloadSound = shotgunReloadSound;
            range = shotgunRange;
            maxCharge = shotgunMaxCharge;
            lowThreshold = shotgunLowThreshold;
            burstCount = shotgunBurstCount;
            delay = shotgunDelay;
            index = 2;
        }
        else if (type == WeaponType.MACHINE_GUN)
        {
            weaponName = FrenchTranslations.translate("weapon_machine_gun");
            shortName = FrenchTranslations.translate("weapon_machine_gun_short");
            category = machineGunCategory;
            shotSound = machineGunShotSound;
            capacity = machineGunCapacity;
            reloadSound = machineGunReloadSound;
            range = machineGunRange;
            maxCharge = machineGunMaxCharge;
            lowThreshold = machineGunLowThreshold;
            burstCount = machineGunBurstCount;
            delay = machineGunDelay;
            index = 3;
        }
        else if (type == WeaponType.MINIGUN)
        {
            weaponName = FrenchTranslations.translate("weapon_minigun");
            shortName = FrenchTranslations.translate("weapon_minigun_short");
            category = minigunCategory;
            shotSound = minigunShotSound;
            capacity = minigunCapacity;
            reloadSound = minigunReloadSound;
            range = minigunRange;
            maxCharge = minigunMaxCharge;
            lowThreshold = minigunLowThreshold;
            burstCount = minigunBurstCount;
            delay = minigunDelay;
            index = 4;
        }
        else if (type == WeaponType.PLASMA_GUN)
        {
            weaponName = FrenchTranslations.translate("weapon_plasma_gun");
            shortName = FrenchTranslations.translate("weapon_plasma_gun_short");
            category = plasmaGunCategory;
            shotSound = plasmaGunShotSound;
            capacity = plasmaGunCapacity;
            reloadSound = plasmaGunReloadSound;
            range = plasmaGunRange;
            maxCharge = plasmaGunMaxCharge;
            lowThreshold = plasmaGunLowThreshold;
            burstCount = plasmaGunBurstCount;
            delay = plasmaGunDelay;
            index = 5;
        }
        else if (type == WeaponType.LASER_GUN)
        {
            weaponName = FrenchTranslations.translate("weapon_laser_gun");
            shortName = FrenchTranslations.translate("weapon_laser_gun_short");
            category = laserGunCategory;
            shotSound = laserGunShotSound;
            capacity = laserGunCapacity;
            reloadSound = laserGunReloadSound;
            range = laserGunRange;
            maxCharge = laserGunMaxCharge;
            lowThreshold = laserGunLowThreshold;
            burstCount = laserGunBurstCount;
            delay = laserGunDelay;
            index = 6;
        }
        else if (type == WeaponType.FLAMETHROWER)
        {
            weaponName = FrenchTranslations.translate("weapon_flamethrower");
            shortName = FrenchTranslations.translate("weapon_flamethrower_short");
            category = flamethrowerCategory;
            shotSound = flamethrowerShotSound;
            capacity = flamethrowerCapacity;
            reloadSound = flamethrowerReloadSound;
            range = flamethrowerRange;
            maxCharge = flamethrowerMaxCharge;
            lowThreshold = flamethrowerLowThreshold;
            burstCount = flamethrowerBurstCount;
            delay = flamethrowerDelay;
            index = 7;
        }
        else if (type == WeaponType.GRENADE_LAUNCHER)
        {
            weaponName = FrenchTranslations.translate("weapon_grenade_launcher");
            shortName = FrenchTranslations.translate("weapon_grenade_launcher_short");
            category = grenadeLauncherCategory;
            shotSound = grenadeLauncherShotSound;
            capacity = grenadeLauncherCapacity;
            reloadSound = grenadeLauncherReloadSound;
            range = grenadeLauncherRange;
            maxCharge = grenadeLauncherMaxCharge;
            lowThreshold = grenadeLauncherLowThreshold;
            burstCount = grenadeLauncherBurstCount;
            delay = grenadeLauncherDelay;
            index = 8;
        }
        else if (type == WeaponType.ROCKET_LAUNCHER)
        {
            weaponName = FrenchTranslations.translate("weapon_rocket_launcher");
            shortName = FrenchTranslations.translate("weapon_rocket_launcher_short");
            category = rocketLauncherCategory;
            shotSound = rocketLauncherShotSound;
            capacity = rocketLauncherCapacity;
            reloadSound = rocketLauncherReloadSound;
            range = rocketLauncherRange;
            maxCharge = rocketLauncherMaxCharge;
            lowThreshold = rocketLauncherLowThreshold;
            burstCount = rocketLauncherBurstCount;
            delay = rocketLauncherDelay;
            index = 9;
        }
        else if (type == WeaponType.DYNAMITE)
        {
            weaponName = FrenchTranslations.translate("weapon_dynamite");
            shortName = FrenchTranslations.translate("weapon_dynamite_short");
            category = dynamiteCategory;
            shotSound = dynamiteShotSound;
            capacity = dynamiteCapacity;
            reloadSound = dynamiteReloadSound;
            range = dynamiteRange;
            maxCharge = dynamiteMaxCharge;
            lowThreshold = dynamiteLowThreshold;
            burstCount = dynamiteBurstCount;
            delay = dynamiteDelay;
            index = 10;
        }
        else if (type == WeaponType.GRENADE)
        {
            weaponName = FrenchTranslations.translate("weapon_grenade");
            shortName = FrenchTranslations.translate("weapon_grenade_short");
            category = grenadeCategory;
            shotSound = grenadeShotSound;
            capacity = grenadeCapacity;
            reloadSound = grenadeReloadSound;
            range = grenadeRange;
            maxCharge = grenadeMaxCharge;
            lowThreshold = grenadeLowThreshold;
            burstCount = grenadeBurstCount;
            delay = grenadeDelay;
            index = 11;
        }
        // The initial charge is stored without clamping. A value above maxCharge stays until the
        // next addCharge, and a negative value stays until then too.
        charge = initialCharge;
    }

    public final WeaponType getType()
    {
        return type;
    }

    public final int getIndex()
    {
        return index;
    }

    public final String getName()
    {
        return weaponName;
    }

    public final String getShortName()
    {
        return shortName;
    }

    public final int getCapacity()
    {
        return capacity;
    }

    public final int getShotSound()
    {
        return shotSound;
    }

    public final int getRange()
    {
        return range;
    }

    public final int getReloadSound()
    {
        return reloadSound;
    }

    public final int getCategory()
    {
        return category;
    }

    public final int getCharge()
    {
        return charge;
    }

    public final int getMaxCharge()
    {
        return maxCharge;
    }

    public final int getCooldown()
    {
        return cooldown;
    }

    public final int getLowThreshold()
    {
        return lowThreshold;
    }

    public final int getBurstCount()
    {
        return burstCount;
    }

    /**
     * The override lasts only until the next setWeapon call reloads the per-type burst count.
     */
    public final void setBurstCount(final int newValue)
    {
        burstCount = newValue;
    }

    public final int getDelay()
    {
        return delay;
    }

    /**
     * Counts down only a positive cooldown and clamps at 0. A cooldown of 0 or a negative cooldown
     * set by startCooldown from a -1 threshold is never changed here. For example, cooldown 5 and
     * dt 8 gives 0, not -3.
     */
    public final void tickCooldown(final int dt)
    {
        if (cooldown > 0)
        {
            cooldown -= dt;
            if (cooldown < 0)
            {
                cooldown = 0;
            }
        }
    }

    public final void reset()
    {}

    public final void update()
    {}

    /**
     * This uses exact equality, so a charge left above maxCharge by setWeapon is not reported as
     * full. NONE, with charge 0 and maxCharge 0, counts as full.
     */
    public final boolean isFull()
    {
        return (charge == maxCharge);
    }

    /**
     * The result is clamped to the range 0 to maxCharge. For a pistol with charge 65, adding 10
     * gives 70, and adding -80 gives 0.
     */
    public final void addCharge(final int amount)
    {
        charge += amount;
        if (charge < 0)
        {
            charge = 0;
        }
        else if (charge > maxCharge)
        {
            charge = maxCharge;
        }
    }

    /**
     * Without force, a charge below the threshold becomes the cooldown. Otherwise the cooldown
     * starts at the threshold. For a pistol (threshold 7), a charge of 3 gives cooldown 3, and
     * force or a charge of 7 or more gives cooldown 7.
     */
    public final void startCooldown(final boolean force)
    {
        if (!force && (charge < lowThreshold))
        {
            cooldown = charge;
        }
        else
        {
            cooldown = lowThreshold;
        }
    }

    /**
     * The force argument is not read. The two equality checks come first, so a cooldown just set
     * by startCooldown reads as not cooling until tickCooldown moves it. For a pistol with charge
     * 3, cooldown 3 gives false, and after a tick to 1 it gives true because 1 is below 7.
     */
    public final boolean isCooling(final boolean force)
    {
        if (cooldown == lowThreshold) 
        {
            return false;
        }
        if (cooldown == charge) 
        {
            return false;
        }
        return cooldown < lowThreshold;
    }
}
