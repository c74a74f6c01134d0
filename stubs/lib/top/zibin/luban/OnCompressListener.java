// Stand-in for top.zibin.luban.OnCompressListener (Luban is served only by JitPack, not Maven Central).
package top.zibin.luban;

import java.io.File;

/** Called on the main thread. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
