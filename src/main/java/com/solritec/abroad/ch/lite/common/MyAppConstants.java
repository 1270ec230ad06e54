/*
 * Mutable statics shared by every screen without locking; MainActivity refreshes the screen pair
 * on each create.
 */
package com.solritec.abroad.ch.lite.common;

/**
 * Values shared between the screens: the current and target positions, and the screen's width in
 * pixels with its density.
 */
public class MyAppConstants {

	public static double curLatitude;
	public static double curLongitude;
	public static double tarLatitude;
	public static double tarLongitude;

	public static int scr_width;
	public static float scr_dpi_rate;
}
