/*
 * Shows a list of MapPoint markers and steps through them with Next and Prev items. onDataLoaded
 * asks the subclass for the points and selects the last one. onRefresh clears the map, adds one
 * marker per point in the same order and centers on the selected point. markers and points stay
 * index-aligned, so selectedIndex addresses both. Marker taps and the step items update
 * selectedIndex, and focusSelected moves the camera there.
 */
package com.elvoro.view.lib.location;

import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnMapClickListener;
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.elvoro.view.lib.DrawableIds;
import com.elvoro.view.lib.StringIds;
import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.dialog.MessageDialog;
import com.elvoro.view.lib.topbar.DualPanelActivity;
import com.elvoro.view.lib.topbar.TopBarItem;

import java.util.ArrayList;

public abstract class MarkerMapActivity  extends DualPanelActivity implements OnMarkerClickListener, OnMapClickListener{

	private GoogleMap googleMap;
	private int zoomLevel = 13;
	private ArrayList<Marker> markers;
	private ArrayList<MapPoint> points;
	/**
	 * Stays -1 until onDataLoaded, which sets it to points.size()-1; that is still -1 for an empty
	 * list.
	 */
	private int selectedIndex = -1;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	// state is not saved
    }

    /**
     * When backward is true the index moves down and wraps from 0 to the last; otherwise it moves
     * up and wraps from the last to 0. With 3 markers, backward from 0 gives 2.
     */
    private void stepSelectedIndex(boolean backward) {
    	
    	// Does nothing until onRefresh has filled markers.
    	if(markers!=null && !markers.isEmpty()){
    		
    		if(backward){
    			
    			if(selectedIndex == 0)
    				selectedIndex = markers.size()-1;
    			else
    				selectedIndex--;
    		}else{ 				
	    		if(selectedIndex == (markers.size()-1))
	    			selectedIndex = 0;
	    		else
	    			selectedIndex++;
    		}
    		markers.get(selectedIndex).showInfoWindow();
    	}
    }

	@Override
	public ArrayList<TopBarItem> prepareItems(ArrayList<TopBarItem> items) {
		
		// onItemClick treats item 0 as forward and item 1 as backward.
		items.add(new TopBarItem(DrawableIds.img_arrow_right,"Next"));
		items.add(new TopBarItem(DrawableIds.img_arrow_left,"Prev"));
		return super.prepareItems(items);
	}

	@Override
	public void onItemClick(int itemNo) {
		if(itemNo==0 ){
			stepSelectedIndex(false);
			focusSelected();
		}else  if(itemNo==1){
			stepSelectedIndex(true);
			focusSelected();
		}
			
	}


	@Override
	public void onMapClick(LatLng point) {
		
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		selectMarker(marker);		
		// Returning false lets the map also apply its default marker-click behaviour.
		return false;
	}
	
	public abstract boolean initContent();
	
	public abstract ArrayList<MapPoint> loadPoints(ArrayList<MapPoint> points);

	private void selectMarker(Marker marker){
		
		// A marker not found in the list leaves selectedIndex unchanged.
		for(int i=0; i<markers.size();i++){
			if(markers.get(i).equals(marker)){
				selectedIndex = i;
				break;
			}
		}	
	}
	
	private void focusSelected(){
		
		if(markers==null || markers.isEmpty())
			return;
		// The position is read from points rather than from the marker, relying on the two lists
		// sharing indices.
		LatLng point = new LatLng(points.get(selectedIndex).getLatitude(),points.get(selectedIndex).getLongitude());
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(point));
        markers.get(selectedIndex).showInfoWindow();		
	}

	public void initSearch() {
    	
    	if(googleMap==null){
    		 
    		try{
	    		googleMap = ((SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(ViewIds.googleMap)).c();
				googleMap.getUiSettings().setZoomControlsEnabled(true);
				googleMap.setMyLocationEnabled(false);
				googleMap.setOnMapClickListener(this);
				googleMap.setOnMarkerClickListener(this);
				
    		}catch(Exception e){}    		
    	}
    }

    @Override
	public void onDataLoaded()
	{		
		// loadPoints may fill and return the given list or return another one. A null result
		// leaves markers and selectedIndex untouched, and onRefresh then does nothing.
		points = new ArrayList<MapPoint>();
		points = loadPoints(points);		

		if(points==null)
			return;
		
		selectedIndex = points.size()-1;
		markers = new ArrayList<Marker>();
		
	}
	
	@Override
	public void onRefresh() {
	
		if(points==null || googleMap==null)
			return;
		
		googleMap.clear();
		
		// The list is emptied in place because clear above has already removed the old markers
		// from the map.
		markers.removeAll(markers);
		
		for(int i=0; i<points.size(); i++){
			
			Marker marker =
					googleMap.addMarker(
							   new MarkerOptions() 
							   .position(new LatLng(points.get(i).getLatitude(),points.get(i).getLongitude()))
							   .title(points.get(i).getTitle())
							   .icon(BitmapDescriptorFactory.fromResource(points.get(i).getId())));
			marker.showInfoWindow();				
			markers.add(marker);			
		}
		
		// The zoomed move sets zoomLevel 13; focusSelected then recenters without changing the
		// zoom.
		if(points.size()!=0)
    	{
			LatLng currentLocation = new LatLng(points.get(selectedIndex).getLatitude(),points.get(selectedIndex).getLongitude());
			googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation,zoomLevel));
			focusSelected();
    	} 

	}	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // A false result from initContent only shows the notice; initSearch still runs.
        if(!initContent())
        {
            new MessageDialog().showMessage(
                    this, 
                    getResources().getString(StringIds.mcu_notification),
                    getResources().getString(StringIds.location_setting), 
                    getResources().getString(StringIds.mcu_ok)
                    );
        }
        initSearch();
    }
}
