/*
 * Row model whose setters store each column value in a field and also pass it through the
 * inherited put methods. The constructor's mode decides whether such a call fills ContentValues,
 * adds a where condition, or extends order-by or group-by. Getters prefer the bound cursor: when
 * one is set, each read replaces the field with the value from the cursor's current row.
 */
package com.elvoro.database.model;

import android.database.Cursor;

public abstract class ListItem extends SqlQueryBuilder {

    private static final long serialVersionUID = 2414280478177128677L;

    // 데이터베이스 컬럼에 기록된 값을 저장하는 연결필드들
    protected int id;
    protected String title;
    protected String subTitle;
    protected String rightTitle;
    protected int type;
    protected int state;
    protected String regDate;
    protected String regTime; // 시,분,초

    public ListItem(){}

    /**
     * mode is one of the MODE_ constants of SqlQueryBuilder; in MODE_WHERE each setter call
     * appends one more condition, so calling the same setter twice adds two conditions.
     */
    public ListItem(int mode) {
        super(mode);
    }
    public ListItem(Cursor c) {
		super(c);
	}
    public ListItem(Cursor c, boolean enabledContentMode) {
        super(c, enabledContentMode);
    }


    /**
     * The key passed to put is used as the column name, so it must match the table's column
     * exactly.
     */
    public void setTitle(String title) {
        this.title = title;
        putString("title", title);
    }
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        putString("subTitle", subTitle);
    }

    public void setId(int id){
        this.id = id;
        putInt("id", id);
    }
    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
        putString("rightTitle", rightTitle);
    }
    public void setRegDate(String regDate) {
        this.regDate = regDate;
        putString("regDate", regDate);
    }
    public void setState(int state) {
        this.state = state;
        putInt("state", state);
    }
    public void setType(int type) {
        this.type = type;
        putInt("type", type);
    }

    public void setRegTime(String regTime){
        this.regTime = regTime;
        putString("regTime", regTime);
    }

    /**
     * readers
     * */
    public int getId(){
        // When a cursor is bound the cursor value wins, and the field serves only as the fallback
        // when there is no cursor.
        this.id = readInt("id", this.id);
        return this.id;
    }
    public String getTitle(){
        this.title = readString("title", this.title);
        return this.title;
    }
    public String getSubTitle(){
        this.subTitle = readString("subTitle", this.subTitle);
        return this.subTitle;
    }
    public String getRightTitle() {
        this.rightTitle = readString("rightTitle", this.rightTitle);
        return this.rightTitle;
    }
    public int getType() {
        this.type = readInt("type", this.type);
        return this.type;
    }
    public int getState() {
        this.state = readInt("state", this.state);
        return this.state;
    }
    public String getRegDate() {
        this.regDate = readString("regDate", this.regDate);
        return this.regDate;
    }

    public String getRegTime(){
        this.regTime = readString("regTime", this.regTime);
        return this.regTime;
    }
}
