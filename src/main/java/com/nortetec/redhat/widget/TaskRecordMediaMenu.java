/*
 * A slide-up menu with five sources: gallery photos, a gallery video, a camera photo, a camera
 * video and any file. Picks are appended to lists owned by the caller. A click stores the source
 * in type, hides the menu and checks the count limit. It then runs the permission steps: camera
 * permission for capture, then all-files access on Android R and later or WRITE_EXTERNAL_STORAGE
 * before that. Only then does launchSystemActivity start the picker or camera through launchers
 * registered in init(Context). Files become Attachments in files. Media become ImagePojo entries
 * in imageList, after which CompressImage runs, and the listener gets the type either way.
 * init(List, List, PermissionManager) must run before any item is clicked, because the lists,
 * compressor and permission manager are set only there.
 */
package com.nortetec.redhat.widget;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import app.common.AppUtils;
import app.common.FilePathUtils;
import app.common.ScreenUtils;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortetec.redhat.R;
import com.nortetec.redhat.base.data.ImagePojo;
import com.nortetec.redhat.base.permission.PermissionManager;
import com.nortetec.redhat.base.ui.BaseActivity;
import com.nortetec.redhat.base.widget.CustomDialog;
import com.nortetec.redhat.data.Attachment;
import com.nortetec.redhat.listener.SimpleAnimatorListener;
import com.nortetec.redhat.util.CompressImage;
import com.nortetec.redhat.util.Utils;

import com.nortetec.redhat.base.permission.PermissionResultListener;

import java.io.File;
import java.util.List;

/**
 *  项目进度记录---照片/视频弹出菜单
 */
public class TaskRecordMediaMenu extends FrameLayout {

    //选择类型 0，照片；1视频； 2 照相； 3 摄像 4 文件
    private int type = 0;

    /**
     * Used for toasts, dialogs and the launcher registration. It is also cast to BaseActivity for
     * the loading indicator and UI-thread callbacks, so the host must be that activity type.
     */
    private Context context;

    /**
     * Null until init(List, List, PermissionManager) builds it over the same imageList, so every
     * compress call is guarded.
     */
    private CompressImage compresser;

    private MenuItemClickListener listener;

    private View background;
    private View container;

    /**
     * The distance the panel slides, which puts it fully off screen when hidden.
     */
    private int menuHeight = 0;

    /**
     * Set while a show or hide animation runs. Calls to showMenu or hideMenu during that time are
     * dropped, not queued.
     */
    private boolean isAnimation = false;

    /**
     * Shared by the photo picker, the video picker and the file picker. The result callback tells
     * them apart only by the current type.
     */
    private ActivityResultLauncher<Intent> launcher;

    /**
     * Gets control back from the all-files access settings screen. It ignores the result code and
     * checks the permission again.
     */
    private ActivityResultLauncher<Intent> manageFileLauncher;

    /**
     * The camera writes straight to the URI built from takePicturePath or takeVideoPath, so those
     * paths must be set before launching.
     */
    private ActivityResultLauncher<Uri> takePictureLauncher;
    private ActivityResultLauncher<Uri> takeVideoLauncher;

    /**
     * Owned by the caller and changed in place. The caller sees new entries when the listener
     * fires.
     */
    private List<ImagePojo> imageList;
    private List<Attachment> files;

    private String takePicturePath;   //要保存的照相文件

    private String takeVideoPath;   //要保存的视频录制文件

    /**
     * When null, camera permission and the pre-R storage request are skipped, so nothing is
     * launched for those paths.
     */
    private PermissionManager permissionManager;

