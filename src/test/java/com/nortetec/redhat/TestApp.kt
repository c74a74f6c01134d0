package com.nortetec.redhat

/** Robolectric runs this instead of App: it points the app at the server replacement first. */
class TestApp : App() {
    override fun onCreate() {
        System.setProperty("app.baseUrl", TestServer.server.baseUrl())
        super.onCreate()
    }
}
