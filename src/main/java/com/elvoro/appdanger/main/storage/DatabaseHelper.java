package com.elvoro.appdanger.main.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elvoro.appdanger.model.PackagePermission;
import com.elvoro.appdanger.model.PackageRecord;
import com.elvoro.appdanger.model.PrivatePermission;

import java.util.ArrayList;

//helper class
public class DatabaseHelper extends SQLiteOpenHelper {

    //parent
    final AppDatabase owner;

    //constants
    private static final String DB_NAME = "appDanger.db";
    /**
     * Raising this makes existing installs run onUpgrade instead of onCreate.
     */
    private static final int DB_VERSION = 1;
    

//============== INSTANCE METHODS ===========================

    //constructor
    public DatabaseHelper(AppDatabase database, Context context) {

        // A null cursor factory makes SQLiteOpenHelper use its default cursors.
        super(context, DB_NAME, null, DB_VERSION);
        owner = database;

    }//end constructor

    /**
     * The db isn't opened here, owner obtains connection and exposes for use.
     */
    //create actions
    @Override
    public void onCreate(SQLiteDatabase db) {

        //permissions table
        db.execSQL(new PrivatePermission().getIdColumn());

        //additional statements
        ArrayList<String> insertStatements = new PrivatePermission().buildInsertSqlList();
        // These statements come from PrivatePermission and run right after its table is created,
        // before the package tables.
        for (int i = 0; i < insertStatements.size(); i++) {
            db.execSQL(insertStatements.get(i));
        }

        //packages table
        db.execSQL(new PackageRecord().getIdColumn());

        //package permissions table
        db.execSQL(new PackagePermission().getIdColumn());

    }//end method

    //upgrade actions
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        //drop Permissions
        db.execSQL("DROP TABLE IF EXISTS " + new PrivatePermission().getTableName());

        //drop packages
        db.execSQL("DROP TABLE IF EXISTS " + new PackageRecord().getTableName());

        //drop package permissions
        db.execSQL("DROP TABLE IF EXISTS " + new PackagePermission().getTableName());

        //create them again
        onCreate(db);

    }//end method

}//end class
