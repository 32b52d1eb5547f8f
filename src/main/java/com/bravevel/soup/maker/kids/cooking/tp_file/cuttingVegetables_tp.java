/*
 * Gives names to the int values 0 through 13 for vegetable-cutting items: each vegetable with its
 * pieces, two cutters, a plate, a hand sign, a window and a next button, numbered in name order
 * without gaps.
 */
package com.bravevel.soup.maker.kids.cooking.tp_file;

public interface cuttingVegetables_tp {
	
	public static final int CUTTER_ID = 0;
	public static final int GAJAR_ID = 1;
	public static final int GAJAR_PIECES_ID = 2;
	public static final int HAND_SIGN_ID = 3;
	public static final int NEXT_ID = 4;
	public static final int PIYAZ_ID = 5;
	public static final int PIYAZ_PIECES_ID = 6;
	public static final int PLATE_ID = 7;
	public static final int SALAD_ID = 8;
	public static final int SALAD_PIECES_ID = 9;
	public static final int TAMATAR_ID = 10;
	public static final int TAMATAR_PIECES_ID = 11;
	public static final int VEGITABLE_CUTTER_ID = 12;
	public static final int WINDOW_ID = 13;
	
}
