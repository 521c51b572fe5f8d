/*
 * A MessageEvent subtype, distinguished from the other text events only by its class.
 */
package com.veldalor.wms.event;

public class RukuMessageEvent extends MessageEvent {
    public RukuMessageEvent(String message) {
        super(message);
    }
}
