/*
 * Holds one row of the locationTarget table plus in-memory tracking of whether location fixes fall
 * within the target's range. The database methods either build ContentValues keyed by COLUMNS
 * indices for DatabaseUtil, or query with COLUMNS and turn each row into a new object through
 * readRow; they use only their arguments, so any instance can serve as the accessor. Tracking has
 * two independent paths: countHit feeds updateStateByHitCount, while initHitResults must precede
 * addHitResult and updateStateByHitResults. Both state methods toggle state between STATE_PENDING
 * and STATE_CONFIRMED, saving the former value in previousState and reporting whether it changed.
 */
package com.elvoro.target.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elvoro.util.DatabaseUtil;
import com.elvoro.util.LocationUtils;

import java.util.ArrayList;

public class LocationTarget extends LocationInfo
{
    /**
     * Numeric order matters for findByMinState: asking for STATE_PENDING also returns confirmed
     * rows, because 3 ≥ 2.
     */
    public static final int STATE_PENDING   = 2;
    public static final int STATE_CONFIRMED = 3;

    public static final String TABLE_NAME = "locationTarget";
    /**
     * Column names and order must stay identical to COLUMNS, since every read and write addresses
     * columns by COLUMNS index; no column declares a default, so columns an insert omits stay
     * NULL, and id, as INTEGER PRIMARY KEY, is assigned by SQLite when omitted.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE ["+TABLE_NAME+"] ( ["+"id"+"] INTEGER PRIMARY KEY, ["+
                                                                                     "title"+"] TEXT, ["+"subTitle"+"] TEXT, ["+"rightTitle"+"] TEXT, ["+
                                                                                     "type"+"] INTEGER, ["+"state"+"] INTEGER, ["+
                                                                                     "regDate"+"] TEXT, ["+"regTime"+"] TEXT, ["+
                                                                                     "targetLati"+"] DOUBLE, ["+"targetLongi"+"] DOUBLE, ["+
                                                                                     "targetRange"+"] INTEGER, ["+"relateDistance"+"] DOUBLE, ["+
                                                                                     "relateVelocity"+"] DOUBLE, ["+"relateDirection"+"] DOUBLE)";
    private static final long serialVersionUID = -9167960102309320893L;

    public static final int TYPE_FIRST  = 0, TYPE_SECOND = 1, TYPE_THIRD = 2;
    public static final int ORDER_FIRST = 0, ORDER_SECOND = 1;
    /**
     * Index is the contract: 0 is id, 1–3 the titles, 4 type, 5 state, 6–7 registration date and
     * time, 8–10 target position and range, 11–13 the relative values; reordering shifts every
     * insert, update and readRow mapping.
     */
    public static final String[] COLUMNS  = new String[] {"id", "title", "subTitle", "rightTitle", "type", "state", "regDate", "regTime",
                                                          "targetLati", "targetLongi", "targetRange", "relateDistance", "relateVelocity",
                                                          "relateDirection"};
    /**
     * Backs the overridden getId and setId; readRow fills it from the id column.
     */
    private int                  rowId;
    private String               title;
    private String               subTitle;
    private String               rightTitle;
    private int                  type;
    private int                  state;
    private String               regDate;
    private String               regTime;
    private double               targetLati;
    private double               targetLongi;
    private int                  targetRange;
    private double               relateDistance;
    private double               relateVelocity;
    private double               relateDirection;

    /**
     * Null until initHitResults runs, so addHitResult or updateStateByHitResults called earlier
     * throws NullPointerException.
     */
    private ArrayList< Boolean > hitResults;
    /**
     * Starts at 0 and is only ever incremented by countHit; no method in this class resets it.
     */
    private int                  hitCount;
    private int                  previousState;
    /**
     * Descending table of 22 entries, the first five equal, indexed 0–21; both lookup methods and
     * scaleIndexForDistance rely on the descending order.
     */
    private int[]                scaleSteps       = new int[] {//@formatter:off
                                                               1024000, 1024000, 1024000, 1024000, 1024000, 512000, 256000,
                                                                128000,   64000,   32000,   16000,    8000,   4000,
                                                                  2000,     960,     480,     240,     120,     60,
                                                                    30,      16,       6
                                                              };//@formatter:on

