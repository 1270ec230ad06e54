create table if not exists place_detl (place_genkey integer primary key, cntry_cd text, place_cd text,
 arrive_nm text, place_img_path text, place_thumbimg_path text, place_memo text, Latitude real, Longitude real,
 title_type_cd integer, depart_nm text, depart_by text, depart_by_detl text, fare_info_yn integer,
 fare_info_package_yn integer, trans_by integer, trans_by_detl_nm text, arrive_detl_nm text,
 distance_from integer, distance_to integer, lead_time_from integer, lead_time_to integer, pay_by integer,
 alloc_time_from integer, alloc_time_to integer, oper_time_monfri_from text, oper_time_monfri_to text,
 oper_time_sat_from text, oper_time_sat_to text, oper_time_sun_from text, oper_time_sun_to text,
 alloc_info_yn integer, oper_time_allsame_cd integer, fare_info_col_cd integer);
create table if not exists trans_price (place_genkey integer, package_name text, trans_detl_nm text,
 age_gr integer, price_col_type_cd integer, single_price real, ref_text text, ref_same_package_yn integer,
 ref_same_age_gr_yn integer, reg_time text);
create table if not exists trans_alloc_detl (place_genkey integer, alloc_cd integer, index_num integer,
 time_gr text, time_dtl text, reg_time text);
create table if not exists trans_ref_info (place_genkey integer, index_num integer, ref_text text,
 ref_deco1_cd integer, ref_deco1_st integer, ref_deco1_end integer, ref_deco2_cd integer, ref_deco2_st integer,
 ref_deco2_end integer, ref_deco3_cd integer, ref_deco3_st integer, ref_deco3_end integer,
 ref_deco4_cd integer, ref_deco4_st integer, ref_deco4_end integer, reg_time text);
create table if not exists trans_relation_place (place_genkey integer, rel_type_cd integer, index_num integer,
 rel_placekey integer, reg_time text);
create table if not exists trans_way_method (place_genkey integer, index_num integer, way_text text,
 way_img integer, reg_time text);
create table if not exists trans_table_meta (place_genkey integer, index_num integer, row_num integer,
 col_num integer, val_text text, reg_time text);
create table if not exists user_log (activity_cd integer, action_cd integer, detail text, year integer,
 month integer, day integer, hour integer, minute integer, second integer);
