/*
 * Carries one CustomerBean to receivers; unlike the text events, it does not extend MessageEvent.
 */
package com.veldalor.wms.event;

import com.veldalor.wms.bean.CustomerBean;

public class CustomerEditMessage {

    CustomerBean info;

    public CustomerEditMessage(CustomerBean info) {
        this.info = info;
    }

    public CustomerBean getInfo() {
        return info;
    }

}
