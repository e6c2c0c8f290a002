/*
 * Holds one playable map: a grid of tile cells, lists of actors and objects, a goal type, theme,
 * music, entrance and exit tiles, up to three button slots with parameters, and an ammo amount for
 * each weapon. loadLevel fills it from a pair of files: a Latin-1 text map read by readMapText and
 * parseMap, and a deflated bit file read by readMapBits. parseBinary instead decodes a packed byte
 * array, then calls save, which writes the same state back as a text map through buildText and as
 * a bit file through buildBinary. buildBinary packs the map, passes the packed bytes to the QR
 * encoder, and stores one byte per module. The many small table methods turn states, weapons,
 * items, modes, tiles and ammo amounts into codes and back: small indices for the text form, and
 * 1-based codes with nibble and 2-bit fields for the packed form.
 */
package com.torrelix.picohero;

import com.badlogic.gdx.Gdx;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Most fields are filled by parseMap or parseBinary rather than by a constructor, so getters
 * return null or zero until one of them has run. Both parsers add rows to tiles but never remove
 * any, and countButtons uses a new instance for each map it reads.
 */
public class TileMap {
	/**
	 * Columns in the grid. The text header sets it, parseBinary always sets 30, and buildBinary
	 * always walks a 30 by 30 grid whatever this holds.
	 */
	private int width;
	/**
	 * Rows in the grid. parseMap reads this many tile lines after the header, and it is written
	 * back as header field 6.
	 */
	private int height;
	private String name;
	/**
	 * Entrance and exit are zero-based tile coordinates. Both file forms keep them, and the packed
	 * form stores each coordinate plus one in a single byte.
	 */
	private LongPair entrance;
    private LongPair exit;
    /**
     * Written as a plain ordinal in text and as ordinal plus one in a nibble in the packed form.
     * GOAL_5 decides which goal button parseMap adds.
     */
    private TileMap.GoalType goalType;
    /**
     * Three button slots are filled from A toward C. The text and packed forms store only A and B.
     * C is filled only by parseMap adding the goal button, or by the setters moving entries down
     * after a slot is cleared.
     */
    private TileMap.Button buttonA;
    private TileMap.Button buttonB;
    private TileMap.Button buttonC;
    /**
     * Parameters for buttons A, B and C. In the packed form a parameter passes through
     * encodeParam, so only 0, 2, 3, 4, 5, 10 and 20 survive the round trip.
     */
    private int paramA;
    private int paramB;
    private int paramC;
    /**
     * Counts the filled button slots, including the goal button that parseMap adds. Nothing here
     * resets it, so every parse or setter call adds to the current value.
     */
    private int buttonCount;
    /**
     * music holds an AudioManager.MusicTrack ordinal. setMusicIndex derives it from musicIndex,
     * which is the value both file forms store.
     */
    private int music;
    /**
     * Zero-based track choice. Indexes 0 to 4 select distinct tracks and any other value falls to
     * the last one, as setMusicIndex shows.
     */
    private int musicIndex;
    
    /**
     * Both parsers replace these lists with new ones. The getters hand out these same lists, so
     * edits through them change what save writes when it is given them.
     */
    private List<Actor> actors;
    /**
     * Objects in the DEAD, FALLING or DIALOG state are left out when buildText and buildBinary
     * write this list.
     */
    private List<Actor2> objects;
    
    /**
     * Ammo amounts for each weapon. The text form stores them as is. The packed form keeps only
     * the three fixed amounts per weapon that ammoLevel knows, as levels 1 to 3. Any other amount
     * becomes level 0 and reads back as 0.
     */
    private int pistolAmmo;
    private int shotgunAmmo;
    private int machineGunAmmo;
    private int minigunAmmo;
    private int plasmaGunAmmo;
    private int laserGunAmmo;
    private int flamethrowerAmmo;
    private int grenadeLauncherAmmo;
    private int rocketLauncherAmmo;
    private int dynamiteAmmo;
    private int grenadeAmmo;
    
    /**
     * Shares a packed byte with the goal as the second nibble, and is written as a plain number in
     * the text header.
     */
    private int theme;
	/**
	 * Module flags from the bit file, one per stored byte. Null until loadLevel has run.
	 */
	private boolean[] qrModules;
	
	/**
	 * Rows indexed by y, each holding width cells indexed by x, so a cell is tiles.get(y).get(x).
	 */
	private List<List<Actor3>> tiles = new ArrayList<List<Actor3>>();
	
	/**
	 * The text form stores the ordinal, so with six constants only 0 to 5 are valid there. The
	 * packed form stores ordinal plus one so that a nibble of 0 is never a valid goal.
	 */
	public static enum GoalType {
    	GOAL_0, GOAL_1, GOAL_2, GOAL_3, GOAL_4, GOAL_5
    }
    
    /**
     * BUTTON_6 and BUTTON_7 serve as goal buttons that parseMap adds after reading. buildText
     * writes them back as 0 so a reload does not count them twice.
     */
    public static enum Button {
    	BUTTON_0, BUTTON_1, BUTTON_2, BUTTON_3, BUTTON_4, BUTTON_5, BUTTON_6, BUTTON_7
    }
    
    public String readMapText(int level, int map, boolean internal) {
		String string = "map" + String.valueOf(level) + "_" + String.valueOf(map) + ".map";
		if (internal) {
			string = "data/" + string;
		}
		try {
			if (internal) {
				string = Gdx.files.internal(string).readString("ISO-8859-1");
			} else {
				string = Gdx.files.local(string).readString("ISO-8859-1");
			}
		} catch (Exception exception0) {
    		// string still holds the file path here, because the failed readString never returned
    		// a value to assign.
    		if (internal) {
				string = Gdx.files.internal(string).readString();
			} else {
				string = Gdx.files.local(string).readString();
			}
		}
		return string;
    }

    /**
     * Reads "map<level>_<map>.bin" from the same place readMapText would use, then inflates it.
     * The result has one flag per inflated byte, true only where the byte is exactly 1. Example:
     * inflated bytes {1, 0, 2} give {true, false, false}.
     */
    public boolean[] readMapBits(int level, int map, boolean internal) {
		String string = "map" + String.valueOf(level) + "_" + String.valueOf(map) + ".bin";
		byte[] bytes;
		if (internal) {
			string = "data/" + string;
			bytes = Utils.inflate(Gdx.files.internal(string).readBytes());
		} else {
			bytes = Utils.inflate(Gdx.files.local(string).readBytes());
		}
		// buildBinary writes modules as 0 or 1 bytes, so here any byte other than 1 counts as
		// false.
		boolean[] booleans = new boolean[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			if (bytes[i] == 1) {
				booleans[i] = true;
			} else {
				booleans[i] = false;
			}
		}
		return booleans;
    }
    
    /**
     * Loads the map and its bit file as a matched pair. Worlds 0, 1 and 3 read bundled assets.
     * World 2 reads local storage, where save writes "map2_<n>" files. Both files must exist
     * first. Otherwise the bundled map0_0 pair is loaded, so text and bits never come from
     * different maps. Any other world value loads nothing and leaves every field as it was.
     */
    public void loadLevel(int world, int level) {
		String mapName = "map" + String.valueOf(world) + "_" + String.valueOf(level) + ".map";
		String binName = "map" + String.valueOf(world) + "_" + String.valueOf(level) + ".bin";
		// The check uses world and level to build the file names, and readMapText and readMapBits
		// rebuild the same names from the same pair.
		if (world == 0 || world == 1 || world == 3) {		
			if (Gdx.files.internal("data/" + mapName).exists() && Gdx.files.internal("data/" + binName).exists()) {
				parseMap(readMapText(world, level, true));
	        	qrModules = readMapBits(world, level, true);	
			} else {
				parseMap(readMapText(0, 0, true));
	        	qrModules = readMapBits(0, 0, true);
			}			
		} else if (world == 2) {
			if (Gdx.files.local(mapName).exists() && Gdx.files.local(binName).exists()) {
				parseMap(readMapText(world, level, false));
	        	qrModules = readMapBits(world, level, false);
			} else {
				parseMap(readMapText(0, 0, true));
	        	qrModules = readMapBits(0, 0, true);
			}
		}
    }

    /**
     * Sums button counts over maps 1 to map of one level, reading bundled text only. A map whose
     * text file is missing adds nothing. Example: map 3, where map 1 has only button A set, map 2
     * is missing and map 3 has A and B set. That gives 2 + 0 + 3 = 5, because readButtonsOnly also
     * counts the goal button.
     */
    public static int countButtons(int level, int map) {
    	int sum = 0;

    	// The loop is inclusive of map itself, so countButtons(l, 0) returns 0 without reading
    	// anything.
    	for (int i = 1; i <= map; i++) {
    		String mapName = "map" + String.valueOf(level) + "_" + String.valueOf(i) + ".map";
    		if (Gdx.files.internal("data/" + mapName).exists()) {
	    		// A fresh instance per map keeps buttonCount from carrying over between maps,
	    		// because readButtonsOnly only ever adds to it.
	    		TileMap tileMap = new TileMap();
	    		tileMap.readButtonsOnly(tileMap.readMapText(level, i, true));
	    		sum += tileMap.getButtonCount();
    		}
    	}

    	return sum;
    }
    
