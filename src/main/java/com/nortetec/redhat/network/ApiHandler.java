/*
 * Bridges Rx request observables to the callback classes. Each public request method runs the
 * source on an io thread and calls onStart on the main thread. It then unwraps the response
 * envelope through a private transformer or flatMap and delivers the result or a failure message
 * to the callback on the main thread. A response that is not successful becomes an error whose
 * message is either the status code as digits or the server message, and handleError turns errors
 * into user-facing text. The create helpers wrap one value as an Observable that emits it and
 * completes.
 */
package com.nortetec.redhat.network;

import android.text.TextUtils;

import com.nortetec.redhat.base.eventbus.AccountEvent;
import com.nortetec.redhat.data.CFile;
import com.nortetec.redhat.data.SpeechRecognition;
import com.nortetec.redhat.data.Task;
import com.nortetec.redhat.network.data.BaseListData;
import com.nortetec.redhat.network.data.BaseListNoPageData;
import com.nortetec.redhat.network.data.BaseSingleData;
import com.nortetec.redhat.network.data.UploadFile;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

import com.nortetec.redhat.util.TimeUtils;

/**
 * 请求结果的处理桥梁
 */
public class ApiHandler<T> {
    /**
     * 处理分页列表请求结果
     */
    private <T> Observable.Transformer<BaseListData<T>, List<T>> handleListResult(Action1<List<T>> action) {
        // LOGIN_EXPIRED_CODE is checked before isSuc and sent as its digits, so code 110 becomes a
        // Throwable with message "110", which handleError matches by string.
        return observable -> observable.flatMap(response -> {
            if (response.code == Code.LOGIN_EXPIRED_CODE) {
                return Observable.error(new Throwable(String.valueOf(response.code)));
            }
            if (response.isSuc) {
                List<T> list = response.result.Items;
                // Only the first item receives TotalItems, and only when it is a Task or CFile; a
                // null or empty Items list is emitted unchanged.
                if ((list != null) && (!list.isEmpty())) {
                    T item = list.get(0);
                    if (item instanceof Task) {
                        ((Task) item).setCount(response.result.TotalItems);
                    } else if (item instanceof CFile) {
                        ((CFile) item).setCount(response.result.TotalItems);
                    }
                }
                return createListData(list);
            }
            // A failed response errors with the server message; if that message is null, onFailed
            // receives null.
            return Observable.error(new Throwable(response.message));
        }).doOnNext(action);
    }

    /**
     * 处理不分页列表请求结果
     */
    private <T> Observable.Transformer<BaseListNoPageData<T>, List<T>> handleNoListResult(Action1<List<T>> action) {
        return observable -> observable.flatMap(response -> {
            if (response.code == Code.LOGIN_EXPIRED_CODE) {
                return Observable.error(new Throwable(String.valueOf(response.code)));
            }
            if (response.isSuc) {
                return createListData(response.result);
            }
            return Observable.error(new Throwable(response.message));
        }).doOnNext(action);
    }

    /**
     * 处理单个数据请求结果
     */
    private <T> Observable.Transformer<BaseSingleData<T>, T> handleSingleResult(Action1<T> action) {
        return observable -> observable.flatMap(response -> {
            // 更新服务器校正时间
            TimeUtils.setServerTime(response.servertime);
            // PRE_TASK_NOT_DONE_CODE is also sent as its digits; handleError has no branch for it,
            // so onFailed receives "8080301".
            if (response.code == Code.LOGIN_EXPIRED_CODE || response.code == Code.PRE_TASK_NOT_DONE_CODE) {
                return Observable.error(new Throwable(String.valueOf(response.code)));
            }
            if (response.isSuc) {
                return createData(response.result);
            }
            return Observable.error(new Throwable(response.message));
        }).doOnNext(action);
    }

    /**
     * 请求分页列表数据
     */
    public Subscription requestListData(Observable<BaseListData<T>> observable,
                                        ListDataCallback<T> callback) {
        // RxJava 1 uses the subscribeOn closest to the source, so the request runs on io. The
        // doOnSubscribe runs on the thread of the later subscribeOn, so onStart is called on the
        // main thread. observeOn then moves onSuccess and onError to the main thread.
        return observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(() -> {
                    if (callback != null) {
                        callback.onStart();
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(handleListResult(list -> {
                }))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<T>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error, including the ones the transformer raises from the
                        // envelope, reaches the callback only through handleError.
                        handleError(e, callback);
                    }

                    @Override
                    public void onNext(List<T> list) {
                        // A null callback is allowed; the request still runs and its result is
                        // dropped.
                        if (callback != null) {
                            callback.onSuccess(list);
                        }
                    }
                });
    }

