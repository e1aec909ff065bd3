package com.elvoro.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 데이터베이스 유틸리티 (안드로이드 표준 API 기반)
 *
 * <p><b>주요 기능:</b></p>
 * <ul>
 *   <li>안전한 컬럼 접근 (getColumnIndex 사용)</li>
 *   <li>ContentProvider 쿼리 지원</li>
 *   <li>배치 작업 지원 (insertAll, updateAll)</li>
 *   <li>디버깅 지원 (logCursor)</li>
 * </ul>
 *
 * <p><b>사용 예시:</b></p>
 * <pre>
 * // 조회
 * Cursor cursor = db.rawQuery("SELECT * FROM users", null);
 * String name = DatabaseUtil.getString(cursor, "name");
 *
 * // 삽입
 * ContentValues values = new ContentValues();
 * values.put("name", "value");
 * DatabaseUtil.insert(db, "users", values);
 *
 * // 배치 삽입
 * DatabaseUtil.insertAll(db, "users", valuesList);
 * </pre>
 */
public final class DatabaseUtil {

    // ==================== Cursor 안전한 컬럼 접근 ====================

    /**
     * 키에 해당하는 컬럼이 존재하지 않을 경우 exception 발생으로
     * 에러 상황을 예방하기 위해 getColumnIndex로 확인 후 getInt 수행
     * @param cursor - Cursor
     * @param key    - 컬럼명
     * @return 해당 컬럼 없으면 0
     */
    public static int getInt(Cursor cursor, String key) {
        // A missing column returns 0, which cannot be told apart from a stored 0.
        if (cursor.getColumnIndex(key) >= 0)
            return cursor.getInt(cursor.getColumnIndex(key));
        else
            return 0;
    }

    public static String getString(Cursor cursor, String key) {
        // A missing column returns ""; cursorToMaps treats "" and null alike.
        if (cursor.getColumnIndex(key) >= 0)
            return cursor.getString(cursor.getColumnIndex(key));
        else
            return "";
    }

    public static String getColumnNameOf(Cursor cursor, String key) {
        int columnIndex = cursor.getColumnIndex(key);
        if (columnIndex >= 0)
            return cursor.getColumnName(columnIndex);
        else
            return "";
    }

    // ==================== Cursor 유틸리티 ====================

    /**
     * 컬럼명에 해당하는 byte[] 값 반환
     *
     * @param cursor 대상 Cursor
     * @param key    컬럼명
     * @return 없을 경우 null
     */
    public static byte[] getBlob(Cursor cursor, String key) {
        // A missing column returns null instead of throwing.
        if (cursor.getColumnIndex(key) >= 0)
            return cursor.getBlob(cursor.getColumnIndex(key));
        else
            return null;
    }

    public static long getLong(Cursor cursor, String key) {
        if (cursor.getColumnIndex(key) >= 0)
            return cursor.getLong(cursor.getColumnIndex(key));
        else
            return 0;
    }

    public static double getDouble(Cursor cursor, String key) {
        if (cursor.getColumnIndex(key) >= 0)
            return cursor.getDouble(cursor.getColumnIndex(key));
        else
            return 0;
    }

    // ==================== ContentProvider 쿼리 ====================

    /**
     * ContentProvider를 통한 쿼리 실행
     *
     * @param context       Context
     * @param uri           대상 URI
     * @param projection    선택할 컬럼
     * @param selection     WHERE 조건
     * @param selectionArgs WHERE 조건 인자
     * @param sortOrder     정렬 순서
     * @return Cursor
     * @example cursor = DatabaseUtil.query(context, URI, projection, selection,
     * selectionArgs, null)
     */
    public static Cursor query(Context context, Uri uri, String[] projection,
                                    String selection, String[] selectionArgs, String sortOrder) {
        // ContentResolver.query may return null. Callers must check for it and close the cursor
        // they receive.
        return context.getContentResolver().query(uri,
                projection, selection, selectionArgs, sortOrder);
    }

