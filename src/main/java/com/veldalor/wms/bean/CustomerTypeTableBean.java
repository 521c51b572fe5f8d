/*
 * Wraps a list of customer-type records in one field named Table, which stays null until set.
 */
package com.veldalor.wms.bean;

import java.util.List;

public class CustomerTypeTableBean {

    List<CustomerTypeBean> Table;

    public List<CustomerTypeBean> getTable() {
        return Table;
    }

    public void setTable(List<CustomerTypeBean> table) {
        Table = table;
    }
}
