// Stand-in for the com.shouzhong Scanner library's Callback (a camera-based QR/ID-card scanner that Maven Central does not serve; this machine has no camera).
package com.shouzhong.scanner;

public interface Callback {
    void result(Result result);
}
