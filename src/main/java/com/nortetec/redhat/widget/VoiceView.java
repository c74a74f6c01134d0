/*
 * A panel that shows itself over other views, records microphone audio to a PCM file, and shows a
 * countdown and a random waveform while recording; it then converts the file to WAV and sends it
 * for speech recognition. Callers first call init(PermissionManager, type) and then show(). show
 * asks for RECORD_AUDIO and, once it is granted, prepares the AudioRecord and starts a background
 * thread that writes PCM data until isRecording is cleared. The OK button, the cancel button and
 * the 60-second countdown on the Handler all end recording through stopRecord, which joins that
 * thread so the file is closed before recognition reads it. Recognition fetches a token and runs
 * speechRecognition; for a non-zero type it also passes the text to analyseText, then reports to
 * the ResultListener or opens the add-task screen.
 */
package com.nortetec.redhat.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortetec.redhat.R;
import com.nortetec.redhat.base.permission.PermissionManager;
import com.nortetec.redhat.data.AliToken;
import com.nortetec.redhat.data.TaskMini;
import com.nortetec.redhat.helper.PreferencesHelper;
import com.nortetec.redhat.network.ApiManager;
import com.nortetec.redhat.network.SingleDataCallback;
import com.nortetec.redhat.network.VoiceRecognizeCallback;
import com.nortetec.redhat.util.PcmToWavConverter;
import com.nortetec.redhat.util.Utils;

import app.common.AppUtils;
import app.common.GlideUtils;
import app.listener.ResultListener;

import com.nortetec.redhat.base.permission.PermissionCallback2;