    public TaskRecordMediaMenu(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TaskRecordMediaMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TaskRecordMediaMenu(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        View view = View.inflate(context, R.layout.layout_task_record_media_menu, this);

        background = view.findViewById(R.id.background);
        container = view.findViewById(R.id.container);
        View menuItem1 = view.findViewById(R.id.zhao_pian);
        View menuItem2 = view.findViewById(R.id.shi_pin);
        View menuItem3 = view.findViewById(R.id.pai_zhao);
        View menuItem4 = view.findViewById(R.id.she_xiang);
        View menuItem5 = view.findViewById(R.id.wen_jian);
        View menuCancel = view.findViewById(R.id.cancel);

        // A no-op listener makes the panel clickable, so taps on it are taken there and don't fall
        // through to the background view's hide handler.
        container.setOnClickListener(v -> {
            //no click event
        });
        background.setOnClickListener(v -> hideMenu());
        menuCancel.setOnClickListener(v -> hideMenu());
        menuItem1.setOnClickListener(v -> {
            // Each item sets type first, because every later step reads this field: limit checks,
            // permissions, launching and the result callbacks.
            type = 0;
            doMenuOption();
        });
        menuItem2.setOnClickListener(v -> {
            type = 1;
            doMenuOption();
        });
        menuItem3.setOnClickListener(v -> {
            type = 2;
            doMenuOption();
        });
        menuItem4.setOnClickListener(v -> {
            type = 3;
            doMenuOption();
        });
        menuItem5.setOnClickListener(v -> {
            type = 4;
            doMenuOption();
        });

        // 276dp converted to pixels, used as the panel's hidden offset.
        menuHeight = (int) ScreenUtils.dpToPx(276.0F);

        // The cast requires a ComponentActivity host. AndroidX only allows result registration
        // before the activity reaches STARTED, so this view must be built during activity
        // creation.
        ComponentActivity componentActivity = (ComponentActivity) context;
        launcher = componentActivity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled picker, or a result with no data, adds nothing.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        final Intent data = result.getData();
                        if (data != null) {
                            // File pick: reads the display name and size from the content resolver
                            // and resolves a local path. The extension is set only when that path
                            // is non-empty. The Attachment is appended directly and the listener
                            // is called with no compression.
                            if (type == 4) {
                                Uri uri = data.getData();
                                if (uri != null) {
                                    try {
                                        Attachment attachment = new Attachment();
                                        attachment.setType(1);

                                        Cursor returnCursor = context.getContentResolver().query(uri, null, null, null, null);
                                        if (returnCursor != null && returnCursor.moveToFirst()) {
                                            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                                            int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                                            String name = returnCursor.getString(nameIndex);
                                            long size = returnCursor.getLong(sizeIndex);
                                            attachment.setFilename(name);
                                            attachment.setFilesize(size);
                                            returnCursor.close();
                                        }

                                        String path = FilePathUtils.getFilePath(context, uri);
                                        attachment.setLocalPath(path);

                                        if (!TextUtils.isEmpty(path)) {
                                            String ext = Utils.instance.getFileExtensionFromUrl(path);
                                            attachment.setFileext(ext);
                                        }
                                        files.add(attachment);
                                        if (listener != null) {
                                            ((BaseActivity)context).runOnUiThread(()-> listener.onMenuItemClick(type));
                                        }
                                    } catch (Exception e) {
                                        // Any failure before files.add leaves the list unchanged
                                        // and the listener is not called.
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // A multi-select from the gallery returns ClipData; a single pick
                                // returns only getData(). startCompressIfNeed handles both.
                                final ClipData clipData = data.getClipData();
                                startCompressIfNeed(clipData, data.getData());
                            }
                        }
                    }
                });

        manageFileLauncher = componentActivity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> {
            // Relaunches the chosen picker or camera only if the user actually granted all-files
            // access on the settings screen. Otherwise the flow stops silently.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {

                    launchSystemActivity();
                }
            }
        });

        // TakePicture reports only success. The image is already at takePicturePath, so no
        // ClipData or URI is passed on.
        takePictureLauncher = componentActivity.registerForActivityResult(new ActivityResultContracts.TakePicture(),(success)-> {
            if (success) {
                startCompressIfNeed(null, null);
            }
        });

        takeVideoLauncher = componentActivity.registerForActivityResult( new ActivityResultContracts.CaptureVideo(), (success)-> {
            if (success) {
                startCompressIfNeed(null, null);
            }
        });
    }

    private void doMenuOption() {
        // The menu is hidden before any permission dialog or picker opens. If a show animation is
        // still running, this hide is skipped by the isAnimation guard.
        hideMenu();

        // Files use a separate limit of 5 entries; every other type is checked against the 9-entry
        // media limit in imageList.
        if (type == 4) {
            if (!isOverMaxCountWithFile()) {
                requestPermissionIfNeed();
            }
        } else {
            if (!isOverMaxCount()) {
                requestPermissionIfNeed();
            }
        }
    }

    private boolean isOverMaxCount() {
        boolean over = false;

        // Blocks once the list already holds 9 entries. A multi-select that would overflow is
        // trimmed later in startCompressIfNeed.
        if (imageList.size() >= 9) {
            over = true;

            AppUtils.showToast(context, "一次最多只能添加9个素材");
        }

        return over;
    }

    private boolean isOverMaxCountWithFile() {
        boolean over = false;

        if (files.size() >= 5) {
            over = true;

            AppUtils.showToast(context, "一次最多只能添加5个文件");
        }

        return over;
    }

    private void launchSystemActivity() {
        if (type == 0) {
            // Photos allow multiple selection; the video picker below allows only one.
            final Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI , "image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            launcher.launch(intent);
        } else if (type == 1) {
            final Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI , "video/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            launcher.launch(intent);
        } else if (type == 2) {
            final File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            // Named with the current millisecond time inside the public DCIM folder, so each
            // capture gets a new file.
            takePicturePath = root.getPath() + File.separator + System.currentTimeMillis() + ".jpg";

            File file = new File(takePicturePath);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
            } else {
                uri = Uri.fromFile(file);
            }
            takePictureLauncher.launch(uri);
        } else if (type == 3) {
            final File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            takeVideoPath = root.getPath() + File.separator + System.currentTimeMillis() + ".mp4";

            File file = new File(takeVideoPath);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
            } else {
                uri = Uri.fromFile(file);
            }
            takeVideoLauncher.launch(uri);
        } else if (type == 4) {
            // Any MIME type, limited to content that can be opened as a stream, so the resolver
            // queries in the callback can read a name and size.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            launcher.launch(intent);
        }
    }

    private void requestPermissionIfNeed() {
        // Gallery and file sources skip the camera step. The camera sources need CAMERA first, and
        // only on grant go on to the storage step.
        if (type == 0 || type == 1 || type == 4) {
            //相册和文件不需要相机权限
            accessAllFileIfNeed();
        } else {
            if (permissionManager != null) {
                permissionManager.requestPermissions(new String[]{Manifest.permission.CAMERA}, new PermissionResultListener() {
                    @Override
                    public void onDeniedForever() {
                        //点击不在提醒
                        showAppDetailSetting();
                    }

                    @Override
                    public void onGranted() {
                        //用户授权后进入系统回调
                        accessAllFileIfNeed();
                    }

                    @Override
                    public void onDenied() {
                        //用户拒绝授权
                        showPermissionExplain();
                    }
                });
            }
        }
    }

    private void accessAllFileIfNeed() {
        // On Android R and later, storage access means all-files access, which can only be granted
        // from a settings screen. So an explanation dialog comes first, and manageFileLauncher
        // resumes the flow on return.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                launchSystemActivity();
            } else {
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setTitle("访问所有文件权限使用说明");
                builder.setMessage("将您选择的相册内容或者文件保存到服务器");
                builder.setCancelText("取消");
                builder.setConfirmText("确认");
                builder.setPositiveListener((dialog, which) -> {
                    dialog.dismiss();
                    // Tries the settings page for this package first, and falls back to the
                    // general all-files access list if that intent cannot be launched.
                    try {
                        //本应用的所有文件访问权限设置activity
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        manageFileLauncher.launch(intent);
                    } catch (Exception e) {
                        //所有文件访问权限设置activity
                        Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        manageFileLauncher.launch(intent);
                    }
                });
                // Not cancelable, so the dialog closes only through its cancel or confirm button.
                builder.setCancelable(false);
                builder.create().show();
            }
        } else {
            if (permissionManager != null) {
                //访问存储空间
                permissionManager.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionResultListener() {
                    @Override
                    public void onDeniedForever() {
                        //点击不在提醒
                        showAppDetailSetting();
                    }

                    @Override
                    public void onGranted() {
                        //用户授权后进入系统回调
                        launchSystemActivity();
                    }

                    @Override
                    public void onDenied() {
                        //用户拒绝授权
                        showPermissionExplain();
                    }
                });
            }
        }

    }

    private void showPermissionExplain() {
        // The explanation text is chosen by type: storage for files, album for gallery picks,
        // camera for the two capture types.
        if (type == 4) {
            Utils.instance.showConfirmDialog(context, "访问手机存储权限使用说明", "用于将手机存储内容作为素材来发布相关内容", permissionManager, false);
        } else if (type == 0 || type == 1) {
            Utils.instance.showConfirmDialog(context, "访问相册权限使用说明", "用于将相册内容作为素材来发布相关内容", permissionManager, false);
        } else {
            Utils.instance.showConfirmDialog(context, "访问相机权限使用说明", "用于将拍摄内容作为素材来发布相关内容", permissionManager, false);
        }
    }

    private void showAppDetailSetting() {
        // Runs after "don't ask again", sending the user toward the app's settings with text
        // chosen by type in the same way as above.
        if (type == 4) {
            Utils.instance.showPermissionDialog(context, "访问手机存储", false);
        } else if (type == 0 || type == 1) {
            Utils.instance.showPermissionDialog(context, "访问相册或者存储", false);
        } else {
            Utils.instance.showPermissionDialog(context, "访问相机或者存储", false);
        }
    }

    private void startCompressIfNeed(ClipData clipData, Uri uri) {
        if (type == 0) {
            if (clipData != null) {
                int count = clipData.getItemCount();
                if (count > 0 && imageList != null) {
                    // Trims a multi-select to the space left. Example: 7 entries plus 4 picked
                    // gives 11, more than 9, so count becomes 2 and only the first two URIs are
                    // added.
                    if (imageList.size() + count > 9) {
                        count = 9 - imageList.size();
                    }
                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            ImagePojo image = new ImagePojo();
                            image.type = type;
                            image.uri = clipData.getItemAt(i).getUri();
                            imageList.add(image);
                        }

                        if (compresser != null) {
                            // compressAll is called on the whole list, not just the new entries.
                            // The listener is notified from onCompleted.
                            compresser.compressAll();
                        }
                    }
                }
            } else if (uri != null) {
                ImagePojo image = new ImagePojo();
                image.type = type;
                image.uri = uri;
                imageList.add(image);

                if (compresser != null) {
                    compresser.compressAll();
                }
            }
        } else if (type == 1) {
            if (imageList != null) {
                ImagePojo image = new ImagePojo();
                // ImagePojo.type 1 marks a video, matching how the camera-video branch stores its
                // entries.
                image.type = 1;
                image.uri = uri;
                imageList.add(image);

                if (compresser != null) {
                    compresser.compressAll();
                }
            }
        } else if (type == 2) {
            //相机拍照
            if (imageList != null) {
                ImagePojo image = new ImagePojo();
                // Stored as type 0, so a camera photo is handled like a gallery photo but is found
                // by its localPath instead of a URI.
                image.type = 0;
                image.localPath = takePicturePath;
                imageList.add(image);
                if (compresser != null) {
                    compresser.compressAll();
                }
            }
        } else if (type == 3) {
            // 摄像机操作
            if (imageList != null) {
                ImagePojo image = new ImagePojo();
                image.type =  1;
                image.localPath = takeVideoPath;
                imageList.add(image);
                if (compresser != null) {
                    compresser.compressAll();
                }
            }
        }
    }

    /**
     * Must be called before any menu item is used. The compressor shares the imageList reference,
     * so the entries added here are the ones it processes.
     */
    public void init(List<ImagePojo> imageList, List<Attachment> files, PermissionManager permissionManager) {
        this.files = files;

        this.imageList = imageList;

        this.permissionManager = permissionManager;
        this.compresser = new CompressImage(context, imageList);
        compresser.setOnCompressCompletedListener(new CompressImage.StartListener() {
            @Override
            public void onStart() {
                ((BaseActivity)context).showLoading();
            }

            @Override
            public void onCompleted() {
                // The loading indicator brackets the compression, shown in onStart and hidden
                // here, before the listener is told.
                BaseActivity activity = (BaseActivity)context;
                activity.hideLoading();
                if (listener != null) {
                    // runOnUiThread guarantees the listener runs on the UI thread, whatever thread
                    // onCompleted arrives on.
                    activity.runOnUiThread(() -> notifyListener());
                }
            }

            private void notifyListener() {
                listener.onMenuItemClick(type);
            }
        });
    }

    public void setOnMenuItemClickedListener(MenuItemClickListener listener) {
        this.listener = listener;
    }

    public void showMenu(){
        // Made visible before animating. The background fades in while the panel slides up from
        // menuHeight to 0 over 300 ms.
        if (!isAnimation) {
            isAnimation = true;
            setVisibility(View.VISIBLE);

            ObjectAnimator backgroundAnimator = ObjectAnimator.ofFloat(background, "alpha", 0, 1);
            backgroundAnimator.setDuration(300);
            ObjectAnimator containerAnimator = ObjectAnimator.ofFloat(container, "translationY", menuHeight, 0);
            containerAnimator.setDuration(300);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(backgroundAnimator, containerAnimator);
            set.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    isAnimation = false;
                }
            });
            set.start();
        }
    }

    public void hideMenu() {
        if (!isAnimation) {
            isAnimation = true;
            // The reverse of showMenu. The view is set to GONE only when the animation ends, so
            // the slide-out stays visible.
            ObjectAnimator backgroundAnimator = ObjectAnimator.ofFloat(background, "alpha", 1, 0);
            backgroundAnimator.setDuration(300);
            ObjectAnimator containerAnimator = ObjectAnimator.ofFloat(container, "translationY", 0, menuHeight);
            containerAnimator.setDuration(300);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(backgroundAnimator, containerAnimator);
            set.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    isAnimation = false;
                    setVisibility(View.GONE);
                }
            });
            set.start();
        }
    }

    /**
     * Gets the source type 0–4 once new entries are in the caller's lists: right after a file is
     * appended, or after compression completes for media.
     */
    public interface MenuItemClickListener{
        void onMenuItemClick(int type);
    }
}
