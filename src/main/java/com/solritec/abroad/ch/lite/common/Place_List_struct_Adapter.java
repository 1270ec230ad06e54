/*
 * ArrayAdapter keeps the list and the count; only the row view is built here, from place_list_row.
 */
package com.solritec.abroad.ch.lite.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solritec.abroad.ch.lite.R;

import java.util.ArrayList;

/**
 * Shows each place of the list as a row with its name and its distance label.
 */
public class Place_List_struct_Adapter extends ArrayAdapter<PlaceListView_Struct> {

	public Place_List_struct_Adapter(Context context, ArrayList<PlaceListView_Struct> list) {
		// The layout id passed up is not used by this getView, which inflates the row itself.
		super(context, R.layout.place_list_row, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A recycled row skips inflation and has both texts overwritten, so every field a row
		// shows must be set on each call.
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(R.layout.place_list_row, parent, false);
		}
		((TextView) row.findViewById(R.id.place_name)).setText(getItem(position).getName());
		((TextView) row.findViewById(R.id.place_distance)).setText(getItem(position).getDistance());
		return row;
	}
}
