/*
 * Collects Samples in arrival order and reads them in two ways. isInRange judges the share of hits
 * across all samples, and the getLastHit methods scan backward from the newest sample for the most
 * recent hit.
 */
package com.elvoro.target.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TrackHistory implements Serializable
{
    private static final long serialVersionUID = 1L;
    private ArrayList< Sample > samples;

    public TrackHistory()
    {
        samples = new ArrayList< Sample >();
    }

    public void addSample( boolean hit, int level, double distance, double velocity, double direction )
    {
        // Each sample keeps this history as its owner.
        Sample s = new Sample( this, hit, level, distance, velocity, direction );
        samples.add( s );
    }

    public boolean isInRange()
    {
        boolean inRange = false;
        int occurrences = 0;
        for ( int i = 0; i < samples.size(); i++ )
        {
            if ( samples.get( i ).isHit() )
                occurrences++;
        }
        double threshold = 80.00;
        // The comparison is strict: 4 hits of 5 give exactly 80.0 and are not in range, while 5 of
        // 6 give 83.3 and are; an empty history gives NaN, and the result is false.
        if ( ( ( double ) occurrences / samples.size() ) * 100 > threshold )
            inRange = true;

        return inRange;
    }

    /**
     * Returns 0 when no sample is a hit, which looks the same as a hit stored with level 0; each
     * getLastHit method below behaves the same way.
     */
    public int getLastHitLevel()
    {
        for ( int i = samples.size() - 1; i >= 0; i-- )
        {
            if ( samples.get( i ).isHit() )
            {
                return samples.get( i ).getLevel();
            }
        }
        return 0;
    }

    public double getLastHitDistance()
    {
        for ( int i = samples.size() - 1; i >= 0; i-- )
        {
            if ( samples.get( i ).isHit() )
            {
                return samples.get( i ).getDistance();
            }
        }
        return 0;
    }

    public double getLastHitVelocity()
    {
        for ( int i = samples.size() - 1; i >= 0; i-- )
        {
            if ( samples.get( i ).isHit() )
            {
                return samples.get( i ).getVelocity();
            }
        }
        return 0;
    }

    public double getLastHitDirection()
    {
        for ( int i = samples.size() - 1; i >= 0; i-- )
        {
            if ( samples.get( i ).isHit() )
            {
                return samples.get( i ).getDirection();
            }
        }
        return 0;
    }
}
