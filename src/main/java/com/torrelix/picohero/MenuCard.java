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
}
