/*
 * Lets the user pick a place on a map by search text or by tapping, while subclasses supply
 * content setup, geocoding, reverse geocoding and saving. onCreate runs initContent, then
 * initSearch to fetch and configure googleMap, then fills the search box from entityName. A search
 * stores the result's coordinates and address lines, then onRefresh redraws the single marker. A
 * tap moves the marker and reverse-geocodes the point. The save item passes the stored values to
 * onSave in edit mode, or to onSaveWithAddress together with the search keyword otherwise.
 */
package com.elvoro.view.lib.location;

import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnMapClickListener;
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

public abstract class LocationSearchActivity extends DualPanelActivity implements OnMapClickListener{
 
	private GoogleMap googleMap;
	private Marker marker;
	private String address;
	private double latitude,longitude;
	/**
	 * Camera zoom used by onRefresh; a successful search resets it to 18.
	 */
	private int zoom = 18;
	private String searchText = "";
	private int searchAttempt;
	/**
	 * Only ever set to true, so after the first search onRefresh keeps the search address and
	 * shows the marker for the rest of the activity's life.
	 */
	private boolean hasSearched;
	/**
	 * Set only by setInitialLocation; it picks onSave over onSaveWithAddress and keeps the marker
	 * visible.
	 */
	private boolean editMode;

    private String entityName;

    public static int REQUEST_CODE_LOCATION = 1239900;
    
