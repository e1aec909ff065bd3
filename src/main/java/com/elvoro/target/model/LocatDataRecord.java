/*
 * Represents one stored location fix in the locatData table, built on ListItem, whose database,
 * values, where, orderBy and read and put helpers it uses throughout. Each setter updates a cached
 * field and also puts the value through putDouble, putInt or putString. Each getter refreshes its
 * field through readDouble, readInt or readString, using the cached field as the fallback. insert
 * and updateRecord write what the setters have put. deleteRecord, updateRecord and query take
 * their filter from another LocatDataRecord, and query also takes its sort order from one.
 * loadLastLocation fills an instance from the device's last known fix, and getBearingDirection
 * turns its bearing into a compass id.
 */
package com.elvoro.target.model;

import android.content.Context;
import android.database.Cursor;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

import com.elvoro.database.model.ListItem;
import com.elvoro.util.DatabaseUtil;
import com.elvoro.util.DateBase;
import com.elvoro.util.LocationUtils;
import com.elvoro.bearing.BearingIds;

import java.util.ArrayList;

public class LocatDataRecord extends ListItem {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_READY = 2;
    public static final int STATE_SAVED = 3;
    public static final int STATE_SYNCED = 4;
    public static final int STATE_FAILED = 5;
    public static final int STATE_CANCELLED = 6;
    public static final int STATE_EXPIRED = 7;
    private static final long serialVersionUID = -7947275925658661371L;
    /**
     * These cached copies are the fallback passed to the read helpers, and they only change when a
     * getter or setter runs.
     */
    private double lati, longitude;
    private double accuracy, altitude, bearing, speed;
    private String provider, time;
    private int timeStay;
    /**
     * The table declares parentId DEFAULT -1, so a row inserted without it stores -1.
     */
    private int parentId;

    public LocatDataRecord() {
        super();
    }

    public LocatDataRecord(int id) {
        super(id);
    }

    public LocatDataRecord(Cursor cursor) {
        super(cursor);
    }
    
    // Maps the bearing to one of eight compass direction ids; isOpposite turns it by 180 degrees first
    public int getBearingDirection(boolean isOpposite) {
        // The 180-degree shift is made on a copy, so the bearing field and getBearing keep their
        // value. For example, 200 becomes 380, then 20, which maps to north. Exactly 360 is left
        // as 360 and also maps to north.
        double bearing = this.bearing;
        // Reads the bearing field rather than getBearing, so it sees whatever the last setBearing
        // or getBearing call left there. Records from readList have it set, because copyFromCursor
        // calls getBearing.
        if (isOpposite) {
            bearing += 180;
            // This branch is reached only when the shifted value is still negative, that is for a
            // bearing below -180. For example, -190 becomes -10 and then 350.
            if (bearing < 0) {
                bearing += 360;
            } else if (bearing > 360) {
                bearing -= 360;
            }
        }

        // Upper bounds are inclusive: 22.5 maps to north and 22.6 to north-east. Any unshifted
        // negative value lands in the first branch. Only NaN fails every test and yields 0.
        return bearing <= 22.5 ? BearingIds.bearing_nn
                : (bearing > 22.5 && bearing <= 67.5) ? BearingIds.bearing_ne
                        : (bearing > 67.5 && bearing <= 112.5) ? BearingIds.bearing_ee
                                : (bearing > 112.5 && bearing <= 157.5) ? BearingIds.bearing_es
                                        : (bearing > 157.5 && bearing <= 202.5) ? BearingIds.bearing_ss
                                                : (bearing > 202.5 && bearing <= 247.5) ? BearingIds.bearing_sw
                                                        : (bearing > 247.5 && bearing <= 292.5) ? BearingIds.bearing_ww
                                                                : (bearing > 292.5 && bearing <= 337.5) ? BearingIds.bearing_wn
                                                                        : bearing > 337.5 ? BearingIds.bearing_nn
                                                                                : 0;
    }

    /**
     * Builds a record from the cursor's current row through ListItem's constructor. It then passes
     * each column of this class through its getter and setter, which sets every cached field and
     * its put value.
     */
    public LocatDataRecord copyFromCursor(Cursor c) {
        LocatDataRecord rec = new LocatDataRecord(c);
        rec.setId(rec.getId());
        rec.setTitle(rec.getTitle());
        rec.setSubTitle(rec.getSubTitle());
        rec.setRightTitle(rec.getRightTitle());
        rec.setType(rec.getType());
        rec.setState(rec.getState());
        rec.setRegDate(rec.getRegDate());
        rec.setRegTime(rec.getRegTime());

        rec.setLati(rec.getLati());
        rec.setLongitude(rec.getLongitude());
        rec.setAccuracy(rec.getAccuracy());
        rec.setAltitude(rec.getAltitude());
        rec.setBearing(rec.getBearing());
        rec.setSpeed(rec.getSpeed());
        rec.setProvider(rec.getProvider());
        rec.setTime(rec.getTime());
        rec.setTimeStay(rec.getTimeStay());
        rec.setParentId(rec.getParentId());

        return rec;
    }

    @Override
    public String getTableName() {
        return "locatData";
    }

    @Override
    public String getIdColumn() {
        return "CREATE TABLE [" + getTableName() + "] ( " + "[id] INTEGER PRIMARY KEY, "
                + "[title] TEXT, " + "[subTitle] TEXT, " + "[rightTitle] TEXT, " + "[type] INTEGER, "
                + "[state] INTEGER, " + "[regDate] TEXT, " + "[regTime] TEXT, "
                + "[lati] DOUBLE, "                 //latitude
                + "[longi] DOUBLE, "                //longitude
                + "[accuracy] DOUBLE, "             //accuracy
                + "[altitude] DOUBLE , "            //altitude
                + "[bearing] DOUBLE , "             //bearing
                + "[speed] DOUBLE, "                //speed
                + "[provider] TEXT, "               //source
                + "[time] TEXT, "                   //time
                + "[timeStay] INTEGER, "
                + "[parentId] INTEGER DEFAULT -1)";
    }

