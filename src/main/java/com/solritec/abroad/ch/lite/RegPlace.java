package com.solritec.abroad.ch.lite;

import android.support.v4.app.Fragment;

/**
 * The screen for registering a place. SelPlace creates it; nothing in this source gives it content.
 */
public class RegPlace extends Fragment {
}
