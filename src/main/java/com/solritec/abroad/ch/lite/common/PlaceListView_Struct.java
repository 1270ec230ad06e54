/*
 * Built once per listed place and read through its getters. The adapter uses name and distance,
 * while the key, country and coordinates ride along for the screen opened on a tap.
 */
package com.solritec.abroad.ch.lite.common;

/**
 * One row of the place list: the place_detl values it shows and hands on, with its distance label
 * and its distance in whole meters.
 */
public class PlaceListView_Struct {

	int place_genkey;
	String cntry_cd;
	String place_cd;
	String name;
	String place_img_path;
	String place_thumbimg_path;
	String place_memo;
	/**
	 * A ready-made label: empty when there is no location fix, else like 555.0 m or 2.8 km.
	 */
	String distance;
	double Latitude, Longitude;
	/**
	 * The numeric twin of the label: 2780.3 m shows as 2.8 km but is held here as 2780.
	 */
	long dis;

	public PlaceListView_Struct(int place_genkey, String cntry_cd, String place_cd, String name,
			String place_img_path, String place_thumbimg_path, String place_memo, String distance,
			double latitude, double longitude, long dis) {
		super();
		this.place_genkey = place_genkey;
		this.cntry_cd = cntry_cd;
		this.place_cd = place_cd;
		this.name = name;
		this.place_img_path = place_img_path;
		this.place_thumbimg_path = place_thumbimg_path;
		this.place_memo = place_memo;
		this.distance = distance;
		Latitude = latitude;
		Longitude = longitude;
		this.dis = dis;
	}

	public int getPlace_genkey() {
		return place_genkey;
	}
	public String getCntry_cd() {
		return cntry_cd;
	}
	public String getName() {
		return name;
	}
	public String getDistance() {
		return distance;
	}
	public double getLatitude() {
		return Latitude;
	}
	public double getLongitude() {
		return Longitude;
	}
	public long getDis() {
		return dis;
	}
}
