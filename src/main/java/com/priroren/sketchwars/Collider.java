/*
 * Static geometry tests for sprites: circle overlap between two sprites, whether a sprite's edge
 * touches the walls of fieldRect, whether its centre or a shifted point lies past fixed percentage
 * bands of the playfield, whether a point is near the top-right screen corner, and whether a touch
 * point lies over a sprite. The shared static fields fieldRect and screenSize must be assigned
 * before the wall and screen-edge tests run. Each compound test just ORs or ANDs the single-edge
 * tests.
 */
package com.priroren.sketchwars;

import android.graphics.RectF;

import com.android.angle.AngleAbstractSprite;
import com.android.angle.AngleVector;
import com.priroren.sketchwars.gameobjects.Button;

public class Collider {
    /**
     * Playfield bounds read by every hitsWall test; while it is still null those tests throw
     * NullPointerException.
     */
    public static RectF fieldRect;
    /**
     * Read only by closeToRightScreenEdge, which needs it assigned first.
     */
    public static AngleVector screenSize;

    /**
     * Both this and isColliding route to spritesCollideNew, so changing the test there changes
     * every caller.
     */
    public static boolean spritesCollide(AngleAbstractSprite sprite1, AngleAbstractSprite sprite2) {
        return spritesCollideNew(sprite1, sprite2);
    }

