package com.rennofen.mall;

import backend.ShopServer;

/**
 * Robolectric uses this in place of App (its "Test" prefix convention): the backend stand-in is
 * started first, so that the app's URL setting points the shop API at it.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        // Must come before super.onCreate, which sets the app's URLs up at that point.
        ShopServer.start();
        super.onCreate();
    }
}
