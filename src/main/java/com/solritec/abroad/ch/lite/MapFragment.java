package com.solritec.abroad.ch.lite;

import android.support.v4.app.Fragment;

/**
 * The map screen. Only its class name is used (SelPlace's log tag); nothing in this source shows
 * it.
 */
public class MapFragment extends Fragment {
}
