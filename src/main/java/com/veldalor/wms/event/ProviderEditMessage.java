/*
 * Event carried on the MessageEvent base that marks a supplier being added or edited. The message
 * text goes to the base constructor, and the four optional detail fields are filled through
 * setters afterwards.
 */
package com.veldalor.wms.event;

/**
 * 供货商新增或修改后发出；修改时带上改后的名称、电话、联系人和地址
 */
public class ProviderEditMessage extends MessageEvent {
    /**
     * These fields are package-private and stay null until their setters run, so a receiver must
     * handle null name, phone, contacts and add.
     */
    String name;
    String phone;
    String contacts;
    String add;

    /**
     * Only the message text is set here. The detail fields must be set separately before the event
     * is sent.
     */
    public ProviderEditMessage(String message) {
        super(message);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getAdd() {
        return add;
    }

    public void setAdd(String add) {
        this.add = add;
    }
}
