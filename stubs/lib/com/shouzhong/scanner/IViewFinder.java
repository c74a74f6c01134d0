// Stand-in for the com.shouzhong Scanner library's IViewFinder (a camera-based QR/ID-card scanner that Maven Central does not serve; this machine has no camera).
package com.shouzhong.scanner;

import android.graphics.Rect;

/** Where, in the view, the scanning frame lies. */
public interface IViewFinder {
    Rect getFramingRect();
}
