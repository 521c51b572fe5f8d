/*
 * Carries the server's version reply. Each result entry pairs an integer version number with the
 * package download address, so a caller can compare that number against the installed version
 * code.
 */
package com.veldalor.wms.bean;

import java.util.List;

/**
 * 版本信息：VERSION_ID 为最新版本号，DOWNLOAD_ID 为安装包下载地址
 */
public class VersionInfo {
    private String msg;
    /**
     * Stays null if the reply sets no result, so check it before reading the first entry.
     */
    private List<ResultBean> result;

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int VERSION_ID;
        private String DOWNLOAD_ID;

        public int getVERSION_ID() {
            return VERSION_ID;
        }

        public String getDOWNLOAD_ID() {
            return DOWNLOAD_ID;
        }
    }
}
