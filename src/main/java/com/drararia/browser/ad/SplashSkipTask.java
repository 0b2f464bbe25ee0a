package com.drararia.browser.ad;

class SplashSkipTask implements Runnable{
	final SplashAd splashAd;

	SplashSkipTask(SplashAd splashAd) {
		this.splashAd=splashAd;
	}

	@Override
	public void run() {
		if (splashAd.listener!=null){
			splashAd.listener.onAdTimeout(splashAd.adInfo);
		}
	}

}
