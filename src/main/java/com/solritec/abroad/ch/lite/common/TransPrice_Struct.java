/*
 * Keyed by place_genkey. DetailPlaceTest shows an inserted package becoming its own table after
 * the packages already there.
 */
package com.solritec.abroad.ch.lite.common;

/**
 * One trans_price row: the price of one package, transport and age group in one price column.
 */
public class TransPrice_Struct {

	int place_genkey;
	String package_name;
	String trans_detl_nm;
	/**
	 * Stays a code; the detail screen turns it into a label, and an inserted 1 shows as Adult.
	 */
	int age_gr;
	int price_col_type_cd;
	/**
	 * A float: 4.0 shows as 4, and 4.5 as 4.5, on the detail screen.
	 */
	float single_price;
	String ref_text;
	int ref_same_package_yn;
	int ref_same_age_gr_yn;
	String reg_time;

	public TransPrice_Struct(int place_genkey, String package_name, String trans_detl_nm, int age_gr,
			int price_col_type_cd, float single_price, String ref_text, int ref_same_package_yn,
			int ref_same_age_gr_yn, String reg_time) {
		super();
		this.place_genkey = place_genkey;
		this.package_name = package_name;
		this.trans_detl_nm = trans_detl_nm;
		this.age_gr = age_gr;
		this.price_col_type_cd = price_col_type_cd;
		this.single_price = single_price;
		this.ref_text = ref_text;
		this.ref_same_package_yn = ref_same_package_yn;
		this.ref_same_age_gr_yn = ref_same_age_gr_yn;
		this.reg_time = reg_time;
	}

	public String getPackage_name() {
		return package_name;
	}
	public String getRef_text() {
		return ref_text;
	}
}