    /**
     * Reads from the cursor's current position to its end and leaves closing the cursor to the
     * caller.
     */
    private ArrayList< LocationTarget > readAll( Cursor crs )
    {
        ArrayList< LocationTarget > targets = new ArrayList< LocationTarget >();
        while ( crs.moveToNext() )
        {
            targets.add( readRow( crs ) );
        }
        return targets;
    }

    /**
     * The new object gets the default scaleSteps table and zeroed tracking fields; nothing is
     * copied from this instance.
     */
    private LocationTarget readRow( Cursor crs )
    {
        LocationTarget target = new LocationTarget();
        target.setId( DatabaseUtil.getInt( crs, COLUMNS[0] ) );
        target.setTitle( DatabaseUtil.getString( crs, COLUMNS[1] ) );
        target.setSubTitle( DatabaseUtil.getString( crs, COLUMNS[2] ) );
        target.setRightTitle( DatabaseUtil.getString( crs, COLUMNS[3] ) );
        target.setType( DatabaseUtil.getInt( crs, COLUMNS[4] ) );
        target.setState( DatabaseUtil.getInt( crs, COLUMNS[5] ) );
        target.setRegDate( DatabaseUtil.getString( crs, COLUMNS[6] ) );
        target.setRegTime( DatabaseUtil.getString( crs, COLUMNS[7] ) );
        target.setTargetLati( DatabaseUtil.getDouble( crs, COLUMNS[8] ) );
        target.setTargetLongi( DatabaseUtil.getDouble( crs, COLUMNS[9] ) );
        target.setTargetRange( DatabaseUtil.getInt( crs, COLUMNS[10] ) );
        target.setRelateDistance( DatabaseUtil.getDouble( crs, COLUMNS[11] ) );
        target.setRelateVelocity( DatabaseUtil.getDouble( crs, COLUMNS[12] ) );
        target.setRelateDirection( DatabaseUtil.getDouble( crs, COLUMNS[13] ) );
        return target;
    }

    public LocationTarget()
    {}

    /**
     * Leaves subTitle, rightTitle, the registration fields and the relative values NULL.
     */
    public long insert( SQLiteDatabase db, String targetTitle, int targetType, int targetState, double lati, double longi, int rangeError )
    {
        ContentValues values = new ContentValues();
        values.put( COLUMNS[1], targetTitle );
        values.put( COLUMNS[4], targetType );
        values.put( COLUMNS[5], targetState );
        values.put( COLUMNS[8], lati );
        values.put( COLUMNS[9], longi );
        values.put( COLUMNS[10], rangeError );
        return DatabaseUtil.insertRow( db, TABLE_NAME, values );
    }

    /**
     * Adds the subtitle to the first overload's columns; rightTitle, the registration fields and
     * the relative values stay NULL.
     */
    public long insert( SQLiteDatabase db, String title, String subtitle, int type, int state, double lati, double longi, int rangeError )
    {
        ContentValues values = new ContentValues();
        values.put( COLUMNS[1], title );
        values.put( COLUMNS[2], subtitle );
        values.put( COLUMNS[4], type );
        values.put( COLUMNS[5], state );
        values.put( COLUMNS[8], lati );
        values.put( COLUMNS[9], longi );
        values.put( COLUMNS[10], rangeError );
        return DatabaseUtil.insertRow( db, TABLE_NAME, values );
    }

    /**
     * Writes every column except id.
     */
    public long insert( SQLiteDatabase db, String title, String subtitle, String rightTitle, int type, int state, String regDate, String regTime,
                        double lati, double longi, int rangeError, double distance, double velocity, double direction )
    {
        ContentValues values = new ContentValues();
        values.put( COLUMNS[1], title );
        values.put( COLUMNS[2], subtitle );
        values.put( COLUMNS[3], rightTitle );
        values.put( COLUMNS[4], type );
        values.put( COLUMNS[5], state );
        values.put( COLUMNS[6], regDate );
        values.put( COLUMNS[7], regTime );
        values.put( COLUMNS[8], lati );
        values.put( COLUMNS[9], longi );
        values.put( COLUMNS[10], rangeError );
        values.put( COLUMNS[11], distance );
        values.put( COLUMNS[12], velocity );
        values.put( COLUMNS[13], direction );
        return DatabaseUtil.insertRow( db, TABLE_NAME, values );
    }

