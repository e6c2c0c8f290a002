/*
 * Holds weapon tuning tables as public static fields, one group per WeaponType, and an instance
 * that takes on one type's stats and tracks its charge and loaded rounds. setWeapon must run
 * first: it selects a type, copies that type's table values into the instance fields and resets
 * loadedRounds to 0. After that, addCharge keeps charge between 0 and maxCharge, loadMagazine
 * fills loadedRounds from charge, useRounds counts it down, and canReload compares the three. The
 * statics are read only when setWeapon runs, so changing one affects weapons set afterward, not an
 * instance already set.
 */
package com.torrelix.picohero;

public class Weapon
{
    /**
     * Declaration order matches the index that setWeapon assigns, NONE 0 through GRENADE 11, so
     * ordinal() and getIndex() agree; inserting or reordering constants breaks that match unless
     * the index literals in setWeapon change too.
     */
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
     * Icon sprite, shot sound and reload sound are enum ordinals, so reordering
     * Assets2.SpriteRegion or AudioManager.SoundEffect silently shifts these values.
     */
    public static int pistolIconSprite = Assets2.SpriteRegion.SPRITE_218.ordinal();

    /**
     * Reaches need a long because 8000000000 is larger than the int maximum of 2147483647.
     */
    public static long pistolReach = 8000000000L;

    /**
     * The reach fields are never copied by setWeapon; every other per-type stat from here on is
     * copied by value into the matching instance field, which keeps its copy until the next
     * setWeapon.
     */
    public static int pistolFireInterval = 30;

    public static int pistolShotSound = AudioManager.SoundEffect.SHOT_PISTOL.ordinal();

    public static int pistolReloadTime = 110;

    public static int pistolReloadSound = AudioManager.SoundEffect.RELOAD.ordinal();

    public static int pistolMaxCharge = 70;

    public static int pistolMagazineSize = 7;

    /**
     * A burst count of 0 is copied like any other value; setBurstCount can override it for one
     * instance until setWeapon runs again.
     */
    public static int pistolBurstCount = 0;

    public static int pistolProjectileSpeed = 1700;

    public static int shotgunIconSprite = Assets2.SpriteRegion.SPRITE_221.ordinal();

    public static long shotgunReach = 8000000000L;

    public static int shotgunFireInterval = 60;

    public static int shotgunShotSound = AudioManager.SoundEffect.SHOT_SHOTGUN.ordinal();

    public static int shotgunReloadTime = 180;

    public static int shotgunReloadSound = AudioManager.SoundEffect.RELOAD_SHOTGUN.ordinal();

    public static int shotgunMaxCharge = 80;

    public static int shotgunMagazineSize = 8;

    public static int shotgunBurstCount = 5;

    public static int shotgunProjectileSpeed = 1700;

    public static int machineGunIconSprite = Assets2.SpriteRegion.SPRITE_224.ordinal();

    public static long machineGunReach = 8000000000L;

    public static int machineGunFireInterval = 6;

    public static int machineGunShotSound = AudioManager.SoundEffect.SHOT_MACHINE_GUN.ordinal();

    public static int machineGunReloadTime = 110;

    public static int machineGunReloadSound = AudioManager.SoundEffect.RELOAD.ordinal();

    public static int machineGunMaxCharge = 150;

    public static int machineGunMagazineSize = 15;

    public static int machineGunBurstCount = 10;

    public static int machineGunProjectileSpeed = 1700;

    public static int minigunIconSprite = Assets2.SpriteRegion.SPRITE_227.ordinal();

    public static long minigunReach = 8000000000L;

    public static int minigunFireInterval = 4;

    public static int minigunShotSound = AudioManager.SoundEffect.SHOT_MINIGUN.ordinal();

    /**
     * A reload time of 0 goes with a -1 magazine size for the minigun, laser gun, flamethrower,
     * dynamite and grenade.
     */
    public static int minigunReloadTime = 0;

