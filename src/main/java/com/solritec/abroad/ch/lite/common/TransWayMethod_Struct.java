/*
 * Mutable holder keyed by place_genkey and index_num for three strings, way_text, way_img and
 * reg_time; the constructor sets every field and the accessors pass values through unchecked.
 */
package com.solritec.abroad.ch.lite.common;

public class TransWayMethod_Struct {

	int place_genkey;
	int index_num;
	String way_text,way_img, reg_time;
	
	
	public TransWayMethod_Struct(int place_genkey, int index_num, String way_text, String way_img, String reg_time) {
		super();
		this.place_genkey = place_genkey;
		this.index_num = index_num;
		this.way_text = way_text;
		this.way_img = way_img;
		this.reg_time = reg_time;
	}
	public int getPlace_genkey() {
		return place_genkey;
	}
	public void setPlace_genkey(int place_genkey) {
		this.place_genkey = place_genkey;
	}
	public int getIndex_num() {
		return index_num;
	}
	public void setIndex_num(int index_num) {
		this.index_num = index_num;
	}
	public String getWay_text() {
		return way_text;
	}
	public void setWay_text(String way_text) {
		this.way_text = way_text;
	}
	/**
	 * The way_img field is reached through getWayt_img and setWayt_img, so code looking accessors
	 * up by field name must use that spelling.
	 */
	public String getWayt_img() {
		return way_img;
	}
	public void setWayt_img(String wayt_img) {
		this.way_img = wayt_img;
	}
	public String getReg_time() {
		return reg_time;
	}
	public void setReg_time(String reg_time) {
		this.reg_time = reg_time;
	}
	
	
}
