/*
 * Mutable record of one relation: the constructor fills place_genkey, rel_type_cd, index_num,
 * rel_placekey and reg_time, and every field has a plain getter and setter with no checks.
 */
package com.solritec.abroad.ch.lite.common;

public class TransRelation_Struct {

	int place_genkey;
	int rel_type_cd;
	int index_num;
	int rel_placekey;
	/**
	 * reg_time is kept as an unparsed String; any format or null passes through.
	 */
	String reg_time;
	/**
	 * Latitude and Longitude are not constructor parameters, so they stay 0.0 until their setters
	 * run, which looks the same as a real zero coordinate.
	 */
	double Latitude,Longitude;
	
	
	public double getLatitude() {
		return Latitude;
	}
	public void setLatitude(double latitude) {
		Latitude = latitude;
	}
	public double getLongitude() {
		return Longitude;
	}
	public void setLongitude(double longitude) {
		Longitude = longitude;
	}
	public int getPlace_genkey() {
		return place_genkey;
	}
	public void setPlace_genkey(int place_genkey) {
		this.place_genkey = place_genkey;
	}
	public int getRel_type_cd() {
		return rel_type_cd;
	}
	public void setRel_type_cd(int rel_type_cd) {
		this.rel_type_cd = rel_type_cd;
	}
	public int getIndex_num() {
		return index_num;
	}
	public void setIndex_num(int index_num) {
		this.index_num = index_num;
	}
	public int getRel_placekey() {
		return rel_placekey;
	}
	public void setRel_placekey(int rel_placekey) {
		this.rel_placekey = rel_placekey;
	}
	public String getReg_time() {
		return reg_time;
	}
	public void setReg_time(String reg_time) {
		this.reg_time = reg_time;
	}
	
	
	public TransRelation_Struct(int place_genkey, int rel_type_cd, int index_num, int rel_placekey, String reg_time) {
		super();
		this.place_genkey = place_genkey;
		this.rel_type_cd = rel_type_cd;
		this.index_num = index_num;
		this.rel_placekey = rel_placekey;
		this.reg_time = reg_time;
	}
	
}