    /**
     * 请求不分页列表数据
     */
    public Subscription requestResultListData(Observable<BaseListNoPageData<T>> observable,
                                              ListDataCallback<T> callback) {
        // Same threading as requestListData; the result field is emitted directly as the list, and
        // no count is set on any item.
        return observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(() -> {
                    if (callback != null) {
                        callback.onStart();
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(handleNoListResult(list -> {
                }))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<T>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e, callback);
                    }

                    @Override
                    public void onNext(List<T> list) {
                        if (callback != null) {
                            callback.onSuccess(list);
                        }
                    }
                });
    }

    /**
     * 请求详情单个数据
     */
    public Subscription requestSingleData(Observable<BaseSingleData<T>> observable,
                                          SingleDataCallback<T> callback) {
        // Same threading as requestListData; errors can also carry PRE_TASK_NOT_DONE_CODE from
        // handleSingleResult.
        return observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(() -> {
                    if (callback != null) {
                        callback.onStart();
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(handleSingleResult(t -> {
                }))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e, callback);
                    }

                    @Override
                    public void onNext(T t) {
                        if (callback != null) {
                            callback.onSuccess(t);
                        }
                    }
                });
    }

    /**
     * 请求语音识别数据
     */
    public Subscription requestSpeechRecognition(
            Observable<SpeechRecognition> observable,
            VoiceRecognizeCallback callback) {
        // Same threading as the other requests, but the response is unwrapped by an inline
        // flatMap. Only status 20000000 counts as success and emits getResult; any other status
        // errors with getMessage, and no login-expiry check is made.
        return observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(() -> {
                    if (callback != null) {
                        callback.onStart();
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(r -> {
                    if (r.getStatus() == 20000000) {
                        String result = r.getResult();
                        return createStringData(result);
                    }
                    return Observable.error(new Throwable(r.getMessage()));
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e, callback);
                    }

                    @Override
                    public void onNext(String s) {
                        if (callback != null) {
                            callback.onSuccess(s);
                        }
                    }
                });
    }

    /**
     * 图片上传请求数据
     */
    public Subscription requestUploadImage(Observable<UploadFile> observable,
                                           UploadImageCallback callback) {
        // Emits the result string when isSuc is true and otherwise errors with the message; like
        // speech recognition, it makes no code check.
        return observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(() -> {
                    if (callback != null) {
                        callback.onStart();
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(file -> {
                    if (file.isSuc) {
                        return createStringData(file.result);
                    }
                    return Observable.error(new Throwable(file.message));
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e, callback);
                    }

                    @Override
                    public void onNext(String s) {
                        if (callback != null) {
                            callback.onSuccess(s);
                        }
                    }
                });
    }

    /**
     * 处理错误
     */
    private void handleError(Throwable e, DataCallback callback) {
        // Nothing happens without a callback, including the AccountEvent post, so a login-expired
        // error on a request with a null callback sends no event.
        if (callback != null) {
            if (e instanceof UnknownHostException) {
                callback.onFailed("网络不可用");
            } else if (e instanceof SocketTimeoutException) {
                callback.onFailed("请求超时, 请稍后重试");
            } else {
                String msg = e.getMessage();
                // isEmpty guards a null message before the comparison; only the exact text "110"
                // produced by a transformer counts as login expiry.
                if ((!TextUtils.isEmpty(msg)) && (msg.equals(String.valueOf(Code.LOGIN_EXPIRED_CODE)))) {
                    callback.onFailed("登录过期,请重新登录");
                    // Posted on the default EventBus, where GlobalEventHelper subscribes to
                    // AccountEvent.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvent(4));
                } else {
                    // Other errors pass their own message, such as a server message from the
                    // transformers or the text of a network exception.
                    callback.onFailed(e.getMessage());
                }
            }
        }
    }

    private <T> Observable<List<T>> createListData(List<T> data) {
        // Emits the one value and completes; an exception thrown while delivering, for example
        // from a downstream onNext, is routed to onError.
        return Observable.create(subscriber -> {
            try {
                subscriber.onNext(data);
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        });
    }

    private <T> Observable<T> createData(T t) {
        return Observable.create(subscriber -> {
            try {
                subscriber.onNext(t);
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * String here is a type parameter that shadows java.lang.String, so like createData the method
     * wraps whatever type it is given.
     */
    private <String> Observable<String> createStringData(String data) {
        return Observable.create(subscriber -> {
            try {
                subscriber.onNext(data);
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        });
    }
}