    /**
     * -1 cannot match any SoundEffect ordinal, so it marks a missing reload sound; code that plays
     * getReloadSound() has to check for it.
     */
    public static int minigunReloadSound = -1;

    public static int minigunMaxCharge = 300;

    /**
     * A magazine size of -1 turns off the magazine logic. A charge that is zero or above is never
     * below -1, so loadMagazine sets loadedRounds to -1, useRounds leaves it, and canReload
     * returns false.
     */
    public static int minigunMagazineSize = -1;

    public static int minigunBurstCount = 10;

    public static int minigunProjectileSpeed = 1700;

    public static int plasmaGunIconSprite = Assets2.SpriteRegion.SPRITE_230.ordinal();

    public static long plasmaGunReach = 8000000000L;

    public static int plasmaGunFireInterval = 9;

    public static int plasmaGunShotSound = AudioManager.SoundEffect.SHOT_PLASMA_GUN.ordinal();

    public static int plasmaGunReloadTime = 110;

    public static int plasmaGunReloadSound = AudioManager.SoundEffect.RELOAD.ordinal();

    public static int plasmaGunMaxCharge = 120;

    public static int plasmaGunMagazineSize = 12;

    public static int plasmaGunBurstCount = 10;

    public static int plasmaGunProjectileSpeed = 1700;

    public static int laserGunIconSprite = Assets2.SpriteRegion.SPRITE_233.ordinal();

    public static long laserGunReach = 8000000000L;

    public static int laserGunFireInterval = 40;

    public static int laserGunShotSound = AudioManager.SoundEffect.SHOT_LASER_GUN.ordinal();

    public static int laserGunReloadTime = 0;

    public static int laserGunReloadSound = -1;

    public static int laserGunMaxCharge = 50;

    /**
     * As with the minigun, -1 makes loadMagazine set loadedRounds to -1 once charge is 0 or above.
     */
    public static int laserGunMagazineSize = -1;

    public static int laserGunBurstCount = 0;

    public static int laserGunProjectileSpeed = 2000;

    public static int flamethrowerIconSprite = Assets2.SpriteRegion.SPRITE_236.ordinal();

    /**
     * The flamethrower is the only type with a reach between 0 and 8000000000L.
     */
    public static long flamethrowerReach = 5500000000L;

    /**
     * An interval of 1 together with a max charge of 600 gives the flamethrower both the shortest
     * interval and the largest charge in the tables.
     */
    public static int flamethrowerFireInterval = 1;

    public static int flamethrowerShotSound = AudioManager.SoundEffect.SHOT_FLAMETHROWER_LOOP1.ordinal();

    public static int flamethrowerReloadTime = 0;

    public static int flamethrowerReloadSound = -1;

    public static int flamethrowerMaxCharge = 600;

    public static int flamethrowerMagazineSize = -1;

    public static int flamethrowerBurstCount = 40;

    public static int flamethrowerProjectileSpeed = 1000;

    public static int grenadeLauncherIconSprite = Assets2.SpriteRegion.SPRITE_239.ordinal();

    public static long grenadeLauncherReach = 8000000000L;

    public static int grenadeLauncherFireInterval = 40;

    public static int grenadeLauncherShotSound = AudioManager.SoundEffect.SHOT_GRENADE_LAUNCHER.ordinal();

    public static int grenadeLauncherReloadTime = 100;

    public static int grenadeLauncherReloadSound = AudioManager.SoundEffect.RELOAD.ordinal();

    public static int grenadeLauncherMaxCharge = 30;

    public static int grenadeLauncherMagazineSize = 6;

    public static int grenadeLauncherBurstCount = 10;

    /**
     * The grenade launcher, dynamite and grenade all have a projectile speed of 0.
     */
    public static int grenadeLauncherProjectileSpeed = 0;

    public static int rocketLauncherIconSprite = Assets2.SpriteRegion.SPRITE_242.ordinal();

