package com.drararia.browser.ad;

// Marker for ad views.
public interface AdViewable {
}