    /**
     * Decodes the packed map format that buildBinary writes and, on success, stores it again as
     * local text and QR bit files under the "map2_<level>" names. Returns 1 on success, -1 for
     * a format version above 1, and 0 when no name terminator is found or when any exception or
     * error is thrown while decoding.
     */
    public int parseBinary(byte[] data, int level) {
    	// Every step below throws on short or out-of-range input, and the catches at the end turn
    	// any throw into a result of 0.
    	try {
    		actors = new ArrayList<Actor>();
            objects = new ArrayList<Actor2>();
            
    		// The name follows the 24-byte URL prefix and is terminated by -1
    		int size = 24;
    		// Scans indexes 24 to 53 for the -1 (0xFF) terminator, so a name holds at most 29
    		// bytes. Example: name "AB" stored at 24 and 25 with -1 at 26 gives size 26. The
    		// version then sits at 27 (size + 1) and the goal/theme byte at 28.
    		for (int i = 24; i < 54 && data[i] != -1; i++) {
    			size++;
    		}
    		// size reaches 54 only when no terminator appeared in the 30 scanned bytes.
    		if (size == 54) {
    			return 0;
    		}
    		
    		// The name covers indexes 24 up to, but not including, the terminator at size.
    		byte[] nameBytes = Arrays.copyOfRange(data, 24, size);
    		try {
    			name = new String(nameBytes, "ISO-8859-1");
    		} catch (UnsupportedEncodingException exc) {
    			name = new String(nameBytes);
    		}
    		
    		////////// Parse Map data //////////
    		int version = data[size + 1] & 0xff;
    		
    		// i points at the byte holding the goal and theme nibbles, the first byte after the
    		// version.
    		int i = size + 2;
    		
    		// A version of 1 or lower, including 0, is accepted. Only higher versions return -1.
    		if (version > 1) {
    			return -1;
    		}
    		
			// The goal nibble holds ordinal plus one. A nibble of 0 gives index -1, and a nibble
			// above 6 runs past the six goals. Both throw and the result is 0.
			goalType = TileMap.GoalType.values()[Utils.nibble(data[i], (byte)0) - 1];
            theme = Utils.nibble(data[i], (byte)1);
            
            // Music, entrance and exit bytes are read unsigned and minus one, undoing the +1 in
            // buildBinary. A stored 0 becomes -1.
            musicIndex = (int)(data[(size + 3)] & 0xff) - 1;
        	
            // Example: bytes 4 and 8 give entrance tile (3, 7).
            int entranceX = (int)(data[(size + 4)] & 0xff) - 1;
            int entranceY = (int)(data[(size + 5)] & 0xff) - 1;
            entrance = new LongPair(entranceX, entranceY);
            
            int exitX = (int)(data[(size + 6)] & 0xff) - 1;
            int exitY = (int)(data[(size + 7)] & 0xff) - 1;
            exit = new LongPair(exitX, exitY);

            // j walks the rest of the header: two button bytes, then four ammo bytes. The tile
            // stream starts right after them.
            int j = size + 8;

            // The first nibble is the button ordinal plus one and the second is the encoded
            // parameter. Example: nibbles 3 and 5 give BUTTON_2 with parameter decodeParam(5) =
            // 10.
            buttonA = TileMap.Button.values()[Utils.nibble(data[j], (byte)0) - 1];
            int val = Utils.nibble(data[j], (byte)1);
            paramA = decodeParam(val);
            // BUTTON_5 always ends up with parameter 1, whatever its nibble held.
            if (buttonA == Button.BUTTON_5) {
            	paramA = 1;
            }
            j++;
            
            buttonB = TileMap.Button.values()[Utils.nibble(data[j], (byte)0) - 1];
            val = Utils.nibble(data[j], (byte)1);
            paramB = decodeParam(val);
            if (buttonB == Button.BUTTON_5) {
            	paramB = 1;
            }
            j++;
            
            // Each of these bytes carries up to three 2-bit ammo levels. buildBinary fills the
            // fourth slot with a constant 1, which is never read here. Example: a pistol level of
            // 2 gives 21 rounds, and level 0 gives 0.
            pistolAmmo = ammoForLevel(Utils.twoBits(data[j], (byte)0), Weapon.WeaponType.PISTOL);
            shotgunAmmo = ammoForLevel(Utils.twoBits(data[j], (byte)1), Weapon.WeaponType.SHOTGUN);
            machineGunAmmo = ammoForLevel(Utils.twoBits(data[j], (byte)2), Weapon.WeaponType.MACHINE_GUN);
            j++;
            
            minigunAmmo = ammoForLevel(Utils.twoBits(data[j], (byte)0), Weapon.WeaponType.MINIGUN);
            plasmaGunAmmo = ammoForLevel(Utils.twoBits(data[j], (byte)1), Weapon.WeaponType.PLASMA_GUN);
            laserGunAmmo = ammoForLevel(Utils.twoBits(data[j], (byte)2), Weapon.WeaponType.LASER_GUN);
            j++;
            
            flamethrowerAmmo = ammoForLevel(Utils.twoBits(data[j], (byte)0), Weapon.WeaponType.FLAMETHROWER);
            rocketLauncherAmmo = ammoForLevel(Utils.twoBits(data[j], (byte)1), Weapon.WeaponType.ROCKET_LAUNCHER);
            grenadeLauncherAmmo = ammoForLevel(Utils.twoBits(data[j], (byte)2), Weapon.WeaponType.GRENADE_LAUNCHER);
            j++;

            dynamiteAmmo = ammoForLevel(Utils.twoBits(data[j], (byte)0), Weapon.WeaponType.DYNAMITE);
            grenadeAmmo = ammoForLevel(Utils.twoBits(data[j], (byte)1), Weapon.WeaponType.GRENADE);
            j++;
			
			// Packed maps are always 30 by 30. Every cell starts as SPRITE_39, the same ordinal
			// spriteOrdinal returns for code 39 or an unknown code.
			width = 30;
			height = 30;
			for (int y = 0; y < height; y++) {
                List<Actor3> row =  new ArrayList<Actor3>();
                for (int x = 0; x < width; x++) {
                	// tileType is the same for every cell, so only cells never reached by the tile
                	// stream keep it.
                	int tileType = Assets2.SpriteRegion.SPRITE_39.ordinal();
                    row.add(new Actor3(tileType));
                }
                
                tiles.add(row);
            }
            
            ////////// Parse Tile data //////////
			int x = 0;
			int y = 0;
			int index = j;
            // The tile stream has no count in front. It runs until a -1 byte, and cells fill row
            // by row, with x wrapping to 0 and y moving down at width. More than 900 cells runs
            // past the grid and throws.
            while (true) {
            	byte code = data[index];
            	if (code == -1) {
            		break;
            	}
            	// A -2 byte starts a run: the next byte is the count, read unsigned, and the one
            	// after is the tile code. Example: -2, 40, 39 fills 40 cells with SPRITE_39, wraps
            	// to the next row after 30 of them, and moves index past all three bytes.
            	if (code == -2) {
                	int count = data[index + 1] & 0xff;
                	int code2 = data[index + 2] & 0xff;
                	for (int c = 0; c < count; c++) {
                    	int tileType = spriteOrdinal(code2);
                    	
                		setCellType(x, y, tileType);
                		
                		x++;
                		if (x >= width) {
                			y++;
                			x = 0;
                		}
                	}
                	index += 3;
                } else {
                	// Any other byte is one cell. It is read unsigned, so the values 1 to 39 that
                	// motionCode produces pass through unchanged.
                	int tileType = spriteOrdinal(code & 0xff);
            	
                	setCellType(x, y, tileType);
            	
                	x++;
                	if (x >= width) {
                		y++;
                		x = 0;
                	}
                	index++;
                }
        	}
            
            ////////// Parse Actor/Object data //////////
            index++;
            // Records start just after the -1 that ended the tile stream. Each is three bytes: a
            // code, x plus one and y plus one. A trailing record cut short throws when it reads
            // past the end of data.
            while (index < data.length) {
            	int typeId = data[index] & 0xff;
            	int tileX = (data[index + 1] & 0xff) - 1;
            	int tileY = (data[index + 2] & 0xff) - 1;
            	index += 3;
            	// Codes of 100 and above are objects from the 100 to 118 range of objectCode.
            	// Lower codes are actors whose code also carries their weapon, mode or item.
            	if (typeId >= 100) {
            		Actor2 object = new Actor2(actor2StateFromCode(typeId));
            		object.setTilePos(tileX, tileY);
            		objects.add(object);
            	} else {
            		if (typeId < 100) {	
            			Actor.ActorState actorState = actorStateFromCode(typeId);
            			Actor actor = new Actor(actorState);
            			// Each decoded actor is marked controlled with auto-fire on, as parseMap
            			// also does for text records.
            			actor.setControlled(true);
            			actor.setAutoFireEnabled(true);
	        			// TURRET, TRAP, DOUBLE_TRAP and GATE get flag 0 and every other actor
	        			// state gets flag 1. buildText always writes flag 1, however.
	        			if (actorState == Actor.ActorState.TURRET || actorState == Actor.ActorState.TRAP || actorState == Actor.ActorState.DOUBLE_TRAP ||
	        					actorState == Actor.ActorState.GATE) {
	        				actor.setTeam(0);
	        			} else {
	        				actor.setTeam(1);
	        			}
	        			
	        			// Only SENTRY carries a weapon (codes 9 to 20), only BARREL and
	        			// BARREL_LARGE carry a mode (codes 22 to 27), and only BRUTE, CRATE_A and
	        			// FORTRESS carry an item. Any other actor keeps the defaults from its
	        			// constructor.
	        			if (actorState == Actor.ActorState.SENTRY) {
	        				actor.addAction(weaponTypeFromCode(typeId), 0);
	        				actor.setCurrentAction(weaponTypeFromCode(typeId), true);
	        			} else if (actorState == Actor.ActorState.BARREL || actorState == Actor.ActorState.BARREL_LARGE) {
	        				actor.setAiMode(modeFromCode(typeId));
	        			} else {
	        				if (actorState == Actor.ActorState.CRATE_A || actorState == Actor.ActorState.BRUTE || actorState == Actor.ActorState.FORTRESS) {
	        					actor.setDroppedItem(itemKindFromCode(typeId));
	        				}
	        			}
	        			actor.setTilePos(tileX, tileY);
	        			
	        			actors.add(actor);
            		}
            	}
            }

            // Passing level as save's world argument names the files map2_<level>, which
            // loadLevel(2, level) reads back. A null exclude writes every actor. A throw after the
            // text file is written still returns 0 and leaves that file in place.
            save(level, actors, objects, null);
            
            return 1;
    	} catch (Exception exception0) {
            return 0;
        } catch (Error e) {
            return 0;
        }
    }
    
    /**
     * Writes the text form first, then the bit file, and replaces any existing files of those
     * names. world only picks the file names, "map2_<world>.map" and "map2_<world>.bin".
     * excludeActor is left out of both files.
     */
    public void save(int world, List<Actor> actors, List<Actor2> objects, Actor excludeActor) {
    	String text = buildText(world, actors, objects, excludeActor);
    	
        String fileName = "map2_" + String.valueOf(world) + ".map";
        try {
			Gdx.files.local(fileName).writeString(text, false, "ISO-8859-1");
		} catch (Exception e) {
			Gdx.files.local(fileName).writeString(text, false);
		}
        
        // buildBinary returns module bytes of 0 and 1, or a single 0 when encoding fails. They are
        // deflated here and inflated again by readMapBits.
        byte[] data = buildBinary(world, actors, objects, excludeActor);
        
    	fileName = "map2_" + String.valueOf(world) + ".bin";
    	Gdx.files.local(fileName).writeBytes(Utils.deflate(data), false);
    }
    
    private String buildText(int world, List<Actor> actors, List<Actor2> objects, Actor excludeActor) {
    	String mapString = "";
        mapString += name + "\u00ff";
        mapString += String.valueOf(1) + "\u00ff";
        mapString += String.valueOf(goalType.ordinal()) + "\u00ff";
        mapString += String.valueOf(theme) + "\u00ff";
        mapString += String.valueOf(musicIndex) + "\u00ff";

        mapString += String.valueOf(width) + "\u00ff";
        mapString += String.valueOf(height) + "\u00ff";
        mapString += String.valueOf(entrance.getFirst()) + "\u00ff" + String.valueOf(entrance.getSecond()) + "\u00ff";

        mapString += String.valueOf(exit.getFirst()) + "\u00ff" + String.valueOf(exit.getSecond()) + "\u00ff";
        
        // Goal buttons are written as 0 with parameter 0 because parseMap adds the goal button
        // itself on load. Writing BUTTON_6 or BUTTON_7 would make it count as a regular slot and a
        // second goal button would be added.
        if (buttonA == Button.BUTTON_6 || buttonA == Button.BUTTON_7) {
			mapString += "0\u00ff";
        } else {
        	mapString += String.valueOf(buttonA.ordinal()) + "\u00ff";
        }
        if (buttonB == Button.BUTTON_6 || buttonB == Button.BUTTON_7) {
			mapString += "0\u00ff";
        } else {
        	mapString += String.valueOf(buttonB.ordinal()) + "\u00ff";
        }
        	   
        // The parameter check tests the button again, so a goal button's parameter of 1 is never
        // written either.
        if (buttonA == Button.BUTTON_6 || buttonA == Button.BUTTON_7) {
			mapString += "0\u00ff";
        } else {
        	mapString += String.valueOf(paramA) + "\u00ff";
        }
        if (buttonB == Button.BUTTON_6 || buttonB == Button.BUTTON_7) {
			mapString += "0\u00ff";
        } else {
        	mapString += String.valueOf(paramB) + "\u00ff";
        }
        
        // The rocket launcher amount comes before the grenade launcher amount, and parseMap reads
        // fields 22 and 23 in that same order.
        mapString += String.valueOf(pistolAmmo) + "\u00ff";
        mapString += String.valueOf(shotgunAmmo) + "\u00ff";
        mapString += String.valueOf(machineGunAmmo) + "\u00ff";
        mapString += String.valueOf(minigunAmmo) + "\u00ff";
        mapString += String.valueOf(plasmaGunAmmo) + "\u00ff";
        mapString += String.valueOf(laserGunAmmo) + "\u00ff";
        mapString += String.valueOf(flamethrowerAmmo) + "\u00ff";
        mapString += String.valueOf(rocketLauncherAmmo) + "\u00ff";
        mapString += String.valueOf(grenadeLauncherAmmo) + "\u00ff";
        mapString += String.valueOf(dynamiteAmmo) + "\u00ff";
        mapString += String.valueOf(grenadeAmmo);
        mapString += "\r\n";
        
        // Tile rows
        for (List<Actor3> row : tiles) {
			for (Actor3 cell : row) {
				mapString += String.valueOf(cell.getTypeId() + 1) + ",";
			}
			mapString += "\r\n";
		}
        
        // Characters
        for (Actor actor : actors) {
        	// The exclude check compares references, so only that exact actor object is skipped.
        	// Each line holds 0, state index, team (always 1), x, y, weapon index, AI mode ordinal
        	// and dropped item ordinal, the order parseMap reads fields 1 to 7.
        	if (actor != excludeActor) {
	        	mapString += "0," + String.valueOf(indexOfActorState(actor.getState())) + ",1," + String.valueOf(actor.getTileX()) + "," + String.valueOf(actor.getTileY()) + "," +
	        			String.valueOf(indexOfWeaponType(actor.getCurrentAction().getType())) + "," + String.valueOf(actor.getAiMode().ordinal()) + "," +
	        			String.valueOf(actor.getDroppedItem().ordinal());    	
	
	        	mapString += "\r\n";
        	}
        }
        
        // Objects
        for (Actor2 object : objects) {
        	// Objects in the DEAD, FALLING or DIALOG state are not written. The rest are written
        	// as 1, state index, x and y.
        	if (object.getState() != Actor2.State.DEAD && object.getState() != Actor2.State.FALLING && object.getState() != Actor2.State.DIALOG) {
	        	mapString += "1," + String.valueOf(indexOfActor2State(object.getState())) + "," + String.valueOf(object.getTileX()) + "," + String.valueOf(object.getTileY());	
	
	        	mapString += "\r\n";
        	}
        }
        
        return mapString;
    }
    