    public static long rocketLauncherReach = 8000000000L;

    public static int rocketLauncherFireInterval = 1;

    public static int rocketLauncherShotSound = AudioManager.SoundEffect.SHOT_ROCKET_LAUNCHER.ordinal();

    public static int rocketLauncherReloadTime = 120;

    /**
     * This is the one type that has a positive reload time but no reload sound: getReloadTime()
     * returns 120 while getReloadSound() returns -1.
     */
    public static int rocketLauncherReloadSound = -1;

    public static int rocketLauncherMaxCharge = 10;

    /**
     * With a magazine of 1, loadMagazine without force gives 0 rounds at charge 0 and 1 round at
     * any charge of 1 or more.
     */
    public static int rocketLauncherMagazineSize = 1;

    public static int rocketLauncherBurstCount = 5;

    public static int rocketLauncherProjectileSpeed = 400;

    public static int dynamiteIconSprite = Assets2.SpriteRegion.SPRITE_245.ordinal();

    /**
     * Dynamite is the only type whose reach is 0.
     */
    public static long dynamiteReach = 0L;

    public static int dynamiteFireInterval = 1;

    public static int dynamiteShotSound = AudioManager.SoundEffect.DYNAMITE.ordinal();

    public static int dynamiteReloadTime = 0;

    public static int dynamiteReloadSound = -1;

    public static int dynamiteMaxCharge = 6;

    public static int dynamiteMagazineSize = -1;

    public static int dynamiteBurstCount = 0;

    public static int dynamiteProjectileSpeed = 0;

    public static int grenadeIconSprite = Assets2.SpriteRegion.SPRITE_248.ordinal();

    public static long grenadeReach = 8000000000L;

    public static int grenadeFireInterval = 120;

    public static int grenadeShotSound = AudioManager.SoundEffect.SHOT_GRENADE.ordinal();

    public static int grenadeReloadTime = 0;

    public static int grenadeReloadSound = -1;

    public static int grenadeMaxCharge = 8;

    public static int grenadeMagazineSize = -1;

    public static int grenadeBurstCount = 10;

    public static int grenadeProjectileSpeed = 0;

    /**
     * Stays null until setWeapon runs, so getType() on a fresh instance returns null.
     */
    private WeaponType type;

    private String weaponName;

    private String shortName;

    private int iconSprite;

    private int fireInterval;

    private int shotSound;

    private int reloadTime;

    private int reloadSound;

    /**
     * addCharge clamps this to 0..maxCharge, but setWeapon stores initialCharge as given. The
     * value can therefore sit outside that range until the next addCharge.
     */
    private int charge;

    /**
     * Holds 0 right after setWeapon. loadMagazine then sets it to a value from -1 up to
     * magazineSize, and useRounds only lowers a positive value.
     */
    private int loadedRounds;

    private int maxCharge;

    private int magazineSize;

    private int burstCount;

    private int projectileSpeed;

    /**
     * Set by setWeapon to the ordinal of the chosen type, and left at its previous value if the
     * type matches no branch.
     */
    private int index;

