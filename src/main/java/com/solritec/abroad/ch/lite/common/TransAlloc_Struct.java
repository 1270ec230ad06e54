/*
 * Values arrive through the constructor and leave through the getters; place_genkey, which has no
 * getter, ties the row to its place.
 */
package com.solritec.abroad.ch.lite.common;

/**
 * One trans_alloc_detl row: a timetable line of one day group (alloc_cd), or with alloc_cd and
 * index_num 0 a note held in reg_time.
 */
public class TransAlloc_Struct {

	int place_genkey;
	int alloc_cd;
	/**
	 * When this and alloc_cd are both 0 the row is the note, so a reader checks this pair before
	 * reading time_gr and time_dtl.
	 */
	int index_num;
	String time_gr;
	String time_dtl;
	String reg_time;

	public TransAlloc_Struct(int place_genkey, int alloc_cd, int index_num, String time_gr, String time_dtl,
			String reg_time) {
		super();
		this.place_genkey = place_genkey;
		this.alloc_cd = alloc_cd;
		this.index_num = index_num;
		this.time_gr = time_gr;
		this.time_dtl = time_dtl;
		this.reg_time = reg_time;
	}

	public int getAlloc_cd() {
		return alloc_cd;
	}
	public int getIndex_num() {
		return index_num;
	}
	public String getTime_gr() {
		return time_gr;
	}
	public String getTime_dtl() {
		return time_dtl;
	}
	public String getReg_time() {
		return reg_time;
	}
}