    /**
     * Packs the map into bytes: the prefix and name, an 0xFF terminator, version, the goal/theme
     * nibbles, music, entrance, exit, two button bytes, four ammo bytes, the run-length tile
     * stream ending in 0xFF, then three-byte actor and object records. It returns the QR encoder's
     * modules for those bytes as 0 or 1 bytes, not the packed bytes themselves.
     */
    private byte[] buildBinary(int world, List<Actor> actors, List<Actor2> objects, Actor excludeActor) {
    	// parseBinary starts reading the name at index 24, so it expects this fixed prefix to take
    	// exactly 24 bytes in Latin-1.
    	String url = "https://game.example/?m=" + name;
    	List<Byte> bytes = new ArrayList<Byte>();
    	
    	////////// URL prefix with map name ////////////
    	byte[] urlBytes;
    	try {
			urlBytes = url.getBytes("ISO-8859-1");
		} catch (UnsupportedEncodingException e) {
			urlBytes = url.getBytes();
		}
    	for (byte b : urlBytes) {
    		bytes.add(b);
        }
        
    	bytes.add((byte)(255 & 0xFF));
    	
    	////////// Make map data ////////////
        int version = 1;
        // parseBinary returns -1 for any version above this one.
        bytes.add((byte)(version));

        // The goal is stored as ordinal plus one so a valid goal nibble is never 0. The theme
        // shares the byte as the second nibble.
        bytes.add(Utils.packNibbles((byte)(goalType.ordinal() + 1), (byte)(theme)));
        // Music, entrance and exit are each stored plus one in a single byte, so -1 becomes 0.
        // Example: entrance (3, 7) is written as 4 and 8.
        bytes.add((byte)(musicIndex + 1));

        // getFirst and getSecond are cast to int before the byte cast, so a coordinate above 254
        // wraps.
        int entranceX = (int)(entrance.getFirst() + 1);
        bytes.add((byte)(entranceX));
        int entranceY = (int)(entrance.getSecond() + 1);
        bytes.add((byte)(entranceY));

        int exitX = (int)(exit.getFirst() + 1);
        bytes.add((byte)(exitX));
        int exitY = (int)(exit.getSecond() + 1);
        bytes.add((byte)(exitY));
        	
        // Only parameters 0, 2, 3, 4, 5, 10 and 20 map to distinct codes 0 to 6. Any other value,
        // including 1, is stored as 0 and reads back as 0, though BUTTON_5 is forced back to 1 on
        // read.
        int parameter = encodeParam(paramA);
        bytes.add(Utils.packNibbles((byte)(buttonA.ordinal() + 1), (byte)(parameter)));

        parameter = encodeParam(paramB);
        bytes.add(Utils.packNibbles((byte)(buttonB.ordinal() + 1), (byte)(parameter)));
        
        // Three ammo levels per byte, plus a constant 1 in the fourth slot. Example: a shotgun
        // amount of 24 is stored as level 2, while 25 is not in the table and is stored as 0.
        bytes.add(Utils.packQuads((byte)(ammoLevel(pistolAmmo, Weapon.WeaponType.PISTOL)), (byte)(ammoLevel(shotgunAmmo, Weapon.WeaponType.SHOTGUN)),
        		(byte)(ammoLevel(machineGunAmmo, Weapon.WeaponType.MACHINE_GUN)), (byte)(1)));
        bytes.add(Utils.packQuads((byte)(ammoLevel(minigunAmmo, Weapon.WeaponType.MINIGUN)), (byte)(ammoLevel(plasmaGunAmmo, Weapon.WeaponType.PLASMA_GUN)),
        		(byte)(ammoLevel(laserGunAmmo, Weapon.WeaponType.LASER_GUN)), (byte)(1)));
        bytes.add(Utils.packQuads((byte)(ammoLevel(flamethrowerAmmo, Weapon.WeaponType.FLAMETHROWER)), (byte)(ammoLevel(rocketLauncherAmmo, Weapon.WeaponType.ROCKET_LAUNCHER)),
        		(byte)(ammoLevel(grenadeLauncherAmmo, Weapon.WeaponType.GRENADE_LAUNCHER)), (byte)(1)));
        bytes.add(Utils.packQuads((byte)(ammoLevel(dynamiteAmmo, Weapon.WeaponType.DYNAMITE)), (byte)(ammoLevel(grenadeAmmo, Weapon.WeaponType.GRENADE)),
        		(byte)(1), (byte)(1)));
        
        int index = 0;
        // The grid is flattened row by row into 900 motion codes, with cell (x, y) at y * 30 + x.
        // This needs at least 30 rows of at least 30 cells in tiles.
        byte[] tempBytes = new byte[900];
        for (int y = 0; y < 30; y++) {
    		int offset = y * 30;
            for (int x = 0; x < 30; x++) {
        		tempBytes[offset + x] = (byte)motionCode(tiles.get(y).get(x));
        	}
        }
        // Run-length encoding: runs longer than two become -2, count, code
        while (index < 900) {
        	int count = 1;
        	byte code = tempBytes[index];
        	// A run stops at 253 cells, at the end of the grid, or at the first different code, so
        	// the count always fits in one unsigned byte.
        	while (count < 253 && index + count < 900 && tempBytes[index + count] == code) {
        		count++;
        	}
        	// Runs of one or two are written as plain bytes, because a marker triple would take
        	// three bytes.
        	if (count == 1) {
        		bytes.add((byte)(code));
        	} else if (count == 2) {
        		bytes.add((byte)(code));
        		bytes.add((byte)(code));
        	} else if (count > 2) {
        		// 254 is -2 as a signed byte, the run marker parseBinary checks for.
        		bytes.add((byte)(254));
        		bytes.add((byte)(count));
        		bytes.add((byte)(code));
        	}
        	index += count;
        }
        
        // Ends the tile stream. parseBinary reads everything after this byte as three-byte
        // records.
        bytes.add((byte)(255));

        // Each record is the code, x plus one and y plus one. The actor code also carries the
        // weapon, AI mode or item, so no extra bytes are needed.
        for (Actor actor : actors) {
        	if (actor != excludeActor) {
        		bytes.add((byte)(actorCode(actor)));
        		bytes.add((byte)((int)(actor.getTileX() + 1)));
        		bytes.add((byte)((int)(actor.getTileY() + 1)));
        	}
        }

        // The same state filter as buildText, so both files list the same objects.
        for (Actor2 object : objects) {
        	if (object.getState() != Actor2.State.DEAD && object.getState() != Actor2.State.FALLING && object.getState() != Actor2.State.DIALOG) {
        		bytes.add((byte)(objectCode(object)));
        		bytes.add((byte)((int)(object.getTileX() + 1)));
        		bytes.add((byte)((int)(object.getTileY() + 1)));
        	}
        }
        
        // Copies the boxed list into a plain array for the string conversion below.
        byte[] data = new byte[bytes.size()];
        for (int i = 0; i < bytes.size(); i++) {
        	data[i] = bytes.get(i).byteValue();
        }
        
        // Latin-1 maps each byte to the char with the same value, so the encoder is given exactly
        // the packed bytes.
        String latin1BinaryString;
    	try {
    		latin1BinaryString = new String(data, "ISO-8859-1");
		} catch (UnsupportedEncodingException e) {
			latin1BinaryString = new String(data);
		}
        boolean[] qr = QrCodeEncoder.encodeQrCode(latin1BinaryString);
        // A null or empty encoder result becomes a single 0 byte, which readMapBits reads as one
        // false module.
        if (qr == null || qr.length == 0) {
        	return new byte[] { 0 };
        }

        byte[] qrBytes = new byte[qr.length];

        // Each module becomes 1 or 0, the inverse of the byte test in readMapBits.
        for (int i = 0; i < qr.length; i++) {
        	qrBytes[i] = qr[i] ? (byte)1 : (byte)0;
        }
        return qrBytes;
    }
    