    /**
     * Circle test: the doubled distance between the centres is compared with the sum of the layout
     * widths, so each radius is half its sprite's width. A distance exactly equal to the sum of the
     * radii is not a collision.
     */
    public static boolean spritesCollideNew(AngleAbstractSprite sprite1, AngleAbstractSprite sprite2) {
        float mCirRadius1 = 0;
        float mCirRadius2 = 0;
        float mCirX1 = 0;
        float mCirY1 = 0;
        float mCirX2 = 0;
        float mCirY2 = 0;

        AngleVector mOrig1 = sprite1.mPosition;
        mCirRadius1 = sprite1.roLayout.roWidth;
        AngleVector mOrig2 = sprite2.mPosition;
        mCirRadius2 = sprite2.roLayout.roWidth;

        mCirX1 = mOrig1.mX;
        mCirY1 = mOrig1.mY;
        mCirX2 = mOrig2.mX;
        mCirY2 = mOrig2.mY;

        // Right-angle theorem
        float dX = mCirX2 + mOrig2.mX - (mCirX1 + mOrig1.mX);
        float dY = mCirY2 + mOrig2.mY - (mCirY1 + mOrig1.mY);
        // Because dX and dY add each centre to itself, d is twice the real distance: centres (0,0)
        // and (30,40) give d=100, so widths 60 and 40 (sum 100) do not collide but 60 and 41 do.
        float d = (float) Math.sqrt((dX * dX) + (dY * dY));

        if (d < (mCirRadius1 + mCirRadius2)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean closeToRightScreenEdge(AngleVector pos, float percentage) {
        // The gap to the right edge must be below the given percent of screen width as Utils
        // computes it; a point past the edge gives a negative gap and also counts.
        return (screenSize.mX - pos.mX < Utils.percentOfScreenWidth(percentage));
    }

    public static boolean closeToTopScreenEdge(AngleVector pos, float percentage) {
        // Smaller y counts as nearer the top, so any y under the threshold qualifies, negative y
        // included.
        return (pos.mY < Utils.percentOfScreenHeight(percentage));
    }

    public static boolean closeToTopRightScreenEdge(AngleVector pos) {
        // Fixed 10 percent band on both axes; both must hold, so only the top-right corner region
        // qualifies.
        return closeToRightScreenEdge(pos, 10.0f) && closeToTopScreenEdge(pos, 10.0f);
    }

    public static boolean closeToTopRightScreenEdge(AngleVector pos, float percentage) {
        return closeToRightScreenEdge(pos, percentage) && closeToTopScreenEdge(pos, percentage);
    }

    public static boolean hitsWallLeft(AngleAbstractSprite sprite) {
        float fLeft = sprite.mPosition.mX;
        int wSprite = sprite.roLayout.roWidth;
        // Integer halving drops the odd pixel: width 25 gives 12, so at x=13 the left edge is 1,
        // which already hits a fieldRect.left of 0 through the one-pixel margin.
        fLeft -= (wSprite / 2);

        if (fLeft <= (fieldRect.left + 1)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean hitsWallRight(AngleAbstractSprite sprite) {
        float fRight = sprite.mPosition.mX;
        int wSprite = sprite.roLayout.roWidth;
        fRight += (wSprite / 2);

        // Mirrors the left test: an edge at fieldRect.right - 1 or beyond counts as touching.
        if (fRight >= (fieldRect.right - 1)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean hitsWallX(AngleAbstractSprite sprite) {
        return hitsWallLeft(sprite) || hitsWallRight(sprite);
    }

    public static boolean hitsWallTop(AngleAbstractSprite sprite) {
        float fTop = sprite.mPosition.mY;
        int hSprite = sprite.roLayout.roHeight;
        fTop -= (hSprite / 2);

        // Half the height, truncated, as in the horizontal tests.
        if (fTop <= (fieldRect.top + 1)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean hitsWallBottom(AngleAbstractSprite sprite) {
        float fBottom = sprite.mPosition.mY;
        int hSprite = sprite.roLayout.roHeight;
        fBottom += (hSprite / 2);

        if (fBottom >= (fieldRect.bottom - 1)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean hitsWallY(AngleAbstractSprite sprite) {
        return hitsWallTop(sprite) || hitsWallBottom(sprite);
    }

    public static boolean hitsWall(AngleAbstractSprite sprite) {
        // Any one touching edge is enough; isInBounds is exactly the negation.
        return hitsWallX(sprite) || hitsWallY(sprite);
    }

    public static boolean isInBounds(AngleAbstractSprite sprite) {
        return !hitsWall(sprite);
    }

    public static boolean isOffPlayfieldTop(AngleAbstractSprite sprite) {
        float pTop = sprite.mPosition.mY;

        // Only the centre is tested, not the sprite's extent; the same four percentages are reused
        // by the isCloseToPlayfield tests.
        return (pTop <= Utils.percentOfFieldHeight(8.4f));
    }

    public static boolean isOffPlayfieldBottom(AngleAbstractSprite sprite) {
        float pBottom = sprite.mPosition.mY;

        return (pBottom >= Utils.percentOfFieldHeight(92.5f));
    }

    public static boolean isOffPlayfieldLeft(AngleAbstractSprite sprite) {
        float pLeft = sprite.mPosition.mX;

        return (pLeft <= Utils.percentOfFieldWidth(3.7f));
    }

    public static boolean isOffPlayfieldRight(AngleAbstractSprite sprite) {
        float pRight = sprite.mPosition.mX;

        return (pRight >= Utils.percentOfFieldWidth(95.5f));
    }

    public static boolean isOffPlayfieldX(AngleAbstractSprite sprite) {
        return isOffPlayfieldLeft(sprite) || isOffPlayfieldRight(sprite);
    }

    public static boolean isOffPlayfieldY(AngleAbstractSprite sprite) {
        return isOffPlayfieldTop(sprite) || isOffPlayfieldBottom(sprite);
    }

    public static boolean isOffPlayfield(AngleAbstractSprite sprite) {
        return isOffPlayfieldX(sprite) || isOffPlayfieldY(sprite);
    }

    public static boolean isCloseToPlayfieldTop(AngleAbstractSprite sprite) {
        float pTop = sprite.mPosition.mY;
        // Shifts by the full height, not half, so this fires one sprite height before
        // isOffPlayfieldTop would.
        pTop -= sprite.roLayout.roHeight;

        return (pTop <= Utils.percentOfFieldHeight(8.4f));
    }

    public static boolean isCloseToPlayfieldBottom(AngleAbstractSprite sprite) {
        float pBottom = sprite.mPosition.mY;
        pBottom += sprite.roLayout.roHeight;

        return (pBottom >= Utils.percentOfFieldHeight(92.5f));
    }

    public static boolean isCloseToPlayfieldLeft(AngleAbstractSprite sprite) {
        float pLeft = sprite.mPosition.mX;
        // Likewise shifted by the full width toward the left band.
        pLeft -= sprite.roLayout.roWidth;

        return (pLeft <= Utils.percentOfFieldWidth(3.7f));
    }

    public static boolean isCloseToPlayfieldRight(AngleAbstractSprite sprite) {
        float pRight = sprite.mPosition.mX;
        pRight += sprite.roLayout.roWidth;

        return (pRight >= Utils.percentOfFieldWidth(95.5f));
    }

    public static boolean isCloseToPlayfieldX(AngleAbstractSprite sprite) {
        return isCloseToPlayfieldLeft(sprite) || isCloseToPlayfieldRight(sprite);
    }

    public static boolean isCloseToPlayfieldY(AngleAbstractSprite sprite) {
        return isCloseToPlayfieldTop(sprite) || isCloseToPlayfieldBottom(sprite);
    }

    public static boolean isCloseToPlayfield(AngleAbstractSprite sprite) {
        return isCloseToPlayfieldX(sprite) || isCloseToPlayfieldY(sprite);
    }

    public static boolean isColliding(AngleAbstractSprite sprite1, AngleAbstractSprite sprite2) {
        return spritesCollide(sprite1, sprite2);
    }
	
	public static boolean isOverSprite(Button sprite, AngleVector pos) {

        float diffX = pos.mX - sprite.mPosition.mX;
        float diffY = pos.mY - sprite.mPosition.mY;

        // The box reaches a full scaled width and height either side of the centre, twice the
        // sprite's size: width 40 at scale 1 accepts any diffX below 40 in magnitude.
        if  ((Math.abs(diffX) < (sprite.roLayout.roWidth*sprite.mScale.mX))
        &&
            (Math.abs(diffY) < (sprite.roLayout.roHeight*sprite.mScale.mY)))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public static boolean isOverSprite(AngleAbstractSprite sprite, AngleVector pos, float divider) {
        float diffX = pos.mX - sprite.mPosition.mX;
        float diffY = pos.mY - sprite.mPosition.mY;

        // Divider 2 gives the scaled sprite's own extent; divider 0 with a positive size yields an
        // infinite bound, so every finite point counts.
        if  ((Math.abs(diffX) < (sprite.roLayout.roWidth*sprite.mScale.mX/divider))
                &&
                (Math.abs(diffY) < (sprite.roLayout.roHeight*sprite.mScale.mY/divider)))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
