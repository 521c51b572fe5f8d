/*
 * Base event carrying one text message that is final once constructed; the subclasses add only a
 * distinct type.
 */
package com.veldalor.wms.event;

public class MessageEvent {

    public final String message;

    public MessageEvent(String message){
        this.message=message;
    }
}
