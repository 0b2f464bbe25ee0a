/*
 * Holds the ad's image and target URLs, both "" by default.
 */
package com.drararia.browser.ad;

public class SplashAdInfo {
    public String webUrl = "";
    public String imageUrl = "";
}