    /**
     * Folds the actor state together with its weapon, mode or item into one code. Codes 85 to 87
     * cover item LEVEL_8 and follow 84. Any combination not listed, including CRATE_A with an
     * Empty item, becomes 88.
     */
    private int actorCode(Actor actor) {
        // Checks run in order and the first match wins. Codes 1 to 7 depend on state alone, and
        // code 8 is never produced.
        if (actor.getState() == Actor.ActorState.TURRET) {
            return 1;
        }

        if (actor.getState() == Actor.ActorState.CRATE_B) {
            return 2;
        }

        if (actor.getState() == Actor.ActorState.CRATE_C) {
            return 3;
        }

        if (actor.getState() == Actor.ActorState.CRATE_D) {
            return 4;
        }

        if (actor.getState() == Actor.ActorState.WALL) {
            return 5;
        }

        if (actor.getState() == Actor.ActorState.TRAP) {
            return 6;
        }

        if (actor.getState() == Actor.ActorState.DOUBLE_TRAP) {
            return 7;
        }

        // For SENTRY, codes 9 to 20 follow the weapon order, with grenade launcher (17) before
        // rocket launcher (18). This order differs from the ammo byte order.
        if (actor.getState() == Actor.ActorState.SENTRY && actor.getCurrentAction().getType() == Weapon.WeaponType.NONE) {
        	return 9;
        }

        if (actor.getState() == Actor.ActorState.SENTRY && actor.getCurrentAction().getType() == Weapon.WeaponType.PISTOL) {
            return 10;
        }

        if (actor.getState() == Actor.ActorState.SENTRY && actor.getCurrentAction().getType() == Weapon.WeaponType.SHOTGUN) {
            return 11;
        }

        if (actor.getState() == Actor.ActorState.SENTRY && actor.getCurrentAction().getType() == Weapon.WeaponType.MACHINE_GUN) {
            return 12;
        }

        if (actor.getState() == Actor.ActorState.SENTRY && actor.getCurrentAction().getType() == Weapon.WeaponType.MINIGUN) {
            return 13;
        }

        if (actor.getState() == Actor.ActorState.SENTRY && actor.getCurrentAction().getType() == Weapon.WeaponType.PLASMA_GUN) {
            return 14;
        }

        if (actor.getState() == Actor.ActorState.SENTRY && actor.getCurrentAction().getType() == Weapon.WeaponType.LASER_GUN) {
            return 15;
        }

        if (actor.getState() == Actor.ActorState.SENTRY && actor.getCurrentAction().getType() == Weapon.WeaponType.FLAMETHROWER) {
            return 16;
        }
        
        if (actor.getState() == Actor.ActorState.SENTRY && actor.getCurrentAction().getType() == Weapon.WeaponType.GRENADE_LAUNCHER) {
            return 17;
        }

        if (actor.getState() == Actor.ActorState.SENTRY && actor.getCurrentAction().getType() == Weapon.WeaponType.ROCKET_LAUNCHER) {
            return 18;
        }

        if (actor.getState() == Actor.ActorState.SENTRY && actor.getCurrentAction().getType() == Weapon.WeaponType.DYNAMITE) {
            return 19;
        }

        if (actor.getState() == Actor.ActorState.SENTRY && actor.getCurrentAction().getType() == Weapon.WeaponType.GRENADE) {
            return 20;
        }

        // CHASER depends on state alone. BARREL and BARREL_LARGE next take one code per mode, in
        // the order Idle, Attack, Mode3.
        if (actor.getState() == Actor.ActorState.CHASER) {
            return 21;
        }

        // A barrel with a mode other than these three matches none of the checks and falls through
        // to 88.
        if (actor.getState() == Actor.ActorState.BARREL && actor.getAiMode() == LevelScene.Mode.Idle) {
            return 22;
        }

        if (actor.getState() == Actor.ActorState.BARREL && actor.getAiMode() == LevelScene.Mode.Attack) {
            return 23;
        }

        if (actor.getState() == Actor.ActorState.BARREL && actor.getAiMode() == LevelScene.Mode.Mode3) {
            return 24;
        }

        if (actor.getState() == Actor.ActorState.BARREL_LARGE && actor.getAiMode() == LevelScene.Mode.Idle) {
            return 25;
        }

        if (actor.getState() == Actor.ActorState.BARREL_LARGE && actor.getAiMode() == LevelScene.Mode.Attack) {
            return 26;
        }

        if (actor.getState() == Actor.ActorState.BARREL_LARGE && actor.getAiMode() == LevelScene.Mode.Mode3) {
            return 27;
        }

        // Only BRUTE uses code 28 for an Empty item. CRATE_A with an Empty item uses 88, and
        // FORTRESS with an Empty item uses 65.
        if (actor.getState() == Actor.ActorState.BRUTE && actor.getDroppedItem() == LevelScene.ItemKind.Empty) {
            return 28;
        }

        if (actor.getState() == Actor.ActorState.CRATE_A && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_1) {
            return 29;
        }

        if (actor.getState() == Actor.ActorState.CRATE_A && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_2) {
            return 30;
        }

        if (actor.getState() == Actor.ActorState.CRATE_A && actor.getDroppedItem() == LevelScene.ItemKind.Knight) {
            return 31;
        }

        if (actor.getState() == Actor.ActorState.CRATE_A && actor.getDroppedItem() == LevelScene.ItemKind.Bishop) {
            return 32;
        }

        if (actor.getState() == Actor.ActorState.CRATE_A && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_5) {
            return 33;
        }

        if (actor.getState() == Actor.ActorState.CRATE_A && actor.getDroppedItem() == LevelScene.ItemKind.King) {
            return 34;
        }

        if (actor.getState() == Actor.ActorState.CRATE_A && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_7) {
            return 35;
        }

        if (actor.getState() == Actor.ActorState.CRATE_A && actor.getDroppedItem() == LevelScene.ItemKind.Arrow) {
            return 36;
        }

        if (actor.getState() == Actor.ActorState.CRATE_A && actor.getDroppedItem() == LevelScene.ItemKind.Bolt) {
            return 37;
        }

        if (actor.getState() == Actor.ActorState.CRATE_A && actor.getDroppedItem() == LevelScene.ItemKind.Bomb) {
            return 38;
        }

        if (actor.getState() == Actor.ActorState.CRATE_A && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_12) {
            return 39;
        }

        if (actor.getState() == Actor.ActorState.CRATE_A && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_13) {
            return 40;
        }

        if (actor.getState() == Actor.ActorState.CRATE_A && actor.getDroppedItem() == LevelScene.ItemKind.Gate) {
            return 41;
        }

        if (actor.getState() == Actor.ActorState.CRATE_A && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_15) {
            return 42;
        }

        if (actor.getState() == Actor.ActorState.CRATE_A && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_16) {
            return 43;
        }

        if (actor.getState() == Actor.ActorState.CRATE_A && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_17) {
            return 44;
        }

        if (actor.getState() == Actor.ActorState.CRATE_A && actor.getDroppedItem() == LevelScene.ItemKind.Key) {
            return 45;
        }

        if (actor.getState() == Actor.ActorState.CRATE_A && actor.getDroppedItem() == LevelScene.ItemKind.Coin) {
            return 46;
        }

        if (actor.getState() == Actor.ActorState.BRUTE && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_1) {
            return 47;
        }

        if (actor.getState() == Actor.ActorState.BRUTE && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_2) {
            return 48;
        }

        if (actor.getState() == Actor.ActorState.BRUTE && actor.getDroppedItem() == LevelScene.ItemKind.Knight) {
            return 49;
        }

        if (actor.getState() == Actor.ActorState.BRUTE && actor.getDroppedItem() == LevelScene.ItemKind.Bishop) {
            return 50;
        }

        if (actor.getState() == Actor.ActorState.BRUTE && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_5) {
            return 51;
        }

        if (actor.getState() == Actor.ActorState.BRUTE && actor.getDroppedItem() == LevelScene.ItemKind.King) {
            return 52;
        }

        if (actor.getState() == Actor.ActorState.BRUTE && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_7) {
            return 53;
        }

        if (actor.getState() == Actor.ActorState.BRUTE && actor.getDroppedItem() == LevelScene.ItemKind.Arrow) {
            return 54;
        }

        if (actor.getState() == Actor.ActorState.BRUTE && actor.getDroppedItem() == LevelScene.ItemKind.Bolt) {
            return 55;
        }

        if (actor.getState() == Actor.ActorState.BRUTE && actor.getDroppedItem() == LevelScene.ItemKind.Bomb) {
            return 56;
        }

        if (actor.getState() == Actor.ActorState.BRUTE && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_12) {
            return 57;
        }

        if (actor.getState() == Actor.ActorState.BRUTE && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_13) {
            return 58;
        }

        if (actor.getState() == Actor.ActorState.BRUTE && actor.getDroppedItem() == LevelScene.ItemKind.Gate) {
            return 59;
        }

        if (actor.getState() == Actor.ActorState.BRUTE && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_15) {
            return 60;
        }

        if (actor.getState() == Actor.ActorState.BRUTE && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_16) {
            return 61;
        }

        if (actor.getState() == Actor.ActorState.BRUTE && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_17) {
            return 62;
        }

        if (actor.getState() == Actor.ActorState.BRUTE && actor.getDroppedItem() == LevelScene.ItemKind.Key) {
            return 63;
        }

        if (actor.getState() == Actor.ActorState.BRUTE && actor.getDroppedItem() == LevelScene.ItemKind.Coin) {
            return 64;
        }

        if (actor.getState() == Actor.ActorState.FORTRESS && actor.getDroppedItem() == LevelScene.ItemKind.Empty) {
            return 65;
        }

        if (actor.getState() == Actor.ActorState.FORTRESS && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_1) {
            return 66;
        }

        if (actor.getState() == Actor.ActorState.FORTRESS && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_2) {
            return 67;
        }
        
        if (actor.getState() == Actor.ActorState.FORTRESS && actor.getDroppedItem() == LevelScene.ItemKind.Knight) {
            return 68;
        }

        if (actor.getState() == Actor.ActorState.FORTRESS && actor.getDroppedItem() == LevelScene.ItemKind.Bishop) {
            return 69;
        }

        if (actor.getState() == Actor.ActorState.FORTRESS && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_5) {
            return 70;
        }

        if (actor.getState() == Actor.ActorState.FORTRESS && actor.getDroppedItem() == LevelScene.ItemKind.King) {
            return 71;
        }

        if (actor.getState() == Actor.ActorState.FORTRESS && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_7) {
            return 72;
        }

        if (actor.getState() == Actor.ActorState.FORTRESS && actor.getDroppedItem() == LevelScene.ItemKind.Arrow) {
            return 73;
        }

        if (actor.getState() == Actor.ActorState.FORTRESS && actor.getDroppedItem() == LevelScene.ItemKind.Bolt) {
            return 74;
        }

        if (actor.getState() == Actor.ActorState.FORTRESS && actor.getDroppedItem() == LevelScene.ItemKind.Bomb) {
            return 75;
        }

        if (actor.getState() == Actor.ActorState.FORTRESS && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_12) {
            return 76;
        }

        if (actor.getState() == Actor.ActorState.FORTRESS && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_13) {
            return 77;
        }

        if (actor.getState() == Actor.ActorState.FORTRESS && actor.getDroppedItem() == LevelScene.ItemKind.Gate) {
            return 78;
        }

        if (actor.getState() == Actor.ActorState.FORTRESS && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_15) {
            return 79;
        }

        if (actor.getState() == Actor.ActorState.FORTRESS && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_16) {
            return 80;
        }

        if (actor.getState() == Actor.ActorState.FORTRESS && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_17) {
            return 81;
        }

        if (actor.getState() == Actor.ActorState.FORTRESS && actor.getDroppedItem() == LevelScene.ItemKind.Key) {
            return 82;
        }

        if (actor.getState() == Actor.ActorState.FORTRESS && actor.getDroppedItem() == LevelScene.ItemKind.Coin) {
            return 83;
        }

        // GATE depends on state alone. Code 84 sits between the FORTRESS item codes and the three
        // LEVEL_8 codes.
        if (actor.getState() == Actor.ActorState.GATE) {
            return 84;
        }

        if (actor.getState() == Actor.ActorState.CRATE_A && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_8) {
            return 85;
        }

        if (actor.getState() == Actor.ActorState.BRUTE && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_8) {
            return 86;
        }

        if (actor.getState() == Actor.ActorState.FORTRESS && actor.getDroppedItem() == LevelScene.ItemKind.LEVEL_8) {
            return 87;
        }

        if (actor.getState() == Actor.ActorState.CRATE_A && actor.getDroppedItem() == LevelScene.ItemKind.Empty) {
            return 88;
        }

        return 88;
    }
    
    /**
     * The inverse of actorCode for state only. The item, weapon or mode is recovered separately
     * from the same code. Unknown codes, including 8 and anything from 89 to 99, decode as
     * CRATE_A.
     */
    private Actor.ActorState actorStateFromCode(int typeId) {
    	// The ranges tested here do not overlap, so the order of checks does not change the
    	// result. Example: 54 is not a crate code, fails each check up to the BRUTE range, and
    	// returns BRUTE, while itemKindFromCode turns the same 54 into Arrow.
    	if ((typeId >= 29 && typeId <= 46) || typeId == 85 || typeId == 88) {
        	return Actor.ActorState.CRATE_A;
        }

        if (typeId == 1) {
            return Actor.ActorState.TURRET;
        }

        if (typeId == 2) {
            return Actor.ActorState.CRATE_B;
        }

        if (typeId == 3) {
            return Actor.ActorState.CRATE_C;
        }

        if (typeId == 4) {
            return Actor.ActorState.CRATE_D;
        }

        if (typeId == 5) {
            return Actor.ActorState.WALL;
        }

        if (typeId == 6) {
            return Actor.ActorState.TRAP;
        }

        if (typeId == 7) {
            return Actor.ActorState.DOUBLE_TRAP;
        }

        if (typeId >= 9 && typeId <= 20) {
            return Actor.ActorState.SENTRY;
        }

        if (typeId == 21) {
            return Actor.ActorState.CHASER;
        }

        if (typeId == 22) {
            return Actor.ActorState.BARREL;
        }

        if (typeId == 23) {
            return Actor.ActorState.BARREL;
        }

        if (typeId == 24) {
            return Actor.ActorState.BARREL;
        }

        if (typeId == 25) {
            return Actor.ActorState.BARREL_LARGE;
        }

        if (typeId == 26) {
            return Actor.ActorState.BARREL_LARGE;
        }

        if (typeId == 27) {
            return Actor.ActorState.BARREL_LARGE;
        }

        // BRUTE covers its Empty code 28, its item codes 47 to 64 and its LEVEL_8 code 86.
        if ((typeId == 28) || (typeId >= 47 && typeId <= 64) || typeId == 86) {
        	return Actor.ActorState.BRUTE;
        }

        if ((typeId >= 65 && typeId <= 83) || typeId == 87) {
        	return Actor.ActorState.FORTRESS;
        }

        if (typeId == 84) {
            return Actor.ActorState.GATE;
        }
        
        return Actor.ActorState.CRATE_A;
    }
    