import com.nortetec.redhat.util.TimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VoiceView extends FrameLayout {
    // 音频源：音频输入-麦克风 音频的格式：PCM编码
    private static final int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;
    // 采样频率
    private static final int SAMPLE_RATE = 16000;
    // 声道：单声道
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    // 量化位数：每个采样需要的bit数 这里使用16bit
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    // 计算缓冲区大小，这是AudioRecord内部的缓冲区大小
    private static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, AUDIO_FORMAT);
    //最长录制时间
    private static final int MAX_VOICE_LENGTH = 60;
    /**
     * Equals WaveformView's BAR_COUNT of 40, so each update fills every bar.
     */
    private static final int WAVE_COUNT = 40;
    //每隔1/4秒更新波形图的bar的值
    private static final int WAVE_UPDATE_INTERVAL = 250;
    //录制音频数据的文件路径 pcm格式
    private String recordFilePath;
    //录制音频数据的wav文件路径 wav不在这里录制 而从pcm转化为wav 用于提交识别
    private String recordWavFilePath;
    private LinearLayout buttonView;
    private ImageView shibieLoading;
    private TextView contentView;
    private Context context;
    /**
     * Type 0 returns the raw recognised text, and any other value adds the analyseText step; only
     * init sets it.
     */
    private int type = 0;
    /**
     * Seconds left on the countdown. initRecord resets it to MAX_VOICE_LENGTH, and recognitionDone
     * uses it to derive the recorded length.
     */
    private int count = MAX_VOICE_LENGTH;
    /**
     * Read from preferences at init time and sent both with analyseText and to the add-task
     * screen.
     */
    private int projectId = 0;
    private WaveformView waveformView;
    private Thread thread;
    private AudioRecord audioRecord;
    private ResultListener listener;
    private PermissionManager permissionManager;
    /**
     * Volatile because the main thread clears it while the recording thread polls it; clearing it
     * is the only way that loop ends.
     */
    private volatile boolean isRecording = false;
    /**
     * Written only by the recording thread inside generateRandomWaveform, where it throttles
     * waveform messages to one per WAVE_UPDATE_INTERVAL.
     */
    private long lastUpdateTime;
    /**
     * The recording thread fills this array and message 1 hands it to the waveform; WaveformView
     * clamps the values in place.
     */
    private final float[] datas = new float[WAVE_COUNT];
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0: {//递归自己 每间隔1秒减一次count 直到0时停止 从而停止录制
                    // Trace: showRecordView sends message 0 at once, which shows 60 and leaves
                    // count at 59. After 60 such ticks count is 0, and the tick one second later
                    // calls forceRecognition, about 60 seconds after the start.
                    if (count <= 0) forceRecognition();
                    else {
                        contentView.setText("正在录音中（" + count + "秒后自动结束）");
                        count--;
                        sendEmptyMessageDelayed(0, 1000);
                    }
                }
                break;
                case 1: {//更新波形图
                    waveformView.updateWaveform(datas);
                }
                break;
            }
        }
    };

    public VoiceView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public VoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void forceRecognition() {
        // stopRecord has to come first: it joins the writer thread, so the PCM file is complete
        // and closed before recognition converts it.
        stopRecord();
        showRecognitionView();
        recognition();
    }

    private void generateRandomWaveform() {
        final long now = System.currentTimeMillis();
        // With a 250 ms interval the writer thread sends at most four waveform messages per
        // second, however often read returns data.
        if (now - lastUpdateTime < WAVE_UPDATE_INTERVAL) return;
        for (int i = 0; i < datas.length; i++) {
            // Values fall in [30, 102), and WaveformView clamps them to its minimum and maximum
            // bar heights before drawing.
            datas[i] = (float) Math.random() * 72 + 30;
        }
        handler.sendEmptyMessage(1);
        lastUpdateTime = now;
    }

    private void hideView() {
        contentView.setText("");
        // Removing both message types stops the countdown and drops any queued waveform update
        // once the panel is gone; every caller stops recording before this.
        handler.removeMessages(0);
        handler.removeMessages(1);
        setVisibility(GONE);
    }

    @SuppressLint("MissingPermission")
    private void initRecord() {
        // Reset here so each new recording starts its countdown, and its reported length, from 60.
        count = MAX_VOICE_LENGTH;
        // Created once and reused for every recording until onDetachedFromWindow releases it,
        // and built again when the previous construction failed to initialize.
        if (audioRecord != null && audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            audioRecord = null;
        }
        if (audioRecord == null)
            audioRecord = new AudioRecord(AUDIO_SOURCE, SAMPLE_RATE, CHANNEL, AUDIO_FORMAT, BUFFER_SIZE);
    }

    private void recognition() {
        // Conversion reads recordFilePath and writes recordWavFilePath; a false result ends with a
        // failure toast and no listener call.
        if (PcmToWavConverter.INSTANCE.convertPcmToWav(recordFilePath, recordWavFilePath)) {
            //pcm转wav成功 提交wav格式的文件进行音频识别
            // 获取token
            ApiManager.getInstance().getAliToken(new SingleDataCallback<AliToken>() {
                @Override
                public void onSuccess(AliToken token) {
                    // A null token ends with a toast and hideView and no listener call; a token
                    // whose string is empty is stored as "".
                    if (token != null) {
                        //保存token
                        TimeUtils.setToken(TextUtils.isEmpty(token.getToken()) ? "" : token.getToken());
                        //有TOKEN直接提交
                        ApiManager.getInstance().speechRecognition(recordWavFilePath, new VoiceRecognizeCallback() {
                            @Override
                            public void onFailed(String msg) {
                                showToast(msg);
                                hideView();
                            }

                            @Override
                            public void onSuccess(String text) {
                                // Only this failure path reports to the listener, with code -1,
                                // length 0 and empty text; the other failures only show a toast
                                // and hide the panel.
                                if (TextUtils.isEmpty(text)) {
                                    //空白录音  无法识别 默认失败结束
                                    hideView();
                                    showToast("语音识别失败");
                                    if (listener != null) listener.onResult(-1, 0, "");
                                } else {
                                    if (type == 0) {
                                        //直接结束
                                        hideView();
                                        recognitionDone(text);
                                    } else {
                                        //语义化识别 根据接口
                                        ApiManager.getInstance().analyseText(projectId, text, new SingleDataCallback<TaskMini>() {
                                            @Override
                                            public void onSuccess(TaskMini taskMini) {
                                                hideView();
                                                if (taskMini != null) {
                                                    // A non-task result reports its name, or the
                                                    // recognised text when the name is empty; a null
                                                    // result also reports the raw text.
                                                    if (taskMini.getIstask()) {
                                                        Utils.instance.startAddTaskActivityFromMini(context, projectId, taskMini);
                                                    } else recognitionDone(TextUtils.isEmpty(taskMini.getName()) ? text : taskMini.getName());
                                                } else recognitionDone(text);
                                            }

                                            @Override
                                            public void onFailed(String msg) {
                                                //语义化识别失败 返回识别到的原始文字
                                                hideView();
                                                recognitionDone(text);
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    } else {
                        //获取TOKEN失败 文字提示一下用户
                        showToast("获取阿里TOKEN失败");
                        hideView();
                    }
                }

                @Override
                public void onFailed(String msg) {
                    showToast(msg);
                    hideView();
                }
            });
        } else {
            showToast("语音识别失败");
            hideView();
        }
    }

    private void recognitionDone(String content) {
        // Reports code 0 with the recorded length in seconds. For example, stopping 10.5 s in,
        // after ticks at 0 through 10 s, leaves count at 49 and reports 60 − 49 = 11.
        if (listener != null) listener.onResult(0, MAX_VOICE_LENGTH - count, content);
    }

    private void showAppDetailSetting() {
        // Reached when the permission is permanently denied, so a request no longer shows the
        // system prompt.
        Utils.instance.showPermissionDialog(context, "录音", false);
    }

    private void showPermissionExplain() {
        Utils.instance.showConfirmDialog(context, "录音权限使用说明", "用于发布语音消息", permissionManager, false);
    }

    private void showRecognitionView() {
        // Stopping the countdown here keeps it from calling forceRecognition again while
        // recognition runs, and queued waveform updates are dropped.
        handler.removeMessages(0);
        handler.removeMessages(1);
        contentView.setText("录音识别中...");
        // INVISIBLE keeps the button row's space in the layout, and showRecordView makes the row
        // visible again for the next recording.
        buttonView.setVisibility(INVISIBLE);
        waveformView.setVisibility(GONE);
        shibieLoading.setVisibility(VISIBLE);
        GlideUtils.loadGifResource(context, shibieLoading, R.drawable.ic_shibie_loading);
    }

    private void showRecordView() {
        // Starts the countdown chain that message 0 keeps going.
        handler.sendEmptyMessage(0);
        buttonView.setVisibility(VISIBLE);
        waveformView.setVisibility(VISIBLE);
        shibieLoading.setVisibility(GONE);
    }

    private void showToast(String msg) {
        AppUtils.showToast(context, msg);
    }

    private void showView() {
        setVisibility(VISIBLE);
    }

    private void startRecord() {
        // A recorder whose construction failed reports a state other than STATE_INITIALIZED; in
        // that case the panel is not shown and no thread starts.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            showToast("录音初始化失败");
            return;
        }
        // Set before the thread starts, so the loop condition already holds when the thread first
        // runs.
        isRecording = true;
        showView();
        showRecordView();
        audioRecord.startRecording();
        thread = new Thread() {
            @Override
            public void run() {
                FileOutputStream fos = null;
                try {
                    // FileOutputStream truncates the file, so each recording overwrites the
                    // previous voice.pcm.
                    fos = new FileOutputStream(recordFilePath);
                    byte[] buffer = new byte[BUFFER_SIZE];
                    while (isRecording) {
                        // read blocks until data arrives; a zero or negative result (an error
                        // code) is skipped, and the loop retries while isRecording holds.
                        int bytesRead = audioRecord.read(buffer, 0, buffer.length);
                        if (bytesRead > 0) {
                            fos.write(buffer, 0, bytesRead);
                            generateRandomWaveform();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Stopping on the writer thread after the last read leaves the recorder idle
                    // by the time stopRecord's join returns, so it can be restarted or released.
                    if (audioRecord != null) audioRecord.stop();
                }
            }
        };
        thread.start();
    }

    private void stopRecord() {
        // The caller's thread waits in join until the writer finishes its current read, closes the
        // file and stops the recorder.
        isRecording = false;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Clearing the field turns a repeated stopRecord into a no-op, because the next call
            // finds null.
            thread = null;
        }
    }

    public String getRecordWavFilePath() {
        return recordWavFilePath;
    }

    /**
     * Must be called before show(). The project id is read only here, so a later change to the
     * stored project needs another init call.
     */
    public void init(PermissionManager permissionManager, int type) {
        this.type = type;
        this.permissionManager = permissionManager;
        projectId = PreferencesHelper.Companion.getInstance().getProjectId();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping first ends the writer thread, which stops the recorder before release frees it.
        stopRecord();
        handler.removeMessages(0);
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    public void setOnVoiceRecognitionFinishedListener(ResultListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Without init(PermissionManager, type) only a toast appears and nothing is recorded.
        if (permissionManager == null) showToast("未初始化权限");
        else permissionManager.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
                new PermissionCallback2() {
                    @Override
                    public void onPermanentlyDenied() {
                        showAppDetailSetting();
                    }

                    @Override
                    public void onGranted() {
                        // initRecord has to precede startRecord, which uses audioRecord without a
                        // null check.
                        initRecord();
                        startRecord();
                    }

                    @Override
                    public void onShowRationale() {
                        showPermissionExplain();
                    }
                });
    }

    private void init(Context context) {
        this.context = context;
        // Both paths use fixed names in the app's files directory, so each run overwrites both
        // files.
        recordFilePath = context.getFilesDir().getPath() + File.separator + "voice.pcm";
        recordWavFilePath = context.getFilesDir().getPath() + File.separator + "voice.wav";
        // Inflated without a parent and attached with addView at the end of init.
        View view = View.inflate(context, R.layout.layout_voice, null);
        contentView = view.findViewById(R.id.content);
        buttonView = view.findViewById(R.id.btn_view);
        waveformView = view.findViewById(R.id.wave_view);
        shibieLoading = view.findViewById(R.id.shibie_loading);
        setOnClickListener(v -> {
            //拦截点击 防止点到下层的视图
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            stopRecord();
            hideView();
        });
        // Runs the same steps as forceRecognition, but on the user's command.
        view.findViewById(R.id.ok).setOnClickListener(v -> {
            stopRecord();
            showRecognitionView();
            recognition();
        });
        addView(view);
    }
}