    public static String KEY_TYPE = "type";
    public static String KEY_CRUD = "crud";
    public static String KEY_ENTITY = "entity";
    public static String KEY_TITLE = "title";
    public static int CRUD_READ = 0;
    public static int CRUD_CREATE = 2;
    public static int CRUD_UPDATE = 1;
    public static int CRUD_DELETE = 3;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	// state is not saved
    }
    
	@Override
	public ArrayList<TopBarItem> prepareItems(ArrayList<TopBarItem> items) {		
		items.add(new TopBarItem(DrawableIds.mcu_top_save,resolveString(StringIds.mcu_menu_save)));
		return super.prepareItems(items);
	}


	@Override
	public void onItemClick(int itemNo) {
		// Until initSearch has obtained a map there is no zoom to read, so every click is ignored.
		if(googleMap==null)
			return;
			
		// Only item 0 triggers saving; other items do nothing here.
		if(itemNo==0){
			
			if(editMode)
				onSave(entityName,address,latitude,longitude,(int)googleMap.getCameraPosition().zoom);
			else{
				// A point at exactly 0,0 counts as unset, so the device location is used if known;
				// if it is null, the zeros are saved.
				if(latitude==0 && longitude==0){
					Location loc = googleMap.getMyLocation();
					if(loc!=null){
						latitude = loc.getLatitude();
						longitude = loc.getLongitude();
					}
				} 				
				onSaveWithAddress(entityName,searchText,address,latitude,longitude,(int)googleMap.getCameraPosition().zoom);
			}
		}			
	}
	

	public abstract void onSave(String name, String address, double latitude, double longitude, int zoom);
	public abstract void onSaveWithAddress(String name, String keyword, String address, double latitude, double longitude, int zoom);	
	public abstract String reverseGeocode(double currentLatitude,double currentLongitude);	
	public abstract Address geocode(String address,int searchAttempt);
	
	@Override
	public void onMapClick(LatLng point) {
		
		if (googleMap==null || point==null)
    	{
    		return;
    	}
		
		latitude = point.latitude;
		longitude = point.longitude;
		
		// The current camera zoom is kept while centering on the tapped point, unlike onRefresh,
		// which uses the zoom field.
		int zoom = (int)googleMap.getCameraPosition().zoom;
		googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude,longitude), zoom )); 
    	
    	address = reverseGeocode(latitude,longitude);    	

		// Before the first onRefresh there is no marker, so a tap only moves the camera and
		// updates the stored coordinates and address.
		if (marker!=null)
		{
			marker.setVisible(true);
			googleMap.setMyLocationEnabled(false);
			marker.setPosition(point);
			marker.setSnippet(address);
			marker.showInfoWindow();
		}
		
	}
	
	@Override
	public void onSearchSubmit(String searchText) {
		
		if(searchText==null || searchText.length()==0)
			return;
		
		// Submitting the same text again raises searchAttempt, so geocode receives 0, 1, 2 and so
		// on for repeats of one query; new text resets it to 0.
		if(searchText.equals(this.searchText))
			searchAttempt++;
		else
			searchAttempt=0;
		
		this.searchText = searchText;
		hasSearched = true;
		
		Address addr = geocode(searchText,searchAttempt);
		
		if(addr!=null){
			 
			latitude =addr.getLatitude();
	    	longitude =addr.getLongitude();
	    	
	    	// Up to three address lines are joined with newlines to form the marker snippet.
	    	if(addr.getAddressLine(0)!=null)
	    		address = addr.getAddressLine(0);
	    	
	    	if(addr.getAddressLine(1)!=null)
	    		address += "\n" + addr.getAddressLine(1);
	    	
	    	if(addr.getAddressLine(2)!=null)
	    		address += "\n" + addr.getAddressLine(2);
	    	
	    	// A found place is always shown at zoom 18, whatever setInitialLocation set.
	    	zoom = 18;
	    	onRefresh();
		}else{
			
			// A null geocode result leaves the coordinates, address and marker unchanged.
			Toast.makeText(this, this.getResources().getString(StringIds.location_no_more_loc), Toast.LENGTH_SHORT).show();
		}
		
	}
	
	/**
	 * onCreate reads entityName after initContent, so this must run by then for the search box to
	 * be filled.
	 */
	public void setInitialLocation(boolean editMode, String name, double latitude, double longitude, int zoomLevel)
	{
		this.editMode = editMode;
		// name is used as the initial search text
		this.entityName = name;

		this.latitude = latitude; 
		this.longitude = longitude; 
		this.zoom = zoomLevel;
		
	}
		
	public abstract boolean initContent();
	
    
    public void initSearch() {
    	
    	// Runs only while googleMap is null. Any exception while fetching or configuring the map
    	// is swallowed, so googleMap may stay null and the map handlers return early.
    	if(googleMap==null){
    		 
    		try{
	    		googleMap = ((SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(ViewIds.googleMap)).c();
				googleMap.getUiSettings().setZoomControlsEnabled(true);
				googleMap.setMyLocationEnabled(false);
				googleMap.setOnMapClickListener(this);
				
    		}catch(Exception e){}    		
    	}
    }
    
    
	@Override
	public void onRefresh() {
    
		if(googleMap==null)
			return;
		
		// Only one marker exists at a time; the old one is removed before the new one is added.
		if(marker!=null) 
			marker.remove();
    	
    	// A search keeps the address built from its own result.
    	if(!hasSearched)
    		address = reverseGeocode(latitude,longitude);
    	
    	marker =
				googleMap.addMarker(new MarkerOptions() 
		        .position(new LatLng(latitude,longitude))
		        .title(getResources().getString(StringIds.location_info))
		        .snippet(address)
				.anchor(0.5f,0.5f)
		        .icon(BitmapDescriptorFactory.fromResource(DrawableIds.btn_location)));
    	marker.showInfoWindow(); 
    	 
    	// Edit mode and search results show the marker and turn off the my-location layer;
    	// otherwise the marker is hidden and the my-location layer is turned on.
    	if(editMode)
    	{
    		marker.setVisible(true);
    		googleMap.setMyLocationEnabled(false);
		}
    	else if(hasSearched)
    	{
    		zoom = 18;
    		marker.showInfoWindow();
    		marker.setVisible(true);
    		googleMap.setMyLocationEnabled(false);
        	
    	}
		else
		{
    		marker.setVisible(false);
    		googleMap.setMyLocationEnabled(true);
		}
    	
    	googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude,longitude), zoom )); 
    		   
    	
	}	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // A false result from initContent only shows the notice; setup continues anyway.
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
        setSearchHint(resolveString(StringIds.mcu_location_search_hint));
    	setSearchText(entityName);
    }
}