    /**
     * Codes 29 to 46, 47 to 64 and 66 to 83 repeat the same item order for CRATE_A, BRUTE and
     * FORTRESS. Example: 36, 54 and 73 all decode to Arrow. Codes 28, 65 and 88, and anything not
     * listed, decode to Empty.
     */
    private LevelScene.ItemKind itemKindFromCode(int typeId) {
        if (typeId == 29) {
            return LevelScene.ItemKind.LEVEL_1;
        }

        if (typeId == 30) {
            return LevelScene.ItemKind.LEVEL_2;
        }

        if (typeId == 31) {
            return LevelScene.ItemKind.Knight;
        }

        if (typeId == 32) {
            return LevelScene.ItemKind.Bishop;
        }

        if (typeId == 33) {
            return LevelScene.ItemKind.LEVEL_5;
        }

        if (typeId == 34) {
            return LevelScene.ItemKind.King;
        }

        if (typeId == 35) {
            return LevelScene.ItemKind.LEVEL_7;
        }

        if (typeId == 36) {
            return LevelScene.ItemKind.Arrow;
        }

        if (typeId == 37) {
            return LevelScene.ItemKind.Bolt;
        }

        if (typeId == 38) {
            return LevelScene.ItemKind.Bomb;
        }

        if (typeId == 39) {
            return LevelScene.ItemKind.LEVEL_12;
        }

        if (typeId == 40) {
            return LevelScene.ItemKind.LEVEL_13;
        }

        if (typeId == 41) {
            return LevelScene.ItemKind.Gate;
        }

        if (typeId == 42) {
            return LevelScene.ItemKind.LEVEL_15;
        }

        if (typeId == 43) {
            return LevelScene.ItemKind.LEVEL_16;
        }

        if (typeId == 44) {
            return LevelScene.ItemKind.LEVEL_17;
        }

        if (typeId == 45) {
            return LevelScene.ItemKind.Key;
        }

        if (typeId == 46) {
            return LevelScene.ItemKind.Coin;
        }

        if (typeId == 47) {
            return LevelScene.ItemKind.LEVEL_1;
        }

        if (typeId == 48) {
            return LevelScene.ItemKind.LEVEL_2;
        }

        if (typeId == 49) {
            return LevelScene.ItemKind.Knight;
        }

        if (typeId == 50) {
            return LevelScene.ItemKind.Bishop;
        }

        if (typeId == 51) {
            return LevelScene.ItemKind.LEVEL_5;
        }

        if (typeId == 52) {
            return LevelScene.ItemKind.King;
        }

        if (typeId == 53) {
            return LevelScene.ItemKind.LEVEL_7;
        }

        if (typeId == 54) {
            return LevelScene.ItemKind.Arrow;
        }

        if (typeId == 55) {
            return LevelScene.ItemKind.Bolt;
        }

        if (typeId == 56) {
            return LevelScene.ItemKind.Bomb;
        }

        if (typeId == 57) {
            return LevelScene.ItemKind.LEVEL_12;
        }

        if (typeId == 58) {
            return LevelScene.ItemKind.LEVEL_13;
        }

        if (typeId == 59) {
            return LevelScene.ItemKind.Gate;
        }

        if (typeId == 60) {
            return LevelScene.ItemKind.LEVEL_15;
        }

        if (typeId == 61) {
            return LevelScene.ItemKind.LEVEL_16;
        }

        if (typeId == 62) {
            return LevelScene.ItemKind.LEVEL_17;
        }

        if (typeId == 63) {
            return LevelScene.ItemKind.Key;
        }

        if (typeId == 64) {
            return LevelScene.ItemKind.Coin;
        }

        if (typeId == 66) {
            return LevelScene.ItemKind.LEVEL_1;
        }

        if (typeId == 67) {
            return LevelScene.ItemKind.LEVEL_2;
        }

        if (typeId == 68) {
            return LevelScene.ItemKind.Knight;
        }

        if (typeId == 69) {
            return LevelScene.ItemKind.Bishop;
        }

        if (typeId == 70) {
            return LevelScene.ItemKind.LEVEL_5;
        }

        if (typeId == 71) {
            return LevelScene.ItemKind.King;
        }

        if (typeId == 72) {
            return LevelScene.ItemKind.LEVEL_7;
        }

        if (typeId == 73) {
            return LevelScene.ItemKind.Arrow;
        }

        if (typeId == 74) {
            return LevelScene.ItemKind.Bolt;
        }

        if (typeId == 75) {
            return LevelScene.ItemKind.Bomb;
        }

        if (typeId == 76) {
            return LevelScene.ItemKind.LEVEL_12;
        }

        if (typeId == 77) {
            return LevelScene.ItemKind.LEVEL_13;
        }

        if (typeId == 78) {
            return LevelScene.ItemKind.Gate;
        }

        if (typeId == 79) {
            return LevelScene.ItemKind.LEVEL_15;
        }

        if (typeId == 80) {
            return LevelScene.ItemKind.LEVEL_16;
        }

        if (typeId == 81) {
            return LevelScene.ItemKind.LEVEL_17;
        }

        if (typeId == 82) {
            return LevelScene.ItemKind.Key;
        }

        if (typeId == 83) {
            return LevelScene.ItemKind.Coin;
        }

        // 85, 86 and 87 are the LEVEL_8 codes for CRATE_A, BRUTE and FORTRESS, in that order.
        if (typeId == 85) {
            return LevelScene.ItemKind.LEVEL_8;
        }

        if (typeId == 86) {
            return LevelScene.ItemKind.LEVEL_8;
        }

        if (typeId == 87) {
            return LevelScene.ItemKind.LEVEL_8;
        }
        
        return LevelScene.ItemKind.Empty;
    }
    
    /**
     * Reverses the SENTRY codes of actorCode: 9 is NONE and 10 to 20 follow the weapon order
     * there. Any other code also gives NONE. Example: 17 gives GRENADE_LAUNCHER.
     */
    private Weapon.WeaponType weaponTypeFromCode(int typeId) {
        if (typeId == 9) {
            return Weapon.WeaponType.NONE;
        }

        if (typeId == 10) {
            return Weapon.WeaponType.PISTOL;
        }

        if (typeId == 11) {
            return Weapon.WeaponType.SHOTGUN;
        }

        if (typeId == 12) {
            return Weapon.WeaponType.MACHINE_GUN;
        }

        if (typeId == 13) {
            return Weapon.WeaponType.MINIGUN;
        }

        if (typeId == 14) {
            return Weapon.WeaponType.PLASMA_GUN;
        }

        if (typeId == 15) {
            return Weapon.WeaponType.LASER_GUN;
        }

        if (typeId == 16) {
            return Weapon.WeaponType.FLAMETHROWER;
        }

        if (typeId == 17) {
            return Weapon.WeaponType.GRENADE_LAUNCHER;
        }

        if (typeId == 18) {
            return Weapon.WeaponType.ROCKET_LAUNCHER;
        }

        if (typeId == 19) {
            return Weapon.WeaponType.DYNAMITE;
        }

        if (typeId == 20) {
            return Weapon.WeaponType.GRENADE;
        }
        
        return Weapon.WeaponType.NONE;
    }
    
    /**
     * Codes 22 to 24 and 25 to 27 both run Idle, Attack, Mode3, one triple for each barrel size.
     * Any other code gives Idle. Example: 26 gives Attack.
     */
    private LevelScene.Mode modeFromCode(int typeId) {
        if (typeId == 22) {
            return LevelScene.Mode.Idle;
        }

        if (typeId == 23) {
            return LevelScene.Mode.Attack;
        }

        if (typeId == 24) {
            return LevelScene.Mode.Mode3;
        }

        if (typeId == 25) {
            return LevelScene.Mode.Idle;
        }

        if (typeId == 26) {
            return LevelScene.Mode.Attack;
        }

        if (typeId == 27) {
            return LevelScene.Mode.Mode3;
        }
        
        return LevelScene.Mode.Idle;
    }
    
    /**
     * Object codes run from 100 to 118 in a fixed order, each one 100 more than the text index
     * used by actor2StateFromIndex. Example: BLUE_KEY is 115 here and 15 in text.
     */
    private int objectCode(Actor2 object) {
        if (object.getState() == Actor2.State.WALKING) {
            return 100;
        }

        if (object.getState() == Actor2.State.PISTOL) {
            return 101;
        }

        if (object.getState() == Actor2.State.SHOTGUN) {
            return 102;
        }

        if (object.getState() == Actor2.State.MACHINE_GUN) {
            return 103;
        }

        if (object.getState() == Actor2.State.MINIGUN) {
            return 104;
        }

        if (object.getState() == Actor2.State.PLASMA_GUN) {
            return 105;
        }

        if (object.getState() == Actor2.State.LASER_GUN) {
            return 106;
        }

        if (object.getState() == Actor2.State.FLAMETHROWER) {
            return 107;
        }

        if (object.getState() == Actor2.State.GRENADE_LAUNCHER) {
            return 108;
        }

        if (object.getState() == Actor2.State.ROCKET_LAUNCHER) {
            return 109;
        }

        if (object.getState() == Actor2.State.DYNAMITE) {
            return 110;
        }

        if (object.getState() == Actor2.State.GRENADE) {
            return 111;
        }

        if (object.getState() == Actor2.State.MEDIKIT) {
            return 112;
        }

        if (object.getState() == Actor2.State.SLOW_MOTION_PILL) {
            return 113;
        }

        if (object.getState() == Actor2.State.MAGNET) {
            return 114;
        }

        if (object.getState() == Actor2.State.BLUE_KEY) {
            return 115;
        }

        if (object.getState() == Actor2.State.GREEN_KEY) {
            return 116;
        }

        if (object.getState() == Actor2.State.RED_KEY) {
            return 117;
        }

        if (object.getState() == Actor2.State.SEED) {
            return 118;
        }
        
        // Any other state, including the DEAD, FALLING and DIALOG states that the writers filter
        // out first, is coded as 100.
        return 100;
    }
    
    /**
     * parseBinary sends every code of 100 or above here, so codes 119 to 255 decode as WALKING as
     * well.
     */
    private Actor2.State actor2StateFromCode(int typeId) {
    	if (typeId == 100) {
    		return Actor2.State.WALKING;
    	}
    	
    	if (typeId == 101) {
    		return Actor2.State.PISTOL;
    	}
    	
    	if (typeId == 102) {
    		return Actor2.State.SHOTGUN;
    	}
    	
    	if (typeId == 103) {
    		return Actor2.State.MACHINE_GUN;
    	}
    	
    	if (typeId == 104) {
    		return Actor2.State.MINIGUN;
    	}
    	
    	if (typeId == 105) {
    		return Actor2.State.PLASMA_GUN;
    	}
    	
    	if (typeId == 106) {
    		return Actor2.State.LASER_GUN;
    	}
    	
    	if (typeId == 107) {
    		return Actor2.State.FLAMETHROWER;
    	}
    	
    	if (typeId == 108) {
    		return Actor2.State.GRENADE_LAUNCHER;
    	}
    	
    	if (typeId == 109) {
    		return Actor2.State.ROCKET_LAUNCHER;
    	}
    	
    	if (typeId == 110) {
    		return Actor2.State.DYNAMITE;
    	}
    	
    	if (typeId == 111) {
    		return Actor2.State.GRENADE;
    	}

    	if (typeId == 112) {
    		return Actor2.State.MEDIKIT;
    	}
    	
    	if (typeId == 113) {
    		return Actor2.State.SLOW_MOTION_PILL;
    	}
    	
    	if (typeId == 114) {
    		return Actor2.State.MAGNET;
    	}
    	
    	if (typeId == 115) {
    		return Actor2.State.BLUE_KEY;
    	}
    	
    	if (typeId == 116) {
    		return Actor2.State.GREEN_KEY;
    	}
    	
    	if (typeId == 117) {
    		return Actor2.State.RED_KEY;
    	}
    	
    	if (typeId == 118) {
    		return Actor2.State.SEED;
    	}
    	
    	// Codes outside 100 to 118 fall back to the state that code 100 names.
    	return Actor2.State.WALKING;
    }
    
