package com.jalnetor.game.desktop;

import com.jalnetor.game.Share;

/**
 * Stand-in, not the real thing: the phone platform hands the game its share sheet and its
 * interstitial ads through Share. Neither service is rebuilt here; each call prints one line
 * naming the action.
 */
public class DesktopShare implements Share {
	@Override
	public void share() {
		System.out.println("Share: the platform's share sheet would open here");
	}

	@Override
	public void indad() {
		System.out.println("Ad: the platform's interstitial ad would show here");
	}
}
