/*
 * Gives names to the int values 0 through 20 for soup-cooking items: vegetables in bowls and in
 * plates, egg, oil, oven and stove parts, the pan, the soup packet, soup at several stages and a
 * transparent image. Values follow the alphabetical order of the names, with no gaps or repeats.
 */
package com.bravevel.soup.maker.kids.cooking.tp_file;

public interface bakingSoup {
	
	public static final int EGG_ID = 0;
	public static final int EGG_IN_PLATE_ID = 1;
	public static final int GAJAR_BOWL_ID = 2;
	public static final int GAJAR_IN_PLATE_ID = 3;
	public static final int NEXT_ID = 4;
	public static final int OIL_ID = 5;
	public static final int OIL_BOTTLE_ID = 6;
	public static final int ON_TEXT_ID = 7;
	public static final int OVEN_CLOSE_H_ID = 8;
	public static final int OVEN_OPEN_H_ID = 9;
	public static final int PAN_ID = 10;
	public static final int SALAD_BOWL_ID = 11;
	public static final int SALAD_IN_PLATE_ID = 12;
	public static final int SOUP_IN_CATTLE_ID = 13;
	public static final int SOUP_IN_FINAL_ID = 14;
	public static final int SOUP_IN_PLATE_ID = 15;
	public static final int SOUP_PACKET_ID = 16;
	public static final int STOVE_ID = 17;
	public static final int TAMATAR_BOWL_ID = 18;
	public static final int TAMATAR_IN_PLATE_ID = 19;
	public static final int TRANSPARENT_IMG_ID = 20;

}