    /**
     * Turns a cell's motion into a tile code from 1 to 39 for the packed stream, and parseBinary
     * passes that code to spriteOrdinal. MOTION_02 and any motion not listed give 39.
     */
    private int motionCode(Actor3 cell) {
        if (cell.getMotion() == Actor3.Motion.MOTION_02) {
            return 39;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_03) {
            return 1;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_06) {
            return 2;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_04) {
            return 3;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_05) {
            return 4;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_16) {
            return 5;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_00) {
            return 6;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_26) {
            return 7;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_29) {
            return 8;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_27) {
            return 9;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_01) {
            return 10;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_21) {
            return 11;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_22) {
            return 12;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_23) {
            return 13;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_24) {
            return 14;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_34) {
            return 15;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_35) {
            return 16;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_36) {
            return 17;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_37) {
            return 18;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_07) {
            return 19;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_10) {
            return 20;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_12) {
            return 21;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_11) {
            return 22;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_18) {
            return 23;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_19) {
            return 24;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_20) {
            return 25;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_09) {
            return 26;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_15) {
            return 27;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_28) {
            return 28;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_17) {
            return 29;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_30) {
            return 30;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_31) {
            return 31;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_32) {
            return 32;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_33) {
            return 33;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_08) {
            return 34;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_38) {
            return 35;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_14) {
            return 36;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_25) {
            return 37;
        }

        if (cell.getMotion() == Actor3.Motion.MOTION_13) {
            return 38;
        }
        
        // 39 is also the code parseBinary's SPRITE_39 grid fill stands for, so unmatched cells
        // stay consistent with that default.
        return 39;
    }
    
    /**
     * Code n from 1 to 38 gives the ordinal of SPRITE_n. Code 39 and any other value give the
     * SPRITE_39 ordinal, the same default parseBinary fills the grid with. Example: code 5 gives
     * SPRITE_5's ordinal.
     */
    private int spriteOrdinal(int tileType) {
    	if (tileType == 39) {
    		return Assets2.SpriteRegion.SPRITE_39.ordinal();
    	}
    	
    	if (tileType == 1) {
    		return Assets2.SpriteRegion.SPRITE_1.ordinal();
    	}
    	
    	if (tileType == 2) {
    		return Assets2.SpriteRegion.SPRITE_2.ordinal();
    	}
    	
    	if (tileType == 3) {
    		return Assets2.SpriteRegion.SPRITE_3.ordinal();
    	}
    	
    	if (tileType == 4) {
    		return Assets2.SpriteRegion.SPRITE_4.ordinal();
    	}
    	
    	if (tileType == 5) {
    		return Assets2.SpriteRegion.SPRITE_5.ordinal();
    	}
    	
    	if (tileType == 6) {
    		return Assets2.SpriteRegion.SPRITE_6.ordinal();
    	}
    	
    	if (tileType == 7) {
    		return Assets2.SpriteRegion.SPRITE_7.ordinal();
    	}
    	
    	if (tileType == 8) {
    		return Assets2.SpriteRegion.SPRITE_8.ordinal();
    	}
    	
    	if (tileType == 9) {
    		return Assets2.SpriteRegion.SPRITE_9.ordinal();
    	}
    	
    	if (tileType == 10) {
    		return Assets2.SpriteRegion.SPRITE_10.ordinal();
    	}
    	
    	if (tileType == 11) {
    		return Assets2.SpriteRegion.SPRITE_11.ordinal();
    	}
    	
    	if (tileType == 12) {
    		return Assets2.SpriteRegion.SPRITE_12.ordinal();
    	}
    	
    	if (tileType == 13) {
    		return Assets2.SpriteRegion.SPRITE_13.ordinal();
    	}
    	
    	if (tileType == 14) {
    		return Assets2.SpriteRegion.SPRITE_14.ordinal();
    	}
    	
    	if (tileType == 15) {
    		return Assets2.SpriteRegion.SPRITE_15.ordinal();
    	}
    	
    	if (tileType == 16) {
    		return Assets2.SpriteRegion.SPRITE_16.ordinal();
    	}
    	
    	if (tileType == 17) {
    		return Assets2.SpriteRegion.SPRITE_17.ordinal();
    	}
    	
    	if (tileType == 18) {
    		return Assets2.SpriteRegion.SPRITE_18.ordinal();
    	}
    	
    	if (tileType == 19) {
    		return Assets2.SpriteRegion.SPRITE_19.ordinal();
    	}
    	
    	if (tileType == 20) {
    		return Assets2.SpriteRegion.SPRITE_20.ordinal();
    	}
    	
    	if (tileType == 21) {
    		return Assets2.SpriteRegion.SPRITE_21.ordinal();
    	}
    	
    	if (tileType == 22) {
    		return Assets2.SpriteRegion.SPRITE_22.ordinal();
    	}
    	
    	if (tileType == 23) {
    		return Assets2.SpriteRegion.SPRITE_23.ordinal();
    	}
    	
    	if (tileType == 24) {
    		return Assets2.SpriteRegion.SPRITE_24.ordinal();
    	}
    	
    	if (tileType == 25) {
    		return Assets2.SpriteRegion.SPRITE_25.ordinal();
    	}
    	
    	if (tileType == 26) {
    		return Assets2.SpriteRegion.SPRITE_26.ordinal();
    	}
    	
    	if (tileType == 27) {
    		return Assets2.SpriteRegion.SPRITE_27.ordinal();
    	}
    	
    	if (tileType == 28) {
    		return Assets2.SpriteRegion.SPRITE_28.ordinal();
    	}
    	
    	if (tileType == 29) {
    		return Assets2.SpriteRegion.SPRITE_29.ordinal();
    	}
    	
    	if (tileType == 30) {
    		return Assets2.SpriteRegion.SPRITE_30.ordinal();
    	}
    	
    	if (tileType == 31) {
    		return Assets2.SpriteRegion.SPRITE_31.ordinal();
    	}
    	
    	if (tileType == 32) {
    		return Assets2.SpriteRegion.SPRITE_32.ordinal();
    	}
    	
    	if (tileType == 33) {
    		return Assets2.SpriteRegion.SPRITE_33.ordinal();
    	}
    	
    	if (tileType == 34) {
    		return Assets2.SpriteRegion.SPRITE_34.ordinal();
    	}
    	
    	if (tileType == 35) {
    		return Assets2.SpriteRegion.SPRITE_35.ordinal();
    	}
    	
    	if (tileType == 36) {
    		return Assets2.SpriteRegion.SPRITE_36.ordinal();
    	}
    	
    	if (tileType == 37) {
    		return Assets2.SpriteRegion.SPRITE_37.ordinal();
    	}
    	
    	if (tileType == 38) {
    		return Assets2.SpriteRegion.SPRITE_38.ordinal();
    	}
    	
    	return Assets2.SpriteRegion.SPRITE_39.ordinal();
    }
    
    /**
     * Exact-match table with three fixed amounts per weapon, giving levels 1, 2 and 3. Any other
     * amount, including 0, and any weapon not listed give 0. Example: a minigun amount of 140
     * gives 2, but 150 gives 0.
     */
    private int ammoLevel(int ammoCount, Weapon.WeaponType weaponType) {
    	if (weaponType == Weapon.WeaponType.PISTOL) {
    		if (ammoCount == 7) {
    			return 1;
    		}
    		
    		if (ammoCount == 21) {
    			return 2;
    		}
    		
    		if (ammoCount == 70) {
    			return 3;
    		}
    	} else if (weaponType == Weapon.WeaponType.SHOTGUN) {
    		if (ammoCount == 8) {
    			return 1;
    		}
    		
    		if (ammoCount == 24) {
    			return 2;
    		}
    		
    		if (ammoCount == 80) {
    			return 3;
    		}
    	} else if (weaponType == Weapon.WeaponType.MACHINE_GUN) {
    		if (ammoCount == 15) {
    			return 1;
    		}
    		
    		if (ammoCount == 45) {
    			return 2;
    		}
    		
    		if (ammoCount == 150) {
    			return 3;
    		}
    	} else if (weaponType == Weapon.WeaponType.MINIGUN) {
    		if (ammoCount == 70) {
    			return 1;
    		}
    		
    		if (ammoCount == 140) {
    			return 2;
    		}
    		
    		if (ammoCount == 300) {
    			return 3;
    		}
    	} else if (weaponType == Weapon.WeaponType.PLASMA_GUN) {
    		if (ammoCount == 12) {
    			return 1;
    		}
    		
    		if (ammoCount == 32) {
    			return 2;
    		}
    		
    		if (ammoCount == 120) {
    			return 3;
    		}
    	} else if (weaponType == Weapon.WeaponType.LASER_GUN) {
    		if (ammoCount == 15) {
    			return 1;
    		}
    		
    		if (ammoCount == 30) {
    			return 2;
    		}
    		
    		if (ammoCount == 50) {
    			return 3;
    		}
    	} else if (weaponType == Weapon.WeaponType.FLAMETHROWER) {
    		if (ammoCount == 100) {
    			return 1;
    		}
    		
    		if (ammoCount == 200) {
    			return 2;
    		}
    		
    		if (ammoCount == 600) {
    			return 3;
    		}
    	} else if (weaponType == Weapon.WeaponType.GRENADE_LAUNCHER) {
    		if (ammoCount == 6) {
    			return 1;
    		}
    		
    		if (ammoCount == 18) {
    			return 2;
    		}
    		
    		if (ammoCount == 30) {
    			return 3;
    		}
    	} else if (weaponType == Weapon.WeaponType.ROCKET_LAUNCHER) {
    		if (ammoCount == 1) {
    			return 1;
    		}
    		
    		if (ammoCount == 3) {
    			return 2;
    		}
    		
    		if (ammoCount == 10) {
    			return 3;
    		}
    	} else if (weaponType == Weapon.WeaponType.DYNAMITE) {
    		if (ammoCount == 1) {
    			return 1;
    		}
    		
    		if (ammoCount == 2) {
    			return 2;
    		}
    		
    		if (ammoCount == 6) {
    			return 3;
    		}
    	} else if (weaponType == Weapon.WeaponType.GRENADE) {
    		if (ammoCount == 1) {
    			return 1;
    		}
    		
    		if (ammoCount == 3) {
    			return 2;
    		}
    		
    		if (ammoCount == 8) {
    			return 3;
    		}
    	}
    	
    	// A 0 here is stored in the packed form and read back by ammoForLevel as an amount of 0.
    	return 0;
    }
    
