/*
 * Serializable marker data. MarkerMapActivity passes id to BitmapDescriptorFactory.fromResource as
 * the marker icon, so id must be a drawable resource id.
 */
package com.elvoro.view.lib.location;

import java.io.Serializable;

public class MapPoint implements Serializable {

	private static final long serialVersionUID = 1787486288528934804L;
	private double latitude;
	private double longitude;
	private String title;
	private int id;
	
	public MapPoint(int id,String title, double latitude, double longitude)
	{
		this.id = id;
		this.title = title;
		this.latitude = latitude;
		this.longitude = longitude;
	}
	
	public double getLatitude() {
		return latitude;
	}
	
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	
	public int getId() {
		return id;
	}
	
	public String getTitle() {
		return title;
	}
}