    // Loads the stats of the given weapon type and sets its current charge.
    public final void setWeapon(final WeaponType wtype, final int initialCharge)
    {
        // Type and loadedRounds are reset before the branch chain. If wtype matches no branch, for
        // example null, every other stat keeps the previous weapon's value.
        type = wtype;
        loadedRounds = 0;
        // NONE zeroes all stats but keeps a magazine size of -1, so the magazine methods treat an
        // empty slot like a weapon without a magazine.
        if (type == WeaponType.NONE)
        {
            // NONE uses the same translation key for both the long and short name, so getName()
            // and getShortName() return the same text.
            weaponName = FrenchTranslations.translate("weapon_none");
            shortName = FrenchTranslations.translate("weapon_none");
            iconSprite = 0;
            shotSound = 0;
            fireInterval = 0;
            reloadSound = 0;
            reloadTime = 0;
            maxCharge = 0;
            magazineSize = -1;
            burstCount = 0;
            projectileSpeed = 0;
            index = 0;
        }
        else if (type == WeaponType.PISTOL)
        {
            weaponName = FrenchTranslations.translate("weapon_pistol");
            shortName = FrenchTranslations.translate("weapon_pistol_short");
            iconSprite = pistolIconSprite;
            shotSound = pistolShotSound;
            fireInterval = pistolFireInterval;
            reloadSound = pistolReloadSound;
            reloadTime = pistolReloadTime;
            maxCharge = pistolMaxCharge;
            magazineSize = pistolMagazineSize;
            burstCount = pistolBurstCount;
            projectileSpeed = pistolProjectileSpeed;
            // The index literals 1 to 11 in these branches follow the enum's declaration order.
            index = 1;
        }
        else if (type == WeaponType.SHOTGUN)
        {
            weaponName = FrenchTranslations.translate("weapon_shotgun");
            shortName = FrenchTranslations.translate("weapon_shotgun_short");
            iconSprite = shotgunIconSprite;
            shotSound = shotgunShotSound;
            fireInterval = shotgunFireInterval;
            reloadSound = shotgunReloadSound;
            reloadTime = shotgunReloadTime;
            maxCharge = shotgunMaxCharge;
            magazineSize = shotgunMagazineSize;
            burstCount = shotgunBurstCount;
            projectileSpeed = shotgunProjectileSpeed;
            index = 2;
        }
        else if (type == WeaponType.MACHINE_GUN)
        {
            weaponName = FrenchTranslations.translate("weapon_machine_gun");
            shortName = FrenchTranslations.translate("weapon_machine_gun_short");
            iconSprite = machineGunIconSprite;
            shotSound = machineGunShotSound;
            fireInterval = machineGunFireInterval;
            reloadSound = machineGunReloadSound;
            reloadTime = machineGunReloadTime;
            maxCharge = machineGunMaxCharge;
            magazineSize = machineGunMagazineSize;
            burstCount = machineGunBurstCount;
            projectileSpeed = machineGunProjectileSpeed;
            index = 3;
        }
        else if (type == WeaponType.MINIGUN)
        {
            weaponName = FrenchTranslations.translate("weapon_minigun");
            shortName = FrenchTranslations.translate("weapon_minigun_short");
            iconSprite = minigunIconSprite;
            shotSound = minigunShotSound;
            fireInterval = minigunFireInterval;
            reloadSound = minigunReloadSound;
            reloadTime = minigunReloadTime;
            maxCharge = minigunMaxCharge;
            magazineSize = minigunMagazineSize;
            burstCount = minigunBurstCount;
            projectileSpeed = minigunProjectileSpeed;
            index = 4;
        }
        else if (type == WeaponType.PLASMA_GUN)
        {
            weaponName = FrenchTranslations.translate("weapon_plasma_gun");
            shortName = FrenchTranslations.translate("weapon_plasma_gun_short");
            iconSprite = plasmaGunIconSprite;
            shotSound = plasmaGunShotSound;
            fireInterval = plasmaGunFireInterval;
            reloadSound = plasmaGunReloadSound;
            reloadTime = plasmaGunReloadTime;
            maxCharge = plasmaGunMaxCharge;
            magazineSize = plasmaGunMagazineSize;
            burstCount = plasmaGunBurstCount;
            projectileSpeed = plasmaGunProjectileSpeed;
            index = 5;
        }
        else if (type == WeaponType.LASER_GUN)
        {
            weaponName = FrenchTranslations.translate("weapon_laser_gun");
            shortName = FrenchTranslations.translate("weapon_laser_gun_short");
            iconSprite = laserGunIconSprite;
            shotSound = laserGunShotSound;
            fireInterval = laserGunFireInterval;
            reloadSound = laserGunReloadSound;
            reloadTime = laserGunReloadTime;
            maxCharge = laserGunMaxCharge;
            magazineSize = laserGunMagazineSize;
            burstCount = laserGunBurstCount;
            projectileSpeed = laserGunProjectileSpeed;
            index = 6;
        }
        else if (type == WeaponType.FLAMETHROWER)
        {
            weaponName = FrenchTranslations.translate("weapon_flamethrower");
            shortName = FrenchTranslations.translate("weapon_flamethrower_short");
            iconSprite = flamethrowerIconSprite;
            shotSound = flamethrowerShotSound;
            fireInterval = flamethrowerFireInterval;
            reloadSound = flamethrowerReloadSound;
            reloadTime = flamethrowerReloadTime;
            maxCharge = flamethrowerMaxCharge;
            magazineSize = flamethrowerMagazineSize;
            burstCount = flamethrowerBurstCount;
            projectileSpeed = flamethrowerProjectileSpeed;
            index = 7;
        }
        else if (type == WeaponType.GRENADE_LAUNCHER)
        {
            weaponName = FrenchTranslations.translate("weapon_grenade_launcher");
            shortName = FrenchTranslations.translate("weapon_grenade_launcher_short");
            iconSprite = grenadeLauncherIconSprite;
            shotSound = grenadeLauncherShotSound;
            fireInterval = grenadeLauncherFireInterval;
            reloadSound = grenadeLauncherReloadSound;
            reloadTime = grenadeLauncherReloadTime;
            maxCharge = grenadeLauncherMaxCharge;
            magazineSize = grenadeLauncherMagazineSize;
            burstCount = grenadeLauncherBurstCount;
            projectileSpeed = grenadeLauncherProjectileSpeed;
            index = 8;
        }
        else if (type == WeaponType.ROCKET_LAUNCHER)
        {
            weaponName = FrenchTranslations.translate("weapon_rocket_launcher");
            shortName = FrenchTranslations.translate("weapon_rocket_launcher_short");
            iconSprite = rocketLauncherIconSprite;
            shotSound = rocketLauncherShotSound;
            fireInterval = rocketLauncherFireInterval;
            reloadSound = rocketLauncherReloadSound;
            reloadTime = rocketLauncherReloadTime;
            maxCharge = rocketLauncherMaxCharge;
            magazineSize = rocketLauncherMagazineSize;
            burstCount = rocketLauncherBurstCount;
            projectileSpeed = rocketLauncherProjectileSpeed;
            index = 9;
        }
        else if (type == WeaponType.DYNAMITE)
        {
            weaponName = FrenchTranslations.translate("weapon_dynamite");
            shortName = FrenchTranslations.translate("weapon_dynamite_short");
            iconSprite = dynamiteIconSprite;
            shotSound = dynamiteShotSound;
            fireInterval = dynamiteFireInterval;
            reloadSound = dynamiteReloadSound;
            reloadTime = dynamiteReloadTime;
            maxCharge = dynamiteMaxCharge;
            magazineSize = dynamiteMagazineSize;
            burstCount = dynamiteBurstCount;
            projectileSpeed = dynamiteProjectileSpeed;
            index = 10;
        }
        else if (type == WeaponType.GRENADE)
        {
            weaponName = FrenchTranslations.translate("weapon_grenade");
            shortName = FrenchTranslations.translate("weapon_grenade_short");
            iconSprite = grenadeIconSprite;
            shotSound = grenadeShotSound;
            fireInterval = grenadeFireInterval;
            reloadSound = grenadeReloadSound;
            reloadTime = grenadeReloadTime;
            maxCharge = grenadeMaxCharge;
            magazineSize = grenadeMagazineSize;
            burstCount = grenadeBurstCount;
            projectileSpeed = grenadeProjectileSpeed;
            index = 11;
        }
        // This runs after every branch, including an unmatched type, and is not clamped. For
        // example, a pistol set with 100 gets charge 100. isFull() is then false because 100 is
        // not 70, and a later addCharge(0) lowers it to 70.
        charge = initialCharge;
    }

