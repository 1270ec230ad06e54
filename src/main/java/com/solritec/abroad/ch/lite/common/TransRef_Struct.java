/*
 * Holds a note and four fixed slots of code, start and length, set unchanged by the constructor.
 * DetailPlace.getDecorefLinearLayout takes the same twelve numbers and splits the text into plain
 * and decorated pieces.
 */
package com.solritec.abroad.ch.lite.common;

/**
 * One trans_ref_info row: a note with up to four decorations, each a code, a 1-based start and a
 * length.
 */
public class TransRef_Struct {

	int place_genkey;
	int index_num;
	String ref_text;
	/**
	 * For abcdefghij, code 1 with start 3 and length 2 colors cd red, and code 2 with start 7 and
	 * length 2 underlines gh.
	 */
	int ref_deco1_cd, ref_deco1_st, ref_deco1_end;
	int ref_deco2_cd, ref_deco2_st, ref_deco2_end;
	int ref_deco3_cd, ref_deco3_st, ref_deco3_end;
	/**
	 * All-zero slots leave the text whole behind an empty first piece, and a decoration that
	 * reaches the end leaves no empty tail.
	 */
	int ref_deco4_cd, ref_deco4_st, ref_deco4_end;
	String reg_time;

	public TransRef_Struct(int place_genkey, int index_num, String ref_text,
			int ref_deco1_cd, int ref_deco1_st, int ref_deco1_end,
			int ref_deco2_cd, int ref_deco2_st, int ref_deco2_end,
			int ref_deco3_cd, int ref_deco3_st, int ref_deco3_end,
			int ref_deco4_cd, int ref_deco4_st, int ref_deco4_end, String reg_time) {
		super();
		this.place_genkey = place_genkey;
		this.index_num = index_num;
		this.ref_text = ref_text;
		this.ref_deco1_cd = ref_deco1_cd;
		this.ref_deco1_st = ref_deco1_st;
		this.ref_deco1_end = ref_deco1_end;
		this.ref_deco2_cd = ref_deco2_cd;
		this.ref_deco2_st = ref_deco2_st;
		this.ref_deco2_end = ref_deco2_end;
		this.ref_deco3_cd = ref_deco3_cd;
		this.ref_deco3_st = ref_deco3_st;
		this.ref_deco3_end = ref_deco3_end;
		this.ref_deco4_cd = ref_deco4_cd;
		this.ref_deco4_st = ref_deco4_st;
		this.ref_deco4_end = ref_deco4_end;
		this.reg_time = reg_time;
	}

	public String getRef_text() {
		return ref_text;
	}
	public int getRef_deco1_cd() {
		return ref_deco1_cd;
	}
	public int getRef_deco1_st() {
		return ref_deco1_st;
	}
	public int getRef_deco1_end() {
		return ref_deco1_end;
	}
	public int getRef_deco2_cd() {
		return ref_deco2_cd;
	}
	public int getRef_deco2_st() {
		return ref_deco2_st;
	}
	public int getRef_deco2_end() {
		return ref_deco2_end;
	}
	public int getRef_deco3_cd() {
		return ref_deco3_cd;
	}
	public int getRef_deco3_st() {
		return ref_deco3_st;
	}
	public int getRef_deco3_end() {
		return ref_deco3_end;
	}
	public int getRef_deco4_cd() {
		return ref_deco4_cd;
	}
	public int getRef_deco4_st() {
		return ref_deco4_st;
	}
	public int getRef_deco4_end() {
		return ref_deco4_end;
	}
}
