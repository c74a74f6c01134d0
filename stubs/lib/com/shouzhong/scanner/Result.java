// Stand-in for the com.shouzhong Scanner library's Result (a camera-based QR/ID-card scanner that Maven Central does not serve; this machine has no camera).
package com.shouzhong.scanner;

/** What a scan found: its kind, the decoded text (JSON for an ID card) and the saved crop. */
public class Result {
    public int type;
    public String data;
    public String path;
}