    /**
     * Returns null for a fresh instance, or after setWeapon was given null.
     */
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

    public final int getFireInterval()
    {
        return fireInterval;
    }

    public final int getShotSound()
    {
        return shotSound;
    }

    public final int getReloadTime()
    {
        return reloadTime;
    }

    public final int getReloadSound()
    {
        return reloadSound;
    }

    public final int getIconSprite()
    {
        return iconSprite;
    }

    public final int getCharge()
    {
        return charge;
    }

    public final int getMaxCharge()
    {
        return maxCharge;
    }

    public final int getLoadedRounds()
    {
        return loadedRounds;
    }

    public final int getMagazineSize()
    {
        return magazineSize;
    }

    public final int getBurstCount()
    {
        return burstCount;
    }

    /**
     * Replaces only this instance's copy; the static table value and other instances stay
     * unchanged, and the next setWeapon overwrites this value.
     */
    public final void setBurstCount(final int newValue)
    {
        burstCount = newValue;
    }

    public final int getProjectileSpeed()
    {
        return projectileSpeed;
    }

    /**
     * Counts down only a positive loadedRounds and clamps at 0. A loadedRounds of 0 or a negative
     * one set by loadMagazine from a -1 magazine size is never changed here. For example, 5 rounds and
     * dt 8 gives 0, not -3.
     */
    public final void useRounds(final int dt)
    {
        if (loadedRounds > 0)
        {
            loadedRounds -= dt;
            if (loadedRounds < 0)
            {
                loadedRounds = 0;
            }
        }
    }

