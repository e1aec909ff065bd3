/*
 * Holds one tracked observation for TrackHistory: whether it was a hit, a level index, and its
 * distance, velocity and direction, all changeable through setters.
 */
package com.elvoro.target.model;

import java.io.Serializable;

public class Sample implements Serializable
{
    /**
     * Back-reference to the creating history; serialising a sample therefore also serialises that
     * whole history with all its samples.
     */
    final TrackHistory owner;
    private boolean    hit;
    /**
     * Exposed as getLevel and setLevel.
     */
    private int        index;
    private double     distance, velocity, direction;

    public Sample( TrackHistory owner, boolean hit, int levelIndex, double distance, double velocity, double direction )
    {
        this.owner = owner;
        this.hit = hit;
        this.index = levelIndex;
        this.distance = distance;
        this.velocity = velocity;
        this.direction = direction;
    }

    public void setDirection( double direction )
    {
        this.direction = direction;
    }

    public void setLevel( int levelIndex )
    {
        this.index = levelIndex;
    }

    public void setHit( boolean hit )
    {
        this.hit = hit;
    }

    public boolean isHit()
    {
        return hit;
    }

    public int getLevel()
    {
        return index;
    }

    public void setDistance( double distance )
    {
        this.distance = distance;
    }

    public double getDirection()
    {
        return direction;
    }

    public void setVelocity( double velocity )
    {
        this.velocity = velocity;
    }

    public double getDistance()
    {
        return distance;
    }

    public double getVelocity()
    {
        return velocity;
    }
}
