/*
 * Gives names to menu items 0 through 4, including two sound states and two start buttons.
 */
package com.bravevel.soup.maker.kids.cooking.tp_file;

public interface menuScene_tp {
	
	public static final int LOGO_ID = 0;
	public static final int SOUND_OFF_ID = 1;
	public static final int SOUND_ON_ID = 2;
	/**
	 * Declared before START_BTN_ID but numbered after it, so the value order here differs from the
	 * declaration order.
	 */
	public static final int START_BTN2_ID = 4;
	public static final int START_BTN_ID = 3;
	

}
