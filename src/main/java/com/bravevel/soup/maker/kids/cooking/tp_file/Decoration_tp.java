/*
 * Gives names to the int values 0 through 35 for decoration items: a basket, four backgrounds,
 * buttons in pairs of variants, four drinks, four extras, four icon backgrounds, four plates, an
 * item holder, a next button and soup in a cup. Values follow the alphabetical order of the names,
 * with no gaps or repeats. Any class implementing the interface can use the names without
 * qualifying them.
 */
package com.bravevel.soup.maker.kids.cooking.tp_file;

public interface Decoration_tp {
	
	public static final int BASKET_ID = 0;
	
	public static final int BG1_ID = 1;
	public static final int BG2_ID = 2;
	public static final int BG3_ID = 3;
	public static final int BG4_ID = 4;
	
	public static final int BTN_BG_ID = 5;
	public static final int BTN_DRINK_ID = 6;
	public static final int BTN_EXTRA_ID = 7;
	public static final int BTN_SAUCEPLATE_ID = 8;
	public static final int BTTN_EAT_1_ID = 9;
	public static final int BTTN_EAT_2_ID = 10;
	public static final int BTTN_MAIL_1_ID = 11;
	public static final int BTTN_MAIL_2_ID = 12;
	public static final int BTTN_MORE_1_ID = 13;
	public static final int BTTN_MORE_2_ID = 14;
	public static final int BTTN_SAVE_1_ID = 15;
	public static final int BTTN_SAVE_2_ID = 16;
	
	public static final int DRINK1_ID = 17;
	public static final int DRINK2_ID = 18;
	public static final int DRINK3_ID = 19;
	public static final int DRINK4_ID = 20;
	
	public static final int EXTRAS1_ID = 21;
	public static final int EXTRAS2_ID = 22;
	public static final int EXTRAS3_ID = 23;
	public static final int EXTRAS4_ID = 24;
	
	public static final int ICON_BG1_ID = 25;
	public static final int ICON_BG2_ID = 26;
	public static final int ICON_BG3_ID = 27;
	public static final int ICON_BG4_ID = 28;
	
	public static final int ITEMHOLDER_ID = 29;
	/**
	 * NEXT_ID is also declared, with the value 4, in bakingSoup and cuttingVegetables_tp; a class
	 * implementing two of these must qualify it, because Java treats the simple name as ambiguous.
	 */
	public static final int NEXT_ID = 30;
	
	public static final int PLATES1_ID = 31;
	public static final int PLATES2_ID = 32;
	public static final int PLATES3_ID = 33;
	public static final int PLATES4_ID = 34;
	
	public static final int SOUP_IN_CUP_ID = 35;
	

}
