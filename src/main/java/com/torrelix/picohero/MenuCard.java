package com.torrelix.picohero;

/**
 * Plain field holder with no behavior of its own. Its three Tween fields and button fields start
 * as null and are never assigned here, so whoever builds a card must fill them before use.
 */
public class MenuCard {
   Tween tween;
   TileMap.Button buttonOne;
   TileMap.Button buttonTwo;
   TileMap.Button buttonThree;
   int x;
   int y;
   int width;
   int height;
   int cardIndex;
   boolean[] flags;
   float originX;
   float originY;
   Tween offsetTween;
   Tween scaleTween;
   int frameCount;
   int frameIndex;
   int holdTimer;
   boolean isHeld;
   boolean isSelected;
   int pageIndex;
   boolean isFlipping;
   boolean isFlipped;
   boolean isVisible;
   boolean isLocked;
   boolean isDone;
   int countdown;
   int delay;
   int stepCount;
   boolean isAnimating;
   boolean isHighlighted;
   boolean isEnabled;
   int rowIndex;
   int columnIndex;
   int slotIndex;
   String label;
   boolean hasFocus;
   boolean wasPressed;
   boolean wasReleased;
   boolean isDragging;
   boolean isDropTarget;
   boolean isCompleted;
   Tween fadeTween;
   Tween moveTween;
   // the card's render slot is taken (slotIndex is valid)
   boolean attached;
   // render reuses the map data read by the last build instead of building the preview scene again
   boolean built;
   // render draws into the large export buffer (sharing) instead of the card's slot
   boolean exporting;
   boolean needsRedraw;
   boolean shown;
   boolean removed;
   boolean leaving;
   boolean hidden;
   int colorIndex;
   int missionCount;
   int firstGoal;
   int secondGoal;
   int thirdGoal;
   // missions as the card shows them
   boolean firstDone;
   boolean secondDone;
   boolean thirdDone;
   int firstMissionProgress;
   int secondMissionProgress;
   int thirdMissionProgress;
   // missions as stored now: the shown values count up to these after a level
   boolean hitA;
   boolean hitB;
   boolean hitC;
   int targetA;
   int targetB;
   int targetC;
}