    /**
     * Inverse of ammoLevel. For each weapon, levels 1 to 3 give the same three amounts, so
     * ammoLevel(ammoForLevel(level)) returns level. Example: flamethrower level 3 gives 600.
     */
    private int ammoForLevel(int ammoLevel, Weapon.WeaponType weaponType) {
    	if (weaponType == Weapon.WeaponType.PISTOL) {
    		if (ammoLevel == 1) {
    			return 7;
    		}
    		
    		if (ammoLevel == 2) {
    			return 21;
    		}
    		
    		if (ammoLevel == 3) {
    			return 70;
    		}
    	} else if (weaponType == Weapon.WeaponType.SHOTGUN) {
    		if (ammoLevel == 1) {
    			return 8;
    		}
    		
    		if (ammoLevel == 2) {
    			return 24;
    		}
    		
    		if (ammoLevel == 3) {
    			return 80;
    		}
    	} else if (weaponType == Weapon.WeaponType.MACHINE_GUN) {
    		if (ammoLevel == 1) {
    			return 15;
    		}
    		
    		if (ammoLevel == 2) {
    			return 45;
    		}
    		
    		if (ammoLevel == 3) {
    			return 150;
    		}
    	} else if (weaponType == Weapon.WeaponType.MINIGUN) {
    		if (ammoLevel == 1) {
    			return 70;
    		}
    		
    		if (ammoLevel == 2) {
    			return 140;
    		}
    		
    		if (ammoLevel == 3) {
    			return 300;
    		}
    	} else if (weaponType == Weapon.WeaponType.PLASMA_GUN) {
    		if (ammoLevel == 1) {
    			return 12;
    		}
    		
    		if (ammoLevel == 2) {
    			return 32;
    		}
    		
    		if (ammoLevel == 3) {
    			return 120;
    		}
    	} else if (weaponType == Weapon.WeaponType.LASER_GUN) {
    		if (ammoLevel == 1) {
    			return 15;
    		}
    		
    		if (ammoLevel == 2) {
    			return 30;
    		}
    		
    		if (ammoLevel == 3) {
    			return 50;
    		}
    	} else if (weaponType == Weapon.WeaponType.FLAMETHROWER) {
    		if (ammoLevel == 1) {
    			return 100;
    		}
    		
    		if (ammoLevel == 2) {
    			return 200;
    		}
    		
    		if (ammoLevel == 3) {
    			return 600;
    		}
    	} else if (weaponType == Weapon.WeaponType.GRENADE_LAUNCHER) {
    		if (ammoLevel == 1) {
    			return 6;
    		}
    		
    		if (ammoLevel == 2) {
    			return 18;
    		}
    		
    		if (ammoLevel == 3) {
    			return 30;
    		}
    	} else if (weaponType == Weapon.WeaponType.ROCKET_LAUNCHER) {
    		if (ammoLevel == 1) {
    			return 1;
    		}
    		
    		if (ammoLevel == 2) {
    			return 3;
    		}
    		
    		if (ammoLevel == 3) {
    			return 10;
    		}
    	} else if (weaponType == Weapon.WeaponType.DYNAMITE) {
    		if (ammoLevel == 1) {
    			return 1;
    		}
    		
    		if (ammoLevel == 2) {
    			return 2;
    		}
    		
    		if (ammoLevel == 3) {
    			return 6;
    		}
    	} else if (weaponType == Weapon.WeaponType.GRENADE) {
    		if (ammoLevel == 1) {
    			return 1;
    		}
    		
    		if (ammoLevel == 2) {
    			return 3;
    		}
    		
    		if (ammoLevel == 3) {
    			return 8;
    		}
    	}
    	
    	// Level 0 and any weapon not listed give no ammo.
    	return 0;
    }
    
    private void parseMap(String mapText) {
    	actors = new ArrayList<Actor>();
        objects = new ArrayList<Actor2>();
        
        // Splits on CRLF, CR or LF. The limit of -1 keeps trailing empty strings, so the empty
        // line after the last CRLF reaches the record loop and is ignored by its default case.
        String[] lines = mapText.split("(\r\n|\r|\n)", -1);
        
        // The header split has no limit, so trailing empty fields are dropped, and a header that
        // ends early throws when parts is indexed.
        String[] parts = lines[0].split("\u00ff");
        name = parts[0];
        
        // Version field, parsed but not used
        Integer.valueOf(parts[1]);

        // The text form stores the goal as a plain ordinal, unlike the plus-one nibble of the
        // packed form.
        goalType = TileMap.GoalType.values()[Integer.valueOf(parts[2])];
        theme = Integer.valueOf(parts[3]);

        musicIndex = Integer.valueOf(parts[4]);
        
        width = Integer.valueOf(parts[5]);
        height = Integer.valueOf(parts[6]);
        

        entrance = new LongPair(Integer.valueOf(parts[7]), Integer.valueOf(parts[8]));
        exit = new LongPair(Integer.valueOf(parts[9]), Integer.valueOf(parts[10]));

        // Button fields are plain Button ordinals, so only 0 to 7 are valid.
        buttonA = TileMap.Button.values()[Integer.valueOf(parts[11])];
        buttonB = TileMap.Button.values()[Integer.valueOf(parts[12])];
        // The text form has no third slot. C starts empty and may take the goal button below.
        buttonC = TileMap.Button.BUTTON_0;

        paramA = Integer.valueOf(parts[13]);
        paramB = Integer.valueOf(parts[14]);

        pistolAmmo = Integer.valueOf(parts[15]);
        shotgunAmmo = Integer.valueOf(parts[16]);
        machineGunAmmo = Integer.valueOf(parts[17]);
        minigunAmmo = Integer.valueOf(parts[18]);
        plasmaGunAmmo = Integer.valueOf(parts[19]);
        laserGunAmmo = Integer.valueOf(parts[20]);
        flamethrowerAmmo = Integer.valueOf(parts[21]);
        rocketLauncherAmmo = Integer.valueOf(parts[22]);
        
        grenadeLauncherAmmo = Integer.valueOf(parts[23]);
        dynamiteAmmo = Integer.valueOf(parts[24]);
        grenadeAmmo = Integer.valueOf(parts[25]);
        
        // Each row line must hold at least width cells. Extra cells, such as the empty field after
        // the trailing comma, are not read.
        for (int y = 0; y < height; y++) {
            List<Actor3> row =  new ArrayList<Actor3>();
            String[] cells = lines[y + 1].split(",", -1);
            for (int x = 0; x < width; x++) {
            	// Undoes the +1 from buildText. Example: "39" gives type id 38.
            	int tile = Integer.valueOf(cells[x]) - 1;
                row.add(new Actor3(tile));
            }
            
            tiles.add(row);
        }
        
        // Records start right after the last tile row. A first field of "0" is an actor and "1" is
        // an object; any other line, including an empty one, is skipped.
        for (int i = height + 1; i <= lines.length - 1; i++) {
        	String[] fields = lines[i].split(",", -1);
    		Actor actor;
    		Actor2 object;
    		// Switching on a String compares with equals, so only the exact texts "0" and "1"
    		// match.
    		switch (fields[0]) {
    			case "0":
    				// Actor fields: 1 is the state index (0 to 14), 2 the team, 3 and 4 the tile x
    				// and y, 5 the weapon index, 6 the AI mode ordinal and 7 the dropped item
    				// ordinal.
    				actor = new Actor(actorStateFromIndex(Integer.valueOf(fields[1])));
    				actor.setControlled(true);
    				actor.setAutoFireEnabled(true);
    				
    				actor.setTeam(Integer.valueOf(fields[2]));
    				actor.setTilePos(Integer.valueOf(fields[3]), Integer.valueOf(fields[4]));

    				// The weapon is added as an action and then made current, the same two calls
    				// parseBinary makes for SENTRY actors.
    				actor.addAction(weaponTypeFromIndex(Integer.valueOf(fields[5])), 0);
    				actor.setCurrentAction(weaponTypeFromIndex(Integer.valueOf(fields[5])), true);
    				actor.setAiMode(LevelScene.Mode.values()[Integer.valueOf(fields[6])]);
    				actor.setDroppedItem(LevelScene.ItemKind.values()[Integer.valueOf(fields[7])]);
    				
    				actors.add(actor);
    				break;
    			case "1":
    				object = new Actor2(actor2StateFromIndex(Integer.valueOf(fields[1])));
	        		object.setTilePos(Integer.valueOf(fields[2]), Integer.valueOf(fields[3]));
	        		objects.add(object);
    				break;
    			default:
    				break;
    		}
        }
        // Only A and B come from the file, so after these two checks at most 2 has been added.
        if (buttonA != Button.BUTTON_0) {
			buttonCount++;
		}
		if (buttonB != Button.BUTTON_0) {
			buttonCount++;
		}

		// The goal button goes into the next slot after those counted: BUTTON_6 for GOAL_5,
		// BUTTON_7 otherwise, with parameter 1. Example: A is BUTTON_2, B is BUTTON_0 and the goal
		// is not GOAL_5. The count rises 0, 1, 2, so B becomes BUTTON_7 with parameter 1.
		if (goalType == GoalType.GOAL_5) {
			if (++buttonCount == 1) {
				buttonA = Button.BUTTON_6;
				paramA = 1;
			} else if (buttonCount == 2) {
				buttonB = Button.BUTTON_6;
				paramB = 1;
			} else {
				buttonC = Button.BUTTON_6;
				paramC = 1;
			}
		} else {
			if (++buttonCount == 1) {
				buttonA = Button.BUTTON_7;
				paramA = 1;
			} else if (buttonCount == 2) {
				buttonB = Button.BUTTON_7;
				paramB = 1;
			} else {
				buttonC = Button.BUTTON_7;
				paramC = 1;
			}
		}
        
        // Runs after every field is read, so music follows the stored index rather than whatever
        // value it held before.
        setMusicIndex(musicIndex);
    }

    /**
     * Reads only header fields 11 to 14 and counts buttons the same way parseMap does. The final
     * +1 stands in for the goal button without storing it, so on a fresh instance the count
     * matches a full parseMap of the same text.
     */
    private void readButtonsOnly(String mapText) {
        String[] lines = mapText.split("(\r\n|\r|\n)", -1);
        
        String[] parts = lines[0].split("\u00ff");

        buttonA = TileMap.Button.values()[Integer.valueOf(parts[11])];
        buttonB = TileMap.Button.values()[Integer.valueOf(parts[12])];
        buttonC = TileMap.Button.BUTTON_0;

        paramA = Integer.valueOf(parts[13]);
        paramB = Integer.valueOf(parts[14]);

        if (buttonA != Button.BUTTON_0) {
			buttonCount++;
		}
		if (buttonB != Button.BUTTON_0) {
			buttonCount++;
		}

		// This matches the ++buttonCount that parseMap applies whichever goal type the map has.
		buttonCount++;
    }

	/**
	 * Cells are stored by row, so y picks the row and x the cell within it. Indexes outside the
	 * grid throw IndexOutOfBoundsException.
	 */
	public Actor3 getCell(int x, int y) {
        return tiles.get(y).get(x);
    }