    /**
     * Replaces any earlier list, so each call starts a fresh evaluation window for
     * updateStateByHitResults.
     */
    public void initHitResults()
    {
        hitResults = new ArrayList< Boolean >();
    }

    public void setTargetLati( double lati )
    {
        targetLati = lati;
    }

    /**
     * The range test uses the target position and range as they stand at this call, so they must
     * be set before fixes arrive; later changes do not re-judge stored entries.
     */
    public void addHitResult( double lati, double longi, float accuracy )
    {
        hitResults.add( LocationUtils.isWithinRange( lati, longi, accuracy, targetLati, targetLongi, targetRange ) );
    }

    public void setTitle( String title )
    {
        this.title = title;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show here;
     * scaleIndexForDistance expects it to be descending.
     */
    public void setScaleSteps( int[] steps )
    {
        scaleSteps = steps;
    }

    /**
     * Example: with minimumOccurrences 3, hitCount 3 and state pending, the state becomes
     * confirmed, previousState becomes 2 and true is returned; an immediate second call returns
     * false because nothing changes.
     */
    public boolean updateStateByHitCount( int minimumOccurrences )
    {
        boolean UIRefreshRequested = false;
        if ( hitCount >= minimumOccurrences )
        {
            if ( getState() != STATE_CONFIRMED )
            {
                previousState = getState();
                setState( STATE_CONFIRMED );
                UIRefreshRequested = true;
            }
        }
        else if ( getState() != STATE_PENDING )
        {
            previousState = getState();
            setState( STATE_PENDING );
            UIRefreshRequested = true;
        }

        return UIRefreshRequested;
    }

    public boolean deleteAll( SQLiteDatabase db )
    {
        return DatabaseUtil.delete( db, TABLE_NAME, null, null );
    }

    public boolean deleteById( SQLiteDatabase db, int targetId )
    {
        return DatabaseUtil.delete( db, TABLE_NAME, "id = ?", new String[] {String.valueOf( targetId )} );
    }

    /**
     * Writes only the type column of the row with this id.
     */
    public boolean updateType( SQLiteDatabase db, int targetId, int updateType )
    {
        String[] sArgs = new String[] {String.valueOf( targetId )};
        ContentValues values = new ContentValues();
        values.put( COLUMNS[4], updateType );
        return DatabaseUtil.update( db, TABLE_NAME, values, "id = ?", sArgs );
    }

    /**
     * Like every update overload, only the listed columns are written; the others keep their
     * stored values.
     */
    public boolean update( SQLiteDatabase db, int targetId, String targetTitle, int updateType, int targetState, double updateLati, double updateLongi,
                           int updateRange )
    {
        String[] sArgs = new String[] {String.valueOf( targetId )};
        ContentValues values = new ContentValues();
        values.put( COLUMNS[1], targetTitle );
        values.put( COLUMNS[4], updateType );
        values.put( COLUMNS[5], targetState );
        values.put( COLUMNS[8], updateLati );
        values.put( COLUMNS[9], updateLongi );
        values.put( COLUMNS[10], updateRange );
        return DatabaseUtil.update( db, TABLE_NAME, values, "id = ?", sArgs );
    }

    public boolean update( SQLiteDatabase db, int targetId, String title, String subtitle, int type, int state, double lati, double longi, int rangeError )
    {
        String[] sArgs = new String[] {String.valueOf( targetId )};
        ContentValues values = new ContentValues();
        values.put( COLUMNS[1], title );
        values.put( COLUMNS[2], subtitle );
        values.put( COLUMNS[4], type );
        values.put( COLUMNS[5], state );
        values.put( COLUMNS[8], lati );
        values.put( COLUMNS[9], longi );
        values.put( COLUMNS[10], rangeError );
        return DatabaseUtil.update( db, TABLE_NAME, values, "id = ?", sArgs );
    }

    public boolean update( SQLiteDatabase db, int targetId, String title, String subtitle, String rightTitle, int type, int state, String regDate, String regTime,
                           double lati, double longi, int rangeError, double distance, double velocity, double direction )
    {
        String[] sArgs = new String[] {String.valueOf( targetId )};
        ContentValues values = new ContentValues();
        values.put( COLUMNS[1], title );
        values.put( COLUMNS[2], subtitle );
        values.put( COLUMNS[3], rightTitle );
        values.put( COLUMNS[4], type );
        values.put( COLUMNS[5], state );
        values.put( COLUMNS[6], regDate );
        values.put( COLUMNS[7], regTime );
        values.put( COLUMNS[8], lati );
        values.put( COLUMNS[9], longi );
        values.put( COLUMNS[10], rangeError );
        values.put( COLUMNS[11], distance );
        values.put( COLUMNS[12], velocity );
        values.put( COLUMNS[13], direction );
        return DatabaseUtil.update( db, TABLE_NAME, values, "id = ?", sArgs );
    }

    /**
     * A null title becomes the text "null" through String.valueOf, so it matches only rows holding
     * that text, not rows whose title is NULL; every row with an equal title is removed.
     */
    public boolean deleteByTitle( SQLiteDatabase db, String targetTitle )
    {
        return DatabaseUtil.delete( db, TABLE_NAME, "title = ?", new String[] {String.valueOf( targetTitle )} );
    }

    /**
     * An index outside 0 to length − 1 throws ArrayIndexOutOfBoundsException.
     */
    public int getScaleStep( int index )
    {
        return scaleSteps[index];
    }

    /**
     * Keeps the last matching row; since id is the primary key there is at most one, and null is
     * returned when none exists.
     */
    public LocationTarget findById( SQLiteDatabase db, int targetId )
    {
        LocationTarget tgt = null;
        Cursor crs = db.query( TABLE_NAME, COLUMNS, "id = ?", new String[] {String.valueOf( targetId )}, null, null, null );
        while ( crs.moveToNext() )
        {
            tgt = readRow( crs );
        }
        crs.close();
        return tgt;
    }

    /**
     * The query has no ORDER BY, so SQL does not fix the order of the list.
     */
    public ArrayList< LocationTarget > findAll( SQLiteDatabase db )
    {
        Cursor crs = db.query( TABLE_NAME, COLUMNS, null, null, null, null, null );
        ArrayList< LocationTarget > targets = readAll( crs );
        crs.close();
        return targets;
    }

    public void setTargetLongi( double longi )
    {
        targetLongi = longi;
    }

    /**
     * Same range test as addHitResult, but it only increments hitCount and keeps no per-fix
     * record.
     */
    public void countHit( double lati, double longi, float accuracy )
    {
        if ( LocationUtils.isWithinRange( lati, longi, accuracy, targetLati, targetLongi, targetRange ) ) hitCount++;
    }

    public void setSubTitle( String subtitle )
    {
        this.subTitle = subtitle;
    }

    /* Confirms the target when at least 75% of the recorded results were in range, otherwise marks it pending */
    public boolean updateStateByHitResults()
    {
        boolean UIRefreshRequested = false;
        int occurrences = 0;
        for ( int i = 0; i < hitResults.size(); i++ )
        {
            if ( hitResults.get( i ) ) occurrences++;
        }
        double threshold = 75.00;
        // Example: 3 true results out of 4 give 75.0, which meets the threshold; an empty list
        // gives 0.0/0 = NaN, the comparison fails and the target is set pending.
        if ( ( ( double ) occurrences / hitResults.size() ) * 100 >= threshold )
        {
            if ( getState() != STATE_CONFIRMED )
            {
                previousState = getState();
                setState( STATE_CONFIRMED );
                UIRefreshRequested = true;
            }
        }
        else if ( getState() != STATE_PENDING )
        {
            previousState = getState();
            setState( STATE_PENDING );
            UIRefreshRequested = true;
        }

        return UIRefreshRequested;
    }

    /**
     * Changes only the stored state column; the in-memory state and previousState are left as they
     * are.
     */
    public boolean updateState( SQLiteDatabase db, int targetId, int updateState )
    {
        String[] sArgs = new String[] {String.valueOf( targetId )};
        ContentValues values = new ContentValues();
        values.put( COLUMNS[5], updateState );
        return DatabaseUtil.update( db, TABLE_NAME, values, "id = ?", sArgs );
    }

    public double getTargetLati()
    {
        return targetLati;
    }

    /**
     * Returns the first equal entry, so 1024000 gives 0; a value not in the table, such as 1000,
     * gives 20, which is the position of 16 in the default table.
     */
    public int indexOfScaleStep( int scale )
    {
        for ( int i = 0; i < scaleSteps.length; i++ )
        {
            if ( scale == scaleSteps[i] )
            {
                return i;
            }
        }
        return 20;
    }

    public ArrayList< LocationTarget > findByType( SQLiteDatabase db, int targetType )
    {
        Cursor crs = db.query( TABLE_NAME, COLUMNS, "type = ?", new String[] {String.valueOf( targetType )}, null, null, null );
        ArrayList< LocationTarget > targets = readAll( crs );
        crs.close();
        return targets;
    }

    public void setRightTitle( String rightTitle )
    {
        this.rightTitle = rightTitle;
    }

    public double getTargetLongi()
    {
        return targetLongi;
    }

    public ArrayList< LocationTarget > findByState( SQLiteDatabase db, int stateValue )
    {
        Cursor crs = db.query( TABLE_NAME, COLUMNS, "state = ?", new String[] {String.valueOf( stateValue )}, null, null, null );
        ArrayList< LocationTarget > targets = readAll( crs );
        crs.close();
        return targets;
    }

    @Override
    public void setId( int id )
    {
        rowId = id;
    }

    public int getTargetRange()
    {
        return targetRange;
    }

    /**
     * Returns rows whose state is at least minState; the bound value is text, and SQLite compares
     * it numerically against the INTEGER state column.
     */
    public ArrayList< LocationTarget > findByMinState( SQLiteDatabase db, int minState )
    {
        Cursor crs = db.query( TABLE_NAME, COLUMNS, "state >= ?", new String[] {String.valueOf( minState )}, null, null, null );
        ArrayList< LocationTarget > targets = readAll( crs );
        crs.close();
        return targets;
    }

    public void setTargetRange( int range )
    {
        targetRange = range;
    }

    public double getRelateDistance()
    {
        return relateDistance;
    }

    public void setType( int trgType )
    {
        type = trgType;
    }

    public void setRegDate( String dateStr )
    {
        regDate = dateStr;
    }

    public double getRelateVelocity()
    {
        return relateVelocity;
    }

    public void setState( int trgState )
    {
        state = trgState;
    }

    public void setRegTime( String timeStr )
    {
        regTime = timeStr;
    }

    public void setPreviousState( int pState )
    {
        previousState = pState;
    }

    @Override
    public int getId()
    {
        return rowId;
    }

    /* Returns the index of the scale step bracketing the distance; 10 above the largest step, 20 at or below the smallest */
    public int scaleIndexForDistance( double distance )
    {
        // The cast truncates toward zero: 1500.7 becomes 1500, which matches at i = 13 (2000 ≥
        // 1500 > 960); exactly 1024000 matches at i = 4, the last of the equal entries, and 6.9
        // becomes 6, which is at or below the smallest step.
        int index = ( int ) distance;
        for ( int i = 0; i < scaleSteps.length; i++ )
        {
            // Both extreme checks ignore i and are repeated on each pass; once both fail, some i
            // below the last index must match in a descending table, so the loop never reads past
            // the array.
            if ( scaleSteps[0] < index )
            {
                return 10;
            }
            if ( scaleSteps[scaleSteps.length - 1] >= index )
            {
                return 20;
            }
            if ( scaleSteps[i] >= index && scaleSteps[i + 1] < index )
            {
                return i;
            }
        }
        return 20;
    }

    public void setRelateDistance( double distance )
    {
        relateDistance = distance;
    }

    public void setRelateVelocity( double velocity )
    {
        relateVelocity = velocity;
    }

    public void setRelateDirection( double direction )
    {
        relateDirection = direction;
    }

    public double getRelateDirection()
    {
        return relateDirection;
    }

    public String getTitle()
    {
        return title;
    }

    public String getSubTitle()
    {
        return subTitle;
    }

    public String getRightTitle()
    {
        return rightTitle;
    }

    public int getType()
    {
        return type;
    }

    public int getState()
    {
        return state;
    }

    public String getRegDate()
    {
        return regDate;
    }

    public String getRegTime()
    {
        return regTime;
    }

    public int[] getScaleSteps()
    {
        return scaleSteps;
    }

    public int getPreviousState()
    {
        return previousState;
    }
}
