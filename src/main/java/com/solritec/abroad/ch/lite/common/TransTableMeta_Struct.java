/*
 * Mutable holder for one text value placed by place_genkey, index_num, row_num and col_num, with
 * its reg_time; the constructor sets all six fields and the getters and setters pass values
 * through without validation.
 */
package com.solritec.abroad.ch.lite.common;

public class TransTableMeta_Struct {
	
	
	/**
	 * The fields have package access, so classes in this package can change them directly,
	 * bypassing the setters.
	 */
	int place_genkey;
	int index_num;
	int row_num;
	int col_num;
    /**
     * val_text and reg_time may be null; nothing here checks them.
     */
    String val_text;
    String reg_time;
    
    public TransTableMeta_Struct(int place_genkey, int index_num, int row_num, int col_num, String val_text,
			String reg_time) {
		super();
		this.place_genkey = place_genkey;
		this.index_num = index_num;
		this.row_num = row_num;
		this.col_num = col_num;
		this.val_text = val_text;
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
	public int getRow_num() {
		return row_num;
	}
	public void setRow_num(int row_num) {
		this.row_num = row_num;
	}
	public int getCol_num() {
		return col_num;
	}
	public void setCol_num(int col_num) {
		this.col_num = col_num;
	}
	public String getVal_text() {
		return val_text;
	}
	public void setVal_text(String val_text) {
		this.val_text = val_text;
	}
	public String getReg_time() {
		return reg_time;
	}
	public void setReg_time(String reg_time) {
		this.reg_time = reg_time;
	}
	
	
}
