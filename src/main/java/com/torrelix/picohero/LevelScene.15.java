/*
 * Turns the editing choice held in brush into a fully set-up Actor at a given position and records
 * it in the scene's lists. placeAt reads brush, facing and level, which callers assign beforehand,
 * so the same call makes a different actor depending on that state. Every branch runs the same
 * setup sequence and appends the result to sprites. Only treasure is also appended to coins, so
 * that list shares instances with sprites. Each call adds a new actor, and nothing checks whether
 * one already stands at the same position.
 */
package com.torrelix.picohero;
import java.util.List;

public class LevelScene {
  /**
   * Holds every actor placeAt creates, in placement order. It must be assigned before placeAt is
   * called, because every branch appends to it.
   */
  List<Actor> sprites;
  /**
   * Holds only actors made with the Phase.Step61 brush, the same objects that sprites holds.
   * Soldiers placed with Phase.Step39 and WeaponType.Coin are not added here.
   */
  List<Actor> coins;
  /**
   * Selects the branch placeAt takes. A value that matches no branch, including null, makes
   * placeAt create nothing.
   */
  Phase brush;
  /**
   * Read only by the GOBLIN and TOWER_GUARD branches, which pass the value it holds when placeAt
   * runs.
   */
  Facing facing;
  /**
   * Passed through setKind only to ARCHER, SPIKE and TOWER actors. Every other branch ignores it.
   */
  ItemKind level;

