package com.jalnetor.game;

/**
 * Platform actions supplied to the JalneTorGame constructor. The static sharemethod and indads calls
 * route through it.
 */
public interface Share {
	public void share();
	
	//Interstitial Ads
	public void indad();

}