    public final void reset()
    {}

    public final void update()
    {}

    /**
     * Uses equality, not >=, so a charge above maxCharge reads as not full. For NONE, charge 0
     * equals maxCharge 0, so this returns true.
     */
    public final boolean isFull()
    {
        return (charge == maxCharge);
    }

    /**
     * Adds first and clamps afterward, so negative amounts take away charge. For a pistol at 65,
     * adding 10 gives 75, clamped to 70; adding -80 gives -15, clamped to 0. Int overflow is
     * possible: at charge 70, adding Integer.MAX_VALUE wraps to a negative sum, which becomes 0.
     */
    public final void addCharge(final int amount)
    {
        charge += amount;
        // The lower bound is tested first, and maxCharge is never below 0 in any branch, so the
        // two bounds never conflict.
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
     * Without force, a charge below the magazine size becomes loadedRounds. Otherwise the magazine
     * is filled to its size. For a pistol (magazine 7), a charge of 3 gives 3 rounds, and
     * force or a charge of 7 or more gives 7 rounds.
     */
    public final void loadMagazine(final boolean force)
    {
        // charge is only read here and never lowered, so loading and spending rounds never change
        // charge; only addCharge changes it.
        if (!force && (charge < magazineSize))
        {
            loadedRounds = charge;
        }
        else
        {
            loadedRounds = magazineSize;
        }
    }

    /**
     * The force argument is not read. The two equality checks come first, so a magazine just
     * loaded by loadMagazine reads as not reloadable until useRounds moves it. For a pistol with
     * charge 3, 3 rounds give false, and after using 2 it gives true because 1 is below 7.
     */
    public final boolean canReload(final boolean force)
    {
        if (loadedRounds == magazineSize) 
        {
            return false;
        }
        // Stops a reload when every unit of charge is already loaded. For NONE after setWeapon, 0
        // rounds equals charge 0, so this returns false.
        if (loadedRounds == charge) 
        {
            return false;
        }
        // For a -1 magazine size, no loadedRounds value of -1 or more is below -1, so this is
        // false. For example, a minigun right after setWeapon with charge 50 has 0 rounds: both
        // equality checks fail and 0 < -1 is false.
        return loadedRounds < magazineSize;
    }
}
