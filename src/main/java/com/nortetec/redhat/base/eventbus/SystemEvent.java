package com.nortetec.redhat.base.eventbus;

import java.util.Map;

/**
 * The app's general bus event. type is one of the integer codes the screens agree on; data is
 * the optional payload, and from tells a receiver which screen asked (SelectUserActivity sends it
 * back with the picked user).
 */
public class SystemEvent {

    public int from;

    public int type;

    public Object data;

    public SystemEvent(int type) {
        this.type = type;
    }

    public SystemEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public SystemEvent(int from, int type, Object data) {
        this.from = from;
        this.type = type;
        this.data = data;
    }

    /**
     * data read as a map, for the events that carry several values (for example "state" and
     * "count"). data must be a Map, or this throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getMap() {
        return (Map<String, Object>) data;
    }
}
