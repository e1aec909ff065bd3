/*
 * Hosts a month grid of CalendarDay cells under a title bar with previous and mode buttons. The
 * constructor inflates the layout, wires the click listeners and creates a CalendarModel whose
 * flag depends on whether the locale language is Korean. Callers fetch a grid from the model
 * through getThis, getLeft or getRightCalendarList and pass it to setCalendarList, which swaps the
 * adapter's items and sets the title from the model's displayed year and month. selectItem stores
 * the chosen day in the model and marks it in the list.
 */
package com.elvoro.view.lib.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvoro.view.lib.LayoutIds;
import com.elvoro.view.lib.StringIds;
import com.elvoro.view.lib.ViewIds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarView extends LinearLayout {
	
	/*
	 * Used to inflate views.
	 */
	private LayoutInflater inflater;

	/*
	 * Listeners for interesting events.
	 */
    OnModeChangeListener rightListener;
    /**
     * These listener fields are package-private so other classes in this package can reach them;
     * each is null until set and can be cleared again.
     */
    OnNavigateListener leftListener;
	OnDayItemClickListener itemListener;
	
	/*
	 * Main data object.
	 */
	private CalendarModel calendarModel;
	
	private LinearLayout rootLayout;
    private GridView gridView;
	
	/*
	 * Grid days.
	 */
	private ArrayList<CalendarDay> calendarList;
		
    private CalendarAdapter adapter;
	private RelativeLayout leftLayout;
	private Button leftButton;
	private RelativeLayout rightLayout;
	private Button rightButton;
	private TextView titleText;
	
    private Context context;
	
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        this.context = context;
        
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent and then added with fill-parent params, so it
        // always fills this view.
        rootLayout = (LinearLayout) inflater.inflate(LayoutIds.calendarview, null);
        this.addView(rootLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        
        initViews();
        setListeners();
        
        String language = context.getResources().getConfiguration().locale.getLanguage();
        
        // Only the exact code "ko" selects the true flag; every other language, and a null
        // language, gets false.
        if (language != null && language.equals("ko")) {
            calendarModel = new CalendarModel(true);
        } else {
            calendarModel = new CalendarModel(false);
        }
        
        calendarList = new ArrayList<CalendarDay>();
        
        // The adapter starts on an empty list; no days show until setCalendarList is called.
        adapter = new CalendarAdapter(this.context, calendarList);
        gridView.setAdapter(adapter);
    }
	
	private void initViews() {
        leftLayout = (RelativeLayout) rootLayout.findViewById(ViewIds.relCalLeft);
        rightLayout = (RelativeLayout) rootLayout.findViewById(ViewIds.relCalRight);
        leftButton = (Button) rootLayout.findViewById(ViewIds.btnCalLeft);
        rightButton = (Button) rootLayout.findViewById(ViewIds.btnCalRight);
        titleText = (TextView) rootLayout.findViewById(ViewIds.textName);
		gridView = (GridView) rootLayout.findViewById(ViewIds.gridCalend);
		
		// The Sunday and Saturday headers each get their own color; the five headers between them
		// share one gray.
		TextView tv  = (TextView) rootLayout.findViewById(ViewIds.textSun);
		tv.setTextColor(0xFFD50100);
		
		tv  = (TextView) rootLayout.findViewById(ViewIds.textMon);
		tv.setTextColor(0xFF585858);
		
		tv  = (TextView) rootLayout.findViewById(ViewIds.textTue);
		tv.setTextColor(0xFF585858);
		
		tv  = (TextView) rootLayout.findViewById(ViewIds.textWeb);
		tv.setTextColor(0xFF585858);
		
		tv  = (TextView) rootLayout.findViewById(ViewIds.textTur);
		tv.setTextColor(0xFF585858);
		
		tv  = (TextView) rootLayout.findViewById(ViewIds.textFri);
		tv.setTextColor(0xFF585858);
		
		tv  = (TextView) rootLayout.findViewById(ViewIds.textSat);
		tv.setTextColor(0xFF1B9FE3);
	}
	
	private void setListeners() {
		// The left button and its surrounding layout share the same listener class. On the right,
		// the button and the layout get two different listener classes.
		leftButton.setOnClickListener(new PrevButtonListener(this));
		leftLayout.setOnClickListener(new PrevButtonListener(this));
		
		rightButton.setOnClickListener(new FirstModeListener(this));
		rightLayout.setOnClickListener(new SecondModeListener(this));
		
		gridView.setOnItemClickListener(new DayItemClickListener(this));
	}
	
	public String getDate(int position) {
		// Returns the first ten characters of the formatted date, which is yyyy-MM-dd for a
		// four-digit year. The position must lie inside the current list.
		return calendarList.get(position).getDateString();
	}
	
	public void clearRightListener() {
		rightListener = null;
	}
	
	public void setCalendarList(ArrayList<CalendarDay> calendarList) {
		this.calendarList = calendarList;
		
		// The title comes from the model's displayed month, not from the list passed in, so the
		// two must match.
		GregorianCalendar calendar = calendarModel.getDisplayYearMonth();
		
		// Calendar months count from 0, so 1 is added; e.g. March gives 2 + 1 = 3.
		titleText.setText(String.valueOf(calendar.get(Calendar.YEAR)) + context.getResources().getString(StringIds.mcu_year) 
		+ " " + String.valueOf(calendar.get(Calendar.MONTH) + 1) + context.getResources().getString(StringIds.mcu_month));
		
		adapter.setDayItems(calendarList);
		adapter.notifyDataSetChanged();
	}
	
	public void clearLeftListener() {
		leftListener = null;
	}
	
	public void selectItem(int position) {
		// position must be within the current list. The model keeps the choice, so grids built
		// later mark it too, and marks it across the whole list.
		CalendarDay item = calendarList.get(position);
		calendarModel.selectedDate = item.getCalendar();
		calendarModel.markSelectedDay(calendarList, item.getCalendar());
		adapter.notifyDataSetChanged();
	}
	
	public void clearItemListener() {
		itemListener = null;
	}
	
	public ArrayList<CalendarDay> getLeftCalendarList() {
		// Returns the model's grid only. The view and the adapter are unchanged until the list
		// goes to setCalendarList.
		return calendarModel.getPreviousMonthGrid();
	}
	
	public ArrayList<CalendarDay> getRightCalendarList() {
		return calendarModel.getNextMonthGrid();
	}
	
	public ArrayList<CalendarDay> getThisCalendarList() {
		return calendarModel.buildMonthGrid();
	}
	
	public void setItemListener(OnDayItemClickListener listener) {
		this.itemListener = listener;
	}
	
	public void setLeftListener(OnNavigateListener listener) {
		this.leftListener = listener;
	}
	
	public void setRightListener(OnModeChangeListener listener) {
		this.rightListener = listener;
	}
}
