/*
 * Keeps the current screen in container_framelayout through its child fragment manager, so the
 * stack of screens lives here and MainActivity.onBackPressed pops it.
 */
package com.solritec.abroad.ch.lite.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solritec.abroad.ch.lite.R;

/**
 * Holds the screens that follow each other (place list, place details) as child fragments.
 */
public class BaseContainerFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.container_fragment, container, false);
	}

	public void replaceFragment(Fragment fragment, boolean addToBackStack, Bundle args) {
		fragment.setArguments(args);
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		transaction.replace(R.id.container_framelayout, fragment);
		if (addToBackStack) {
			// Only a stacked screen comes back on back; a replace without this drops the previous
			// screen for good.
			transaction.addToBackStack(null);
		}
		transaction.commit();
	}
}
