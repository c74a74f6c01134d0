/*
 * Callback for requestSpeechRecognition; onSuccess receives the result string of a status 20000000
 * response.
 */
package com.nortetec.redhat.network;

public abstract class VoiceRecognizeCallback extends DataCallback {

    public abstract void onSuccess(String text);
}