	/**
	 * Changes the type id of the existing cell object in place, and that id is what buildText
	 * writes.
	 */
	public void setCellType(int x, int y, int type) {
		tiles.get(y).get(x).setTypeId(type);
	}

	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return height;
	}

	public String getName() {
		return name;
	}

	/**
	 * An English locale keeps upper-casing the same on every device. Some locales, such as
	 * Turkish, case the letter i differently.
	 */
	public void setName(String name) {
		this.name = name.toUpperCase(Locale.ENGLISH);
	}

	public TileMap.Button getButtonA() {
		return buttonA;
	}

	/**
	 * Leaving an empty or goal slot adds one to the count. Setting BUTTON_0 takes one away and
	 * moves B and C up a slot. Example: A is BUTTON_2, B is BUTTON_7 and the count is 2.
	 * setButtonA(BUTTON_0) lowers the count to 1 and makes A BUTTON_7, with B's parameter.
	 */
	public void setButtonA(TileMap.Button buttonA) {
		if (this.buttonA == Button.BUTTON_0 || this.buttonA == Button.BUTTON_6 || this.buttonA == Button.BUTTON_7) {
			buttonCount++;
		}

		// Only the button changes here. paramA keeps its old value unless the shift below replaces
		// it.
		this.buttonA = buttonA;
		// The parameter check compares the new value, while the increment above looked at the old
		// one.
		if (buttonA == Button.BUTTON_0) {
			buttonCount--;

			this.buttonA = buttonB;
			paramA = paramB;
			this.buttonB = buttonC;
			paramB = paramC;
			this.buttonC = Button.BUTTON_0;
			paramC = 0;
		}
	}

	public TileMap.Button getButtonB() {
		return buttonB;
	}

	/**
	 * Same rules as setButtonA for slot B: only C moves up when B is cleared, and A is never
	 * touched.
	 */
	public void setButtonB(TileMap.Button buttonB) {
		if (this.buttonB == Button.BUTTON_0 || this.buttonB == Button.BUTTON_6 || this.buttonB == Button.BUTTON_7) {
        	buttonCount++;
        }

        this.buttonB = buttonB;
        if (buttonB == Button.BUTTON_0) {
        	buttonCount--;

            this.buttonB = buttonC;
            paramB = paramC;
            this.buttonC = Button.BUTTON_0;
            paramC = 0;
        }
	}

	public TileMap.Button getButtonC() {
		return buttonC;
	}

	public int getParamA() {
		return paramA;
	}

	public void setParamA(int paramA) {
		this.paramA = paramA;
	}

	public int getParamB() {
		return paramB;
	}

	public void setParamB(int paramB) {
		this.paramB = paramB;
	}

	public int getParamC() {
		return paramC;
	}

	public int getButtonCount() {
		return buttonCount;
	}

	public LongPair getEntrance() {
		return entrance;
	}

	public LongPair getExit() {
		return exit;
	}

	public boolean isGoal5() {
		return goalType == GoalType.GOAL_5;
	}

	public TileMap.GoalType getGoalType() {
		return goalType;
	}

	public void setGoalType(TileMap.GoalType goalType) {
		this.goalType = goalType;
	}

	public int getMusic() {
		return music;
	}

	public void setMusic(int music) {
        this.music = music;
    }

	public int getMusicIndex() {
		return musicIndex;
	}

	/**
	 * Indexes 0 to 4 pick MUSIC1 to MUSIC5. Any other value, including -1 from a packed music byte
	 * of 0, picks MUSIC6.
	 */
	public void setMusicIndex(int musicIndex) {
		this.musicIndex = musicIndex;
		if (musicIndex == 0) {
			music = AudioManager.MusicTrack.MUSIC1.ordinal();
		} else if (musicIndex == 1) {
			music = AudioManager.MusicTrack.MUSIC2.ordinal();
		} else if (musicIndex == 2) {
			music = AudioManager.MusicTrack.MUSIC3.ordinal();
		} else if (musicIndex == 3) {
			music = AudioManager.MusicTrack.MUSIC4.ordinal();
		} else if (musicIndex == 4) {
			music = AudioManager.MusicTrack.MUSIC5.ordinal();
		} else {
			music = AudioManager.MusicTrack.MUSIC6.ordinal();
		}
	}

	public int getPistolAmmo() {
		return pistolAmmo;
	}
	
	public int getShotgunAmmo() {
		return shotgunAmmo;
	}
	
	public int getMachineGunAmmo() {
		return machineGunAmmo;
	}

	public int getMinigunAmmo() {
		return minigunAmmo;
	}
	
	public int getPlasmaGunAmmo() {
		return plasmaGunAmmo;
	}
	
	public int getLaserGunAmmo() {
		return laserGunAmmo;
	}

	public int getFlamethrowerAmmo() {
		return flamethrowerAmmo;
	}

	public int getGrenadeLauncherAmmo() {
		return grenadeLauncherAmmo;
	}
	
	public int getRocketLauncherAmmo() {
		return rocketLauncherAmmo;
	}
	
	public int getDynamiteAmmo() {
		return dynamiteAmmo;
	}

	public int getGrenadeAmmo() {
		return grenadeAmmo;
	}
	
	public void setPistolAmmo(int pistolAmmo) {
		this.pistolAmmo = pistolAmmo;
	}

	public void setShotgunAmmo(int shotgunAmmo) {
		this.shotgunAmmo = shotgunAmmo;
	}

	public void setMachineGunAmmo(int machineGunAmmo) {
		this.machineGunAmmo = machineGunAmmo;
	}

	public void setMinigunAmmo(int minigunAmmo) {
		this.minigunAmmo = minigunAmmo;
	}

	public void setPlasmaGunAmmo(int plasmaGunAmmo) {
		this.plasmaGunAmmo = plasmaGunAmmo;
	}

	public void setLaserGunAmmo(int laserGunAmmo) {
		this.laserGunAmmo = laserGunAmmo;
	}

	public void setFlamethrowerAmmo(int flamethrowerAmmo) {
		this.flamethrowerAmmo = flamethrowerAmmo;
	}

	public void setGrenadeLauncherAmmo(int grenadeLauncherAmmo) {
		this.grenadeLauncherAmmo = grenadeLauncherAmmo;
	}

	public void setRocketLauncherAmmo(int rocketLauncherAmmo) {
		this.rocketLauncherAmmo = rocketLauncherAmmo;
	}

	public void setDynamiteAmmo(int dynamiteAmmo) {
		this.dynamiteAmmo = dynamiteAmmo;
	}

	public void setGrenadeAmmo(int grenadeAmmo) {
		this.grenadeAmmo = grenadeAmmo;
	}

	public int getTheme() {
		return theme;
	}

	public void setTheme(int theme) {
		this.theme = theme;
	}

	/**
	 * Returns the array that loadLevel stored, not a copy, and null before loadLevel has run.
	 */
	public boolean[] getQrModules() {
        return qrModules;
    }

	/**
	 * These getters return the lists themselves, so callers that change them change this map's
	 * contents.
	 */
	public List<Actor> getActors() {
		return actors;
	}

	public List<Actor2> getObjects() {
		return objects;
	}
	
	/**
	 * Text-form state indexes 0 to 14, a different order from the packed codes. Example: SENTRY is
	 * 1 here but 9 to 20 in actorCode. Any other index gives null.
	 */
	private Actor.ActorState actorStateFromIndex(int typeId) {
    	if (typeId == 0) {
        	return Actor.ActorState.CRATE_A;
        }

        if (typeId == 1) {
            return Actor.ActorState.SENTRY;
        }

        if (typeId == 2) {
            return Actor.ActorState.TURRET;
        }

        if (typeId == 3) {
            return Actor.ActorState.CRATE_B;
        }

        if (typeId == 4) {
            return Actor.ActorState.CRATE_C;
        }

        if (typeId == 5) {
            return Actor.ActorState.CRATE_D;
        }

        if (typeId == 6) {
            return Actor.ActorState.WALL;
        }

        if (typeId == 7) {
            return Actor.ActorState.TRAP;
        }

        if (typeId == 8) {
            return Actor.ActorState.DOUBLE_TRAP;
        }

        if (typeId == 9) {
            return Actor.ActorState.CHASER;
        }

        if (typeId == 10) {
            return Actor.ActorState.BARREL;
        }

        if (typeId == 11) {
        	return Actor.ActorState.BARREL_LARGE;
        }

        if (typeId == 12) {
        	return Actor.ActorState.BRUTE;
        }

        if (typeId == 13) {
            return Actor.ActorState.FORTRESS;
        }

        if (typeId == 14) {
            return Actor.ActorState.GATE;
        }
        
        return null;
    }
    
    /**
     * A linear search over the 15 indices. A state that is not found is written as 0, which reads
     * back as CRATE_A.
     */
    private int indexOfActorState(Actor.ActorState actorState) {
    	for (int i = 0; i <= 14; i++) {
    		Actor.ActorState type = actorStateFromIndex(i);
    		if (type == actorState) {
    			return i;
    		}
    	}
        return 0;
    }
	
	/**
	 * Text-form object indexes 0 to 18, in the same order as codes 100 to 118. Any other index
	 * gives null.
	 */
	private Actor2.State actor2StateFromIndex(int typeId) {
    	if (typeId == 0) {
    		return Actor2.State.WALKING;
    	}
    	
    	if (typeId == 1) {
    		return Actor2.State.PISTOL;
    	}
    	
    	if (typeId == 2) {
    		return Actor2.State.SHOTGUN;
    	}
    	
    	if (typeId == 3) {
    		return Actor2.State.MACHINE_GUN;
    	}
    	
    	if (typeId == 4) {
    		return Actor2.State.MINIGUN;
    	}
    	
    	if (typeId == 5) {
    		return Actor2.State.PLASMA_GUN;
    	}
    	
    	if (typeId == 6) {
    		return Actor2.State.LASER_GUN;
    	}
    	
    	if (typeId == 7) {
    		return Actor2.State.FLAMETHROWER;
    	}
    	
    	if (typeId == 8) {
    		return Actor2.State.GRENADE_LAUNCHER;
    	}
    	
    	if (typeId == 9) {
    		return Actor2.State.ROCKET_LAUNCHER;
    	}
    	
    	if (typeId == 10) {
    		return Actor2.State.DYNAMITE;
    	}
    	
    	if (typeId == 11) {
    		return Actor2.State.GRENADE;
    	}

    	if (typeId == 12) {
    		return Actor2.State.MEDIKIT;
    	}
    	
    	if (typeId == 13) {
    		return Actor2.State.SLOW_MOTION_PILL;
    	}
    	
    	if (typeId == 14) {
    		return Actor2.State.MAGNET;
    	}
    	
    	if (typeId == 15) {
    		return Actor2.State.BLUE_KEY;
    	}
    	
    	if (typeId == 16) {
    		return Actor2.State.GREEN_KEY;
    	}
    	
    	if (typeId == 17) {
    		return Actor2.State.RED_KEY;
    	}
    	
    	if (typeId == 18) {
    		return Actor2.State.SEED;
    	}
    	
    	return null;
    }
	
	/**
	 * A linear search over indexes 0 to 18. A state with no index is written as 0, which reads
	 * back as WALKING.
	 */
	private int indexOfActor2State(Actor2.State state) {
    	for (int i = 0; i <= 18; i++) {
    		Actor2.State type = actor2StateFromIndex(i);
    		if (type == state) {
    			return i;
    		}
    	}
        return 0;
    }
	
	/**
	 * Text-form weapon indexes 0 to 10, with GRENADE at 10. Example: 8 gives GRENADE_LAUNCHER. Any
	 * other index gives null.
	 */
	private Weapon.WeaponType weaponTypeFromIndex(int typeId) {
    	if (typeId == 0) {
    		return Weapon.WeaponType.NONE;
    	}
    	
    	if (typeId == 1) {
    		return Weapon.WeaponType.PISTOL;
    	}
    	
    	if (typeId == 2) {
    		return Weapon.WeaponType.SHOTGUN;
    	}
    	
    	if (typeId == 3) {
    		return Weapon.WeaponType.MACHINE_GUN;
    	}
    	
    	if (typeId == 4) {
    		return Weapon.WeaponType.MINIGUN;
    	}
    	
    	if (typeId == 5) {
    		return Weapon.WeaponType.PLASMA_GUN;
    	}
    	
    	if (typeId == 6) {
    		return Weapon.WeaponType.LASER_GUN;
    	}
    	
    	if (typeId == 7) {
    		return Weapon.WeaponType.FLAMETHROWER;
    	}
    	
    	if (typeId == 8) {
    		return Weapon.WeaponType.GRENADE_LAUNCHER;
    	}
    	
    	if (typeId == 9) {
    		return Weapon.WeaponType.ROCKET_LAUNCHER;
    	}
    	
    	if (typeId == 10) {
    		return Weapon.WeaponType.GRENADE;
    	}
    	
    	return null;
    }
	
	/**
	 * A linear search over indexes 0 to 10. A weapon with no index is written as 0, which reads
	 * back as NONE.
	 */
	private int indexOfWeaponType(Weapon.WeaponType weaponType) {
	    for (int i = 0; i <= 10; i++) {
	    	Weapon.WeaponType type = weaponTypeFromIndex(i);
	    	if (type == weaponType) {
	    		return i;
	    	}
	    }
	    return 0;
	}
	
	/**
	 * Turns a parameter nibble of 0 to 6 into 0, 2, 3, 4, 5, 10 or 20. Any other nibble gives 0.
	 * Example: 5 gives 10.
	 */
	private int decodeParam(int value) {
		if (value == 0) {
			return 0;
		} else if (value == 1) {
			return 2;
		} else if (value == 2) {
			return 3;
		} else if (value == 3) {
			return 4;
		} else if (value == 4) {
			return 5;
		} else if (value == 5) {
			return 10;
		} else if (value == 6) {
			return 20;
		}
		
		return 0;
	}
	
	/**
	 * The inverse of decodeParam for the seven values it produces. Any other value gives 0, which
	 * reads back as 0. Example: 20 gives 6.
	 */
	private int encodeParam(int value) {
		if (value == 0) {
			return 0;
		} else if (value == 2) {
			return 1;
		} else if (value == 3) {
			return 2;
		} else if (value == 4) {
			return 3;
		} else if (value == 5) {
			return 4;
		} else if (value == 10) {
			return 5;
		} else if (value == 20) {
			return 6;
		}
		
		return 0;
	}
}
