/*
 * Binds a list of CalendarDay cells to a grid view. Each cell view is inflated once and then
 * reused. On every bind it receives the day's ring data and day text, a background and text colour
 * chosen from the ring data's highlight flag and the cell's column, and a name label shown only
 * for named days. setDayItems only swaps the backing list, so the grid redraws after BaseAdapter's
 * notifyDataSetChanged is called.
 */
package com.elvoro.view.lib.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvoro.view.lib.LayoutIds;
import com.elvoro.view.lib.ViewIds;

import java.util.ArrayList;

public class CalendarAdapter extends BaseAdapter{

    private Context context;
    private ArrayList<CalendarDay> dayItems;

    public CalendarAdapter(Context context, ArrayList<CalendarDay> days) {
        this.context = context;
        this.dayItems = days;
    }

    /**
     * 요일별 텍스트 컬러 지정
     */
    private int dayColor(int position){

        // position%7 is the column in a seven-wide grid. Column 0 gets one colour, column 6
        // another, and all other columns a third; position 13, for example, falls in column 6. In
        // grids built by CalendarModel each row starts on Sunday, so column 0 is Sunday and column
        // 6 is Saturday.
        return (position%7 == 0) ? 0xffd50100: (position%7 == 6) ? 0xff1b9fe3 : 0xff585858 ;
    }

    public void setDayItems(ArrayList<CalendarDay> dayItems){

        this.dayItems = dayItems;
    }

    @Override
    public int getCount() {
        return dayItems.size();
    }

    @Override
    public Object getItem(int position) {
        return dayItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is a recycled cell, and a new one is inflated only when it is null. Every
        // property below is set again on each call because a reused view still carries the
        // previous day's colours and label visibility.
        View v = convertView;
        if (v == null) {
            v = View.inflate(context, LayoutIds.calendarview_adapter, null);
        }

        RelativeLayout frame = (RelativeLayout) v.findViewById(ViewIds.frameSelect);
        CalendarBackView imgDayMan = (CalendarBackView) v.findViewById(ViewIds.imgDayMan);
        TextView textDay = (TextView) v.findViewById(ViewIds.textDay);
        TextView textName = (TextView) v.findViewById(ViewIds.textName);

        CalendarDay day = dayItems.get(position);

        TimeRingData timeRingData = day.getPieData();
        imgDayMan.setTimeData(timeRingData);
        textDay.setText(day.getDay());

        // 날짜 텍스트 색상 지정
        if (day != null) {

            // Only highlighted ring data gets the column colour on a white background; every other
            // cell gets a fixed grey text on a light grey background.
            if (timeRingData.isHighlighted()) {
                textDay.setTextColor(dayColor(position));
                frame.setBackgroundColor(0xffffffff);
            } else {
                // 해당 항목에 회색 음영을 설정
                frame.setBackgroundColor(0xffeeeeee);
                textDay.setTextColor(0xff888888);
            }

        }

        // A named day always takes the column-0 text colour, overriding the colour set above
        // whatever its column or highlight. The name label is hidden explicitly otherwise, since a
        // recycled view may still be showing one.
        if (day.getType() == CalendarDay.TYPE_NAMED) {
            textDay.setTextColor(dayColor(0));
            textName.setText(day.getName());
            textName.setVisibility(View.VISIBLE);
        } else {
            textName.setVisibility(View.GONE);
        }

        return v;
    }
}