  // Creates the actor selected by the current brush at (x, y) and adds it to the scene.
  public final void placeAt(final int x, final int y) {
    // Assigned in exactly one branch and used only inside that branch.
    Actor s;
    // Branches are tested top to bottom, and each compares brush by reference with ==.
    // Phase.Step28 makes the single HERO actor, while Phase.Step29 through Phase.Step39 all make
    // SOLDIER actors.
    if (brush == Phase.Step28) {
      // Hero
      s = new Actor(Actor.ActorState.HERO);
      // Every branch marks the actor controlled and visible before it sets health, position and
      // actions.
      s.setControlled(true);
      s.setVisible(true);
      s.setHealth(1);
      s.setPosition(x, y);
      // addAction registers a weapon type with 0, and setCurrentAction then selects that same
      // type. Every branch keeps this order and passes the same type to both calls.
      s.addAction(Weapon.WeaponType.Empty, 0);
      s.setCurrentAction(Weapon.WeaponType.Empty, true);
      sprites.add(s);
    } else if (brush== Phase.Step29) {
      // SOLDIER branches differ only in WeaponType. For example, Phase.Step30 gives Arrow and
      // Phase.Step31 gives Bolt.
      s = new Actor(Actor.ActorState.SOLDIER);
      s.setControlled(true);
      s.setVisible(true);
      s.setHealth(1);
      s.setPosition(x, y);
      s.addAction(Weapon.WeaponType.Empty, 0);
      s.setCurrentAction(Weapon.WeaponType.Empty, true);
      sprites.add(s);
    } else if (brush== Phase.Step30) {
      s = new Actor(Actor.ActorState.SOLDIER);
      s.setControlled(true);
      s.setVisible(true);
      s.setHealth(1);
      s.setPosition(x, y);
      s.addAction(Weapon.WeaponType.Arrow, 0);
      s.setCurrentAction(Weapon.WeaponType.Arrow, true);
      sprites.add(s);
    } else if (brush== Phase.Step31) {
      s = new Actor(Actor.ActorState.SOLDIER);
      s.setControlled(true);
      s.setVisible(true);
      s.setHealth(1);
      s.setPosition(x, y);
      s.addAction(Weapon.WeaponType.Bolt, 0);
      s.setCurrentAction(Weapon.WeaponType.Bolt, true);
      sprites.add(s);
    } else if (brush== Phase.Step32) {
      // Bomb
      s = new Actor(Actor.ActorState.SOLDIER);
      s.setControlled(true);
      s.setVisible(true);
      s.setHealth(1);
      s.setPosition(x, y);
      s.addAction(Weapon.WeaponType.Bomb, 0);
      s.setCurrentAction(Weapon.WeaponType.Bomb, true);
      sprites.add(s);
    } else if (brush== Phase.Step33) {
      s = new Actor(Actor.ActorState.SOLDIER);
      s.setControlled(true);
      s.setVisible(true);
      s.setHealth(1);
      s.setPosition(x, y);
      s.addAction(Weapon.WeaponType.LEVEL_12, 0);
      s.setCurrentAction(Weapon.WeaponType.LEVEL_12, true);
      sprites.add(s);
    } else if (brush== Phase.Step34) {
      s = new Actor(Actor.ActorState.SOLDIER);
      s.setControlled(true);
      s.setVisible(true);
      s.setHealth(1);
      s.setPosition(x, y);
      s.addAction(Weapon.WeaponType.LEVEL_13, 0);
      s.setCurrentAction(Weapon.WeaponType.LEVEL_13, true);
      sprites.add(s);
    } else if (brush== Phase.Step35) {
      // Gate
      s = new Actor(Actor.ActorState.SOLDIER);
      s.setControlled(true);
      s.setVisible(true);
      s.setHealth(1);
      s.setPosition(x, y);
      s.addAction(Weapon.WeaponType.Gate, 0);
      s.setCurrentAction(Weapon.WeaponType.Gate, true);
      sprites.add(s);
    } else if (brush== Phase.Step36) {
      s = new Actor(Actor.ActorState.SOLDIER);
      s.setControlled(true);
      s.setVisible(true);
      s.setHealth(1);
      s.setPosition(x, y);
      s.addAction(Weapon.WeaponType.LEVEL_15, 0);
      s.setCurrentAction(Weapon.WeaponType.LEVEL_15, true);
      sprites.add(s);
    } else if (brush== Phase.Step37) {
      s = new Actor(Actor.ActorState.SOLDIER);
      s.setControlled(true);
      s.setVisible(true);
      s.setHealth(1);
      s.setPosition(x, y);
      s.addAction(Weapon.WeaponType.LEVEL_16, 0);
      s.setCurrentAction(Weapon.WeaponType.LEVEL_16, true);
      sprites.add(s);
    } else if (brush== Phase.Step38) {
      s = new Actor(Actor.ActorState.SOLDIER);
      s.setControlled(true);
      s.setVisible(true);
      s.setHealth(1);
      s.setPosition(x, y);
      s.addAction(Weapon.WeaponType.LEVEL_17, 0);
      s.setCurrentAction(Weapon.WeaponType.LEVEL_17, true);
      sprites.add(s);
    } else if (brush== Phase.Step39) {
      // Coin
      s = new Actor(Actor.ActorState.SOLDIER);
      s.setControlled(true);
      s.setVisible(true);
      s.setHealth(1);
      s.setPosition(x, y);
      s.addAction(Weapon.WeaponType.Coin, 0);
      s.setCurrentAction(Weapon.WeaponType.Coin, true);
      sprites.add(s);
    } else if (brush== Phase.Step63) {
      // Archer
      s = new Actor(Actor.ActorState.ARCHER);
      s.setControlled(true);
      s.setVisible(true);
      s.setHealth(1);
      s.setPosition(x, y);
      s.addAction(Weapon.WeaponType.Empty, 0);
      s.setCurrentAction(Weapon.WeaponType.Empty, true);
      // Archer is one of three actor kinds, with spikes and tower, that take level through
      // setKind.
      s.setKind(level);
      sprites.add(s);
    } else if (brush== Phase.Step64) {
      // Knight
      s = new Actor(Actor.ActorState.KNIGHT);
      s.setControlled(true);
      s.setVisible(true);
      s.setHealth(1);
      s.setPosition(x, y);
      s.addAction(Weapon.WeaponType.Empty, 0);
      s.setCurrentAction(Weapon.WeaponType.Empty, true);
      sprites.add(s);
    } else if (brush== Phase.Step65) {
      // Magician
      s = new Actor(Actor.ActorState.MAGE);
      s.setControlled(true);
      s.setVisible(true);
      s.setHealth(1);
      s.setPosition(x, y);
      s.addAction(Weapon.WeaponType.Empty, 0);
      s.setCurrentAction(Weapon.WeaponType.Empty, true);
      sprites.add(s);
    } else if (brush== Phase.Step66) {
      // Rogue
      s = new Actor(Actor.ActorState.ROGUE);
      s.setControlled(true);
      s.setVisible(true);
      s.setHealth(1);
      s.setPosition(x, y);
      s.addAction(Weapon.WeaponType.Empty, 0);
      s.setCurrentAction(Weapon.WeaponType.Empty, true);
      sprites.add(s);
    } else if (brush== Phase.Step67) {
      // Goblin
      s = new Actor(Actor.ActorState.GOBLIN);
      s.setControlled(true);
      s.setVisible(true);
      s.setHealth(1);
      s.setPosition(x, y);
      s.addAction(Weapon.WeaponType.Empty, 0);
      s.setCurrentAction(Weapon.WeaponType.Empty, true);
      // Goblin and guard are the only actors given a facing. They receive the field's current
      // value.
      s.setFacing(facing);
      sprites.add(s);
    } else if (brush== Phase.Step68) {
      // Guard
      s = new Actor(Actor.ActorState.TOWER_GUARD);
      s.setControlled(true);
      s.setVisible(true);
      s.setHealth(1);
      s.setPosition(x, y);
      s.addAction(Weapon.WeaponType.Empty, 0);
      s.setCurrentAction(Weapon.WeaponType.Empty, true);
      s.setFacing(facing);
      sprites.add(s);
    } else if (brush== Phase.Step61) {
      // Treasure
      s = new Actor(Actor.ActorState.TREASURE);
      s.setControlled(true);
      s.setVisible(true);
      // Treasure, gem, key and chest start with health 0. Every other actor starts with 1.
      s.setHealth(0);
      s.setPosition(x, y);
      s.addAction(Weapon.WeaponType.Empty, 0);
      s.setCurrentAction(Weapon.WeaponType.Empty, true);
      sprites.add(s);
      // The same instance now sits in both lists, so code that removes it from one list leaves it
      // in the other.
      coins.add(s);
    } else if (brush== Phase.Step69) {
      s = new Actor(Actor.ActorState.GEM);
      s.setControlled(true);
      s.setVisible(true);
      s.setHealth(0);
      s.setPosition(x, y);
      s.addAction(Weapon.WeaponType.Empty, 0);
      s.setCurrentAction(Weapon.WeaponType.Empty, true);
      sprites.add(s);
    } else if (brush== Phase.Step70) {
      // Key
      s = new Actor(Actor.ActorState.KEY);
      s.setControlled(true);
      s.setVisible(true);
      s.setHealth(0);
      s.setPosition(x, y);
      s.addAction(Weapon.WeaponType.Empty, 0);
      s.setCurrentAction(Weapon.WeaponType.Empty, true);
      sprites.add(s);
    } else if (brush== Phase.Step62) {
      // Chest
      s = new Actor(Actor.ActorState.CHEST);
      s.setControlled(true);
      s.setVisible(true);
      s.setHealth(0);
      s.setPosition(x, y);
      s.addAction(Weapon.WeaponType.Empty, 0);
      s.setCurrentAction(Weapon.WeaponType.Empty, true);
      sprites.add(s);
    } else if (brush== Phase.Step40) {
      // Spikes
      s = new Actor(Actor.ActorState.SPIKE);
      s.setControlled(true);
      s.setVisible(true);
      s.setHealth(1);
      s.setPosition(x, y);
      s.addAction(Weapon.WeaponType.Empty, 0);
      s.setCurrentAction(Weapon.WeaponType.Empty, true);
      s.setKind(level);
      sprites.add(s);
    } else if (brush== Phase.Step41) {
      // Tower
      s = new Actor(Actor.ActorState.TOWER);
      s.setControlled(true);
      s.setVisible(true);
      s.setHealth(1);
      s.setPosition(x, y);
      s.addAction(Weapon.WeaponType.Empty, 0);
      s.setCurrentAction(Weapon.WeaponType.Empty, true);
      s.setKind(level);
      // This is the last branch and there is no else. An unmatched brush leaves both lists
      // unchanged.
      sprites.add(s);
    }
  }
}
