/*
 * A MessageEvent whose class alone lets receivers tell this kind of text message apart.
 */
package com.veldalor.wms.event;

public class ChukuMessageEvent extends MessageEvent {
    public ChukuMessageEvent(String message) {
        super(message);
    }
}
