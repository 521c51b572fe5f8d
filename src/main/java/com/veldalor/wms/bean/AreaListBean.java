/*
 * Holds one storage area or location from the server, plus a parent link and a child list that
 * callers build with addChild to form the area-to-location tree. The tree fields are transient, so
 * serialization skips them and they start empty after parsing.
 */
package com.veldalor.wms.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 库区库位：PARENT_ID 为 "0" 的是库区，其余为 PARENT_ID 所指库区下的库位
 */
public class AreaListBean {
    private String ID;
    private String PARENT_ID;
    private String NAME;
    private transient AreaListBean parent;
    private transient List<AreaListBean> children = new ArrayList<>();

    public String getID() {
        return ID;
    }

    public String getPARENT_ID() {
        return PARENT_ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setParent(AreaListBean parent) {
        this.parent = parent;
    }

    public List<AreaListBean> getChildren() {
        return children;
    }

    /**
     * Sets the child's parent before adding it, so both directions of the link stay consistent;
     * adding the same child twice lists it twice.
     */
    public void addChild(AreaListBean child) {
        child.setParent(this);
        children.add(child);
    }
}
