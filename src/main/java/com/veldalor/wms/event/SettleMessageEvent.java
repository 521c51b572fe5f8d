/*
 * A MessageEvent subtype; the inherited message is its only content, and its class separates it.
 */
package com.veldalor.wms.event;

public class SettleMessageEvent extends MessageEvent {
    public SettleMessageEvent(String message) {
        super(message);
    }
}