    @Override
    public String[] getColumns() {
        return new String[] { "id", "title", "subTitle", "rightTitle", "type", "state", "regDate",
                "regTime", "lati", "longi", "accuracy", "altitude", "bearing", "speed",
                "provider", "time", "timeStay", "parentId" };
    }

    /**
     * Walks rows from the cursor's current position and calls clearCursor on each copy before
     * adding it. The cursor stays open; query closes it.
     */
    public ArrayList<LocatDataRecord> readList(Cursor cursor) {
        ArrayList<LocatDataRecord> reclist = new ArrayList<LocatDataRecord>();
        while (cursor.moveToNext()) {
            LocatDataRecord rec = copyFromCursor(cursor);
            rec.clearCursor();
            reclist.add(rec);
        }
        return reclist;

    }

    /**
     * A null where deletes with no filter, removing every row in locatData; otherwise where's
     * clause and arguments decide.
     */
    public boolean deleteRecord(LocatDataRecord where) {
        return DatabaseUtil.delete(database, getTableName(), where != null ? where.where : null,
                where != null ? where.getWhereArgs() : null);
    }

    /**
     * The new column values are those this instance's setters have put; a null where applies them
     * to every row.
     */
    public boolean updateRecord(LocatDataRecord where) {
        return DatabaseUtil.update(database, getTableName(), values, where != null ? where.where
                : null, where != null ? where.getWhereArgs() : null);
    }

    /**
     * Both where and order may be null, which returns all rows in no specified order.
     */
    public ArrayList<LocatDataRecord> query(LocatDataRecord where, LocatDataRecord order) {
        Cursor c = database.query(getTableName(), getColumns(),
                where != null ? where.where : null, where != null ? where.getWhereArgs() : null,
                null, null, order != null ? order.orderBy : null);

        ArrayList<LocatDataRecord> result = this.readList(c);
        c.close();
        return result;
    }

    /**
     * Inserts the values put by the setters so far.
     */
    public boolean insert() {
        return DatabaseUtil.insert(database, getTableName(), values);
    }

    public long count() {
        return DatabaseUtil.count(database, getTableName());
    }

    public double getLati() {
        lati = this.readDouble("lati", lati);
        return lati;
    }

    public void setLati(double lati) {
        this.lati = lati;
        this.putDouble("lati", lati);
    }

    public double getLongitude() {
        longitude = this.readDouble("longi", longitude);
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
        this.putDouble("longi", longitude);

    }

    public double getAccuracy() {
        accuracy = this.readDouble("accuracy", accuracy);
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
        this.putDouble("accuracy", accuracy);
    }

    public double getAltitude() {
        altitude = this.readDouble("altitude", altitude);
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
        this.putDouble("altitude", altitude);

    }

    public double getBearing() {
        bearing = this.readDouble("bearing", bearing);
        return bearing;
    }

    public void setBearing(double bearing) {
        this.bearing = bearing;
        this.putDouble("bearing", bearing);
    }

    public double getSpeed() {
        speed = this.readDouble("speed", speed);
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
        this.putDouble("speed", speed);

    }

    public String getProvider() {
        provider = this.readString("provider", provider);
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
        this.putString("provider", provider);

    }

    public String getTime() {
        time = this.readString("time", time);
        return time;
    }

    /**
     * Formats epoch milliseconds with DateBase.formatMillis and routes through setTime(String), so
     * the field and the put value both hold the formatted text.
     */
    public void setTime(long timeInMillisec) {
        setTime(DateBase.formatMillis(timeInMillisec));
    }

    public void setTime(String time) {
        this.time = time;
        this.putString("time", time);

    }

    public int getTimeStay() {
        timeStay = this.readInt("timeStay", timeStay);
        return timeStay;
    }

    public void setTimeStay(int timeStay) {
        this.timeStay = timeStay;
        this.putInt("timeStay", timeStay);
    }

    public int getParentId() {
        parentId = this.readInt("parentId", parentId);
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
        this.putInt("parentId", parentId);
    }

    /**
     * Returns false without touching any field when no enabled provider fits the POWER_HIGH
     * criteria, or when that provider has no last fix.
     */
    public boolean loadLastLocation(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

        Criteria criteria = LocationUtils.createCriteria(Criteria.POWER_HIGH);

        // Passing true for enabledOnly limits the choice to providers that are currently enabled.
        String bestProvider = locationManager.getBestProvider(criteria, true);
        if (bestProvider == null) {
            return false;
        }

        // This returns the cached fix without requesting a new reading, so it can be old.
        Location location = locationManager.getLastKnownLocation(bestProvider);
        if (location == null) { 
            return false;
        }

        this.setId(-1);
        this.setLati(location.getLatitude());
        this.setLongitude(location.getLongitude());
        // Location.getTime is UTC epoch milliseconds. It is stored as text formatted by
        // DateBase.formatMillis.
        this.setTime(location.getTime());
        // Accuracy, bearing and speed come back as float and are widened to double.
        this.setAccuracy(location.getAccuracy());
        this.setAltitude(location.getAltitude());
        this.setBearing(location.getBearing());
        this.setSpeed(location.getSpeed());
        return true;
    }
}
