/*
 * Holds a single constant, SPLASH_ID, numbered 0.
 */
package com.bravevel.soup.maker.kids.cooking.tp_file;

public interface splash_tp {
	
	public static final int SPLASH_ID = 0; //splash
	

}