    /**
     * 해당 Cursor의 컬럼을 key = value 형태의 HashMap으로 변환하여
     * ArrayList로 반환
     *
     * @param key      컬럼명 배열
     * @param cursor   변환할 Cursor
     * @return key = value 형태의 HashMap
     */
    public static ArrayList<HashMap<String, String>> cursorToMaps(
            String[] key, Cursor cursor) {
        // Reads from the cursor's current position onward, then closes it, so the cursor cannot be
        // reused.
        ArrayList<HashMap<String, String>> maps = new ArrayList<HashMap<String, String>>();

        while (cursor.moveToNext()) {
            HashMap<String, String> map = new HashMap<String, String>();
            for (int i = 0; i < key.length; i++) {
                String value = getString(cursor, key[i]);

                // Empty or null values are left out, so a row's map may lack some keys.
                if (value != null && value.length() != 0) {
                    map.put(key[i], value);
                }
            }

            // Rows whose values are all empty are dropped, so list positions need not match cursor
            // rows.
            if (!map.isEmpty()) {
                maps.add(map);
            }
        }
        cursor.close();

        return maps;
    }

    // ==================== 디버깅 ====================

    /**
     * Cursor 데이터를 Logcat에 출력 (디버깅용)
     *
     * <p><b>주의:</b> 커서 위치를 이동시키므로 사용 후 다시 쿼리 필요</p>
     *
     * @param cursor 출력할 Cursor
     */
    public static void logCursor(Cursor cursor) {
        String result;
        // Consumes the cursor from its current position and leaves it after the last row without
        // closing it. A column whose getString fails is left out of the line.
        while (cursor.moveToNext()) {
            result = "";
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                try {
                    result += cursor.getColumnName(i) + ": "
                            + cursor.getString(i) + "\n";
                } catch (Exception ee) {
                }
            }
            Log.e("DatabaseUtil", result);
        }
    }

    /**
     * Cursor 데이터를 Logcat에 출력 (최대 개수 제한)
     *
     * @param cursor 출력할 Cursor
     * @param maxNumber  최대 출력 개수
     */
    public static void logCursorLimited(Cursor cursor, int maxNumber) {
        String result;
        int count = 0;
        // moveToNext runs before the count check, so the cursor advances one row past the last row
        // logged. A maxNumber of 0 or less logs nothing but still moves once.
        while (cursor.moveToNext() && count < maxNumber) {
            count++;
            result = "";
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                try {
                    result += cursor.getColumnName(i) + ": "
                            + cursor.getString(i) + "\n";
                } catch (Exception ee) {
                }
            }
            Log.e("DatabaseUtil", result);
        }
    }

    // ==================== 테이블 작업 ====================

    /**
     * 테이블의 모든 행 삭제
     *
     * @param db    SQLiteDatabase
     * @param table 테이블명
     * @return 성공 여부
     */
    public static boolean deleteAllRows(SQLiteDatabase db, String table) {
        try {
            db.beginTransaction();
            // A null whereClause deletes every row. The method returns true even when the table
            // was already empty.
            db.delete(table, null, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            return false;
        } finally {
            if (db != null) {
                db.endTransaction();
            }
        }
        return true;
    }

    // ==================== 단일 작업 ====================

    /**
     * 단일 행 삽입
     *
     * @param db     SQLiteDatabase
     * @param table  테이블명
     * @param values 삽입할 값 (ContentValues)
     * @return 성공 여부
     */
    public static boolean insert(SQLiteDatabase db, String table, ContentValues values) {
        long result = db.insert(table, null, values);
        // SQLiteDatabase.insert returns -1 on failure.
        return result != -1;
    }

    /**
     * 단일 행 업데이트
     *
     * @param db          SQLiteDatabase
     * @param table       테이블명
     * @param values      업데이트할 값 (ContentValues)
     * @param whereClause WHERE 조건
     * @param whereArgs   WHERE 조건 인자
     * @return 성공 여부
     */
    public static boolean update(SQLiteDatabase db, String table, ContentValues values,
                                 String whereClause, String[] whereArgs) {
        int result = db.update(table, values, whereClause, whereArgs);
        // Returns false when no row matched, as well as on error; more than one row can be
        // updated.
        return result > 0;
    }

    /**
     * 단일 행 삭제
     *
     * @param db          SQLiteDatabase
     * @param table       테이블명
     * @param whereClause WHERE 조건
     * @param whereArgs   WHERE 조건 인자
     * @return 성공 여부
     */
    public static boolean delete(SQLiteDatabase db, String table,
                                 String whereClause, String[] whereArgs) {
        int result = db.delete(table, whereClause, whereArgs);
        // Returns false when no row matched; every matching row is deleted.
        return result > 0;
    }

    // ==================== 배치 작업 ====================

    /**
     * 여러 행 삽입 (트랜잭션)
     *
     * @param db        SQLiteDatabase
     * @param table     테이블명
     * @param valuesList 삽입할 값 목록
     * @return 성공 여부
     */
    public static boolean insertAll(SQLiteDatabase db, String table,
                                    ArrayList<ContentValues> valuesList) {
        try {
            db.beginTransaction();
            // insert reports a failing row as -1 rather than throwing; that value is not checked
            // here, so it does not stop the loop or undo the batch.
            for (int i = 0; i < valuesList.size(); i++) {
                db.insert(table, null, valuesList.get(i));
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (db != null) {
                db.endTransaction();
            }
        }
        return true;
    }

    /**
     * 문자열 ContentValues 여러 행 업데이트 (트랜잭션)
     *
     * @param db           SQLiteDatabase
     * @param table        테이블명
     * @param valuesList   업데이트할 값 목록
     * @param whereClause  WHERE 조건 배열 (columnName=? 또는 columnName=? AND columnName2=?)
     * @param whereArgs    WHERE 조건 인자 (없으면 null)
     * @return 성공 여부
     */
    public static boolean updateAll(SQLiteDatabase db, String table,
                                    ArrayList<ContentValues> valuesList, ArrayList<String> whereClause,
                                    ArrayList<String[]> whereArgs) {
        try {
            db.beginTransaction();
            // whereClause, and whereArgs when given, are read at the same index as valuesList. A
            // shorter list throws, which is caught: the batch rolls back and false is returned.
            for (int i = 0; i < valuesList.size(); i++) {
                // A null whereArgs means no arguments for every row. An update that matches zero
                // rows still counts as success.
                if (whereArgs == null) {
                    db.update(table, valuesList.get(i), whereClause.get(i), null);
                } else {
                    db.update(table, valuesList.get(i), whereClause.get(i), whereArgs.get(i));
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (db != null) {
                db.endTransaction();
            }
        }
        return true;
    }

    /**
     * 테이블의 전체 행 개수 반환
     *
     * @param db    SQLiteDatabase
     * @param table 테이블명
     * @return 전체 행 개수
     */
    public static int count(SQLiteDatabase db, String table) {
        // Reads the aliased rowCount column from the single result row; an empty table gives 0.
        Cursor cursor = db.query(table, new String[]{"count(*) as rowCount"},
                null, null, null, null, null);

        int count = 0;
        while (cursor.moveToNext()) {
            count = getInt(cursor, "rowCount");
        }
        cursor.close();
        return count;
    }

    // ==================== 유틸리티 ====================

    /**
     * 단일 행 삽입 후 삽입된 행의 ID 반환
     *
     * @param db     SQLiteDatabase
     * @param table  테이블명
     * @param values 삽입할 값
     * @return 삽입된 행의 ID (실패 시 -1)
     */
    public static long insertRow(SQLiteDatabase db, String table, ContentValues values) {
        return db.insert(table, null, values);
    }

    /**
     * 여러 행 삽입 및 ID 반환 (트랜잭션)
     *
     * @param db        SQLiteDatabase
     * @param table     테이블명
     * @param valuesList 삽입할 값 목록
     * @return 삽입된 행의 ID 목록
     */
    public static ArrayList<Long> insertAllGetIds(SQLiteDatabase db, String table,
                                                  ArrayList<ContentValues> valuesList) {
        ArrayList<Long> idList = new ArrayList<Long>();
        try {
            db.beginTransaction();
            for (int i = 0; i < valuesList.size(); i++) {
                // A failed row is stored as -1 at its own index, so ids stay aligned with
                // valuesList.
                long id = db.insert(table, null, valuesList.get(i));
                idList.add(id);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // The transaction rolls back, so none of the ids collected so far stands.
            e.printStackTrace();
            idList.clear();
        } finally {
            if (db != null) {
                db.endTransaction();
            }
        }
        return idList;
    }
}
