/*
 * Runs one stub server for the whole test run, keeping its files in a temporary folder that tests
 * can read to see what it wrote.
 */
package com.nortetec.redhat

import stubserver.StubServer
import java.io.File
import java.nio.file.Files

/** The server replacement, started once per test run on a free loopback port. */
object TestServer {
    val dataDir: File = Files.createTempDirectory("stubserver").toFile()
    /**
     * Port 0 lets the system pick a free port; lazy starts the server on first use, which
     * TestApp.onCreate triggers.
     */
    val server: StubServer by lazy { StubServer.start(0, dataDir) }

    /** The last SMS code the server wrote, as a user would read it off the phone. */
    fun smsCode(): String = File(dataDir, "sms-code.txt").readText().trim()
}
