/*
 * A MessageEvent subtype; receivers select it by class, and it carries only the inherited text.
 */
package com.veldalor.wms.event;

public class GoodsEditMessage extends MessageEvent {
    public GoodsEditMessage(String message) {
        super(message);
    }
}
