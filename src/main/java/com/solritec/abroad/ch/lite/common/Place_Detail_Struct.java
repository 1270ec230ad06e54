/*
 * Carries one place's route, time, fare and timetable settings from the database to DetailPlace,
 * which picks its sections and wording from these values. Times are in minutes, operating hours
 * are text like 06:30, and the fare values choose which price tables appear and with which
 * columns.
 */
package com.solritec.abroad.ch.lite.common;

/**
 * One place_detl row as the detail screen reads it. The *_yn values are kept as ints: above 0 means
 * yes, and some screens read more than yes or no from them.
 */
public class Place_Detail_Struct {

	int place_genkey;
	int title_type_cd;
	String depart_nm, depart_by, depart_by_detl, arrive_nm;
	/**
	 * With fare_info_package_yn 0, one table covers all prices; above 0, the detail screen gives
	 * each package its own table, starting with Standard fare.
	 */
	int fare_info_yn, fare_info_package_yn;
	int trans_by;
	String trans_by_detl_nm, arrive_detl_nm;
	/**
	 * Meters; 200 and 500 show as 200 ~ 500 m.
	 */
	int distance_from, distance_to;
	/**
	 * Minutes: 120 shows as 2 hour, 45 as 45 minute, and 30 to 75 as 30 minute ~ 1 hour 15 minute.
	 */
	int lead_time_from, lead_time_to;
	int pay_by;
	/**
	 * Minutes too, but a zero part is kept: 120 shows as 2 hour 0 minute.
	 */
	int alloc_time_from, alloc_time_to;
	String oper_time_monfri_from, oper_time_monfri_to;
	String oper_time_sat_from, oper_time_sat_to;
	String oper_time_sun_from, oper_time_sun_to;
	/**
	 * fare_info_col_cd picks the price columns: 2 gives Economy and Superior, and 0 gives a lone
	 * Single column.
	 */
	int alloc_info_yn, oper_time_allsame_cd, fare_info_col_cd;

	public Place_Detail_Struct(int place_genkey, int title_type_cd, String depart_nm, String depart_by,
			String depart_by_detl, String arrive_nm, int fare_info_yn, int fare_info_package_yn,
			int trans_by, String trans_by_detl_nm, String arrive_detl_nm, int distance_from,
			int distance_to, int lead_time_from, int lead_time_to, int pay_by, int alloc_time_from,
			int alloc_time_to, String oper_time_monfri_from, String oper_time_monfri_to,
			String oper_time_sat_from, String oper_time_sat_to, String oper_time_sun_from,
			String oper_time_sun_to, int alloc_info_yn, int oper_time_allsame_cd, int fare_info_col_cd) {
		super();
		this.place_genkey = place_genkey;
		this.title_type_cd = title_type_cd;
		this.depart_nm = depart_nm;
		this.depart_by = depart_by;
		this.depart_by_detl = depart_by_detl;
		this.arrive_nm = arrive_nm;
		this.fare_info_yn = fare_info_yn;
		this.fare_info_package_yn = fare_info_package_yn;
		this.trans_by = trans_by;
		this.trans_by_detl_nm = trans_by_detl_nm;
		this.arrive_detl_nm = arrive_detl_nm;
		this.distance_from = distance_from;
		this.distance_to = distance_to;
		this.lead_time_from = lead_time_from;
		this.lead_time_to = lead_time_to;
		this.pay_by = pay_by;
		this.alloc_time_from = alloc_time_from;
		this.alloc_time_to = alloc_time_to;
		this.oper_time_monfri_from = oper_time_monfri_from;
		this.oper_time_monfri_to = oper_time_monfri_to;
		this.oper_time_sat_from = oper_time_sat_from;
		this.oper_time_sat_to = oper_time_sat_to;
		this.oper_time_sun_from = oper_time_sun_from;
		this.oper_time_sun_to = oper_time_sun_to;
		this.alloc_info_yn = alloc_info_yn;
		this.oper_time_allsame_cd = oper_time_allsame_cd;
		this.fare_info_col_cd = fare_info_col_cd;
	}

	public String getArrive_nm() {
		return arrive_nm;
	}
	/**
	 * This and getFare_info_yn return the same int. A fare_info_yn of 2 gives a per-transport
	 * table headed by the transport's name.
	 */
	public int isFare_info_yn() {
		return fare_info_yn;
	}
	public int getFare_info_yn() {
		return fare_info_yn;
	}
	public int isFare_info_package_yn() {
		return fare_info_package_yn;
	}
	public int getTrans_by() {
		return trans_by;
	}
	public int getDistance_from() {
		return distance_from;
	}
	public int getDistance_to() {
		return distance_to;
	}
	public int getLead_time_from() {
		return lead_time_from;
	}
	public int getLead_time_to() {
		return lead_time_to;
	}
	public int getPay_by() {
		return pay_by;
	}
	public int getAlloc_time_from() {
		return alloc_time_from;
	}
	public int getAlloc_time_to() {
		return alloc_time_to;
	}
	public String getOper_time_monfri_from() {
		return oper_time_monfri_from;
	}
	public String getOper_time_monfri_to() {
		return oper_time_monfri_to;
	}
	public String getOper_time_sat_from() {
		return oper_time_sat_from;
	}
	public String getOper_time_sat_to() {
		return oper_time_sat_to;
	}
	public String getOper_time_sun_from() {
		return oper_time_sun_from;
	}
	public String getOper_time_sun_to() {
		return oper_time_sun_to;
	}
	public int isAlloc_info_yn() {
		return alloc_info_yn;
	}
	public int getOper_time_allsame_cd() {
		return oper_time_allsame_cd;
	}
	public int getFare_info_col_cd() {
		return fare_info_col_cd;
	}
}
