/*
 * Wraps a reply made of a message string and a two-level result. The outer Result only carries a
 * Result2, and Result2 holds a code string and goods description strings. getResult on the outer
 * class skips the middle level and returns the Result2 directly, so callers never see Result.
 */
package com.veldalor.wms.bean;

public class LibGoodsInfo {

    private String msg;
    private Result result;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Accepts the middle Result wrapper, while the matching getter returns the inner Result2, so
     * the two do not round-trip the same object.
     */
    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Unwraps in one step by asking the stored Result for its Result2; if setResult was never
     * called, result is null and this call throws NullPointerException.
     */
    public Result2 getResult() {
        return result.getResult();
    }

    /**
     * A non-static inner class, so creating one in plain Java needs an existing LibGoodsInfo
     * instance, as in outer.new Result().
     */
    public class Result {
        public void setResult(Result2 result) {
            this.result = result;
        }

        public Result2 getResult() {
            return result;
        }

        private Result2 result;
    }

    /**
     * Also a non-static inner class tied to a LibGoodsInfo instance; all its fields are strings
     * with plain accessors and no parsing.
     */
    public class Result2 {
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        private String goods_id;
        private String pdt_desc;
        private String brand_name;
        private String brand_id;
        private String cat_name;
        private String cat_id;
        private String gname;
        private String thumbnail_pic;
        private String small_pic;
        private String big_pic;
        private String domianname;
        private String specInfo;

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setPdt_desc(String pdt_desc) {
            this.pdt_desc = pdt_desc;
        }

        public String getPdt_desc() {
            return pdt_desc;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public String getCat_id() {
            return cat_id;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public String getGname() {
            return gname;
        }

        public void setThumbnail_pic(String thumbnail_pic) {
            this.thumbnail_pic = thumbnail_pic;
        }

        public String getThumbnail_pic() {
            return thumbnail_pic;
        }

        public void setSmall_pic(String small_pic) {
            this.small_pic = small_pic;
        }

        public String getSmall_pic() {
            return small_pic;
        }

        public void setBig_pic(String big_pic) {
            this.big_pic = big_pic;
        }

        public String getBig_pic() {
            return big_pic;
        }

        public void setDomianname(String domianname) {
            this.domianname = domianname;
        }

        public String getDomianname() {
            return domianname;
        }

        public void setSpecInfo(String specInfo) {
            this.specInfo = specInfo;
        }

        public String getSpecInfo() {
            return specInfo;
        }
    }
}
