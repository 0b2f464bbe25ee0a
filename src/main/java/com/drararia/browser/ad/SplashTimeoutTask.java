/*
 * A Runnable that reports a timeout for the given SplashAd to its listener, if one is set, passing
 * along its adInfo.
 */
package com.drararia.browser.ad;

class SplashTimeoutTask implements Runnable{
	final SplashAd splashAd;

	SplashTimeoutTask(SplashAd splashAd) {
		this.splashAd=splashAd;
	}

	@Override
	public void run() {
		if (splashAd.listener!=null){
			splashAd.listener.onAdTimeout(splashAd.adInfo);
		}
	}

}
