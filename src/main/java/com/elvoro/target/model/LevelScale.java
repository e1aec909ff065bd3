/*
 * Turns one of three level indices into a value from one of two fixed rings, then rotates such
 * values or converts them between forms. DeviceUtils.isReducedScale(), read afresh on every call,
 * decides whether values are in full form or divided by unitFactor. The short ring is 300, 120, 60
 * at full scale and 30, 12, 6 reduced; the long ring is 3000, 1000, 300 at full scale and 300,
 * 100, 30 reduced. The mapLevel methods give a starting value, stepScaledUp and cycleLongScale
 * move it to the next ring member, and the snap methods convert between forms, so a value is
 * recognised only under the mode that produced it.
 */
package com.elvoro.target.model;

import com.elvoro.util.DeviceUtils;

public class LevelScale
{
    /**
     * Level indices recognised by both mapLevel methods; any other number passes through their
     * first step unchanged.
     */
    public static int levelOne = 0, levelTwo = 1, levelThree = 2;

    /**
     * The spans form the short ring, the three scales form the long ring, and unitFactor is the
     * ratio between full and reduced forms; all are static and not final, so assigning one changes
     * every later call.
     */
    private static int shortSpan = 6, mediumSpan = 12, longSpan = 30, unitFactor = 10, secondScale = 300, kiloScale = 1000, tripleScale = 3000;

    /**
     * Example: level 1 becomes 12, then 120 at full scale or 12 in reduced mode; an unknown level
     * such as 5 stays 5 and becomes 50 at full scale.
     */
    public static int mapLevelToScaled( int lev )
    {
        if ( lev == levelOne )
            lev = longSpan;
        else if ( lev == levelTwo )
            lev = mediumSpan;
        else if ( lev == levelThree )
            lev = shortSpan;

        if ( !DeviceUtils.isReducedScale() )
            return lev * unitFactor;
        else
            return lev;
    }

    /**
     * Rotates downward and wraps: 300→120→60→300 at full scale, 30→12→6→30 reduced. An unmatched
     * value is returned as is in reduced mode but multiplied by 10 at full scale, so 30 becomes
     * 300.
     */
    public static int stepScaledUp( int solution )
    {
        int newSolution;
        if ( DeviceUtils.isReducedScale() )
        {
            newSolution = solution;
            if ( solution == longSpan )
                newSolution = mediumSpan;
            else if ( solution == mediumSpan )
                newSolution = shortSpan;
            else if ( solution == shortSpan )
                newSolution = longSpan;
        }
        else
        {
            if ( solution == ( longSpan * unitFactor ) )
                newSolution = mediumSpan * unitFactor;
            else if ( solution == ( mediumSpan * unitFactor ) )
                newSolution = shortSpan * unitFactor;
            else if ( solution == ( shortSpan * unitFactor ) )
                newSolution = longSpan * unitFactor;
            else
                newSolution = solution * unitFactor;
        }
        return newSolution;
    }

    /**
     * At full scale a short-ring value is converted to its reduced form (120 → 12), and anything
     * else is integer-divided by 10 (125 → 12); in reduced mode every input comes back unchanged.
     */
    public static int snapScaledDown( int solution )
    {
        int newSolution;
        if ( DeviceUtils.isReducedScale() )
        {
            newSolution = solution;
            if ( solution == longSpan )
                newSolution = longSpan;
            else if ( solution == mediumSpan )
                newSolution = mediumSpan;
            else if ( solution == shortSpan )
                newSolution = shortSpan;
        }
        else
        {
            if ( solution == ( longSpan * unitFactor ) )
                newSolution = longSpan;
            else if ( solution == ( mediumSpan * unitFactor ) )
                newSolution = mediumSpan;
            else if ( solution == ( shortSpan * unitFactor ) )
                newSolution = shortSpan;
            else
                newSolution = solution / unitFactor;
        }
        return newSolution;
    }

    /**
     * Levels 0, 1 and 2 give 3000, 1000 and 300; reduced mode divides by 10, so level 2 yields 30,
     * the same number mapLevelToScaled gives for level 0.
     */
    public static int mapLevelToUnscaled( int lev )
    {
        if ( lev == levelOne )
            lev = tripleScale;
        else if ( lev == levelTwo )
            lev = kiloScale;
        else if ( lev == levelThree )
            lev = secondScale;
        if ( DeviceUtils.isReducedScale() )
            return lev / unitFactor;
        else
            return lev;
    }

    /**
     * Rotates 3000→1000→300→3000 at full scale and 300→100→30→300 reduced; unmatched reduced
     * values are divided by 10, while unmatched full-scale values are returned unchanged.
     */
    public static int cycleLongScale( int solution )
    {
        int newSolution;
        if ( DeviceUtils.isReducedScale() )
        {
            if ( solution == ( tripleScale ) / unitFactor )
                newSolution = ( kiloScale ) / unitFactor;
            else if ( solution == ( kiloScale ) / unitFactor )
                newSolution = ( secondScale ) / unitFactor;
            else if ( solution == ( secondScale ) / unitFactor )
                newSolution = ( tripleScale ) / unitFactor;
            else
                newSolution = solution / unitFactor;
        }
        else
        {
            if ( solution == ( tripleScale ) )
                newSolution = ( kiloScale );
            else if ( solution == ( kiloScale ) )
                newSolution = ( secondScale );
            else if ( solution == ( secondScale ) )
                newSolution = ( tripleScale );
            else
                newSolution = solution;
        }
        return newSolution;
    }

    /**
     * Reduced long-ring values are converted to full form (30→300, 100→1000, 300→3000) and others
     * are multiplied by 10; at full scale every input is returned unchanged.
     */
    public static int snapLongScale( int solution )
    {
        int newSolution;
        if ( DeviceUtils.isReducedScale() )
        {
            if ( solution == ( tripleScale ) / unitFactor )
                newSolution = ( tripleScale );
            else if ( solution == ( kiloScale ) / unitFactor )
                newSolution = ( kiloScale );
            else if ( solution == ( secondScale ) / unitFactor )
                newSolution = ( secondScale );
            else
                newSolution = solution * unitFactor;
        }
        else
        {
            if ( solution == ( tripleScale ) )
                newSolution = ( tripleScale );
            else if ( solution == ( kiloScale ) )
                newSolution = ( kiloScale );
            else if ( solution == ( secondScale ) )
                newSolution = ( secondScale );
            else
                newSolution = solution;
        }
        return newSolution;
    }
}
