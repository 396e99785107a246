/*
 * Banner reply holding a list of entries, each only an image URL; list is null if the reply leaves
 * it out.
 */
package com.jalvivan.readingfamous.response;

import com.jalvivan.readingfamous.base.BaseResponse;

import java.util.List;

public class BannerListResponse extends BaseResponse {

    private List<BannerInfo> list;

    public List<BannerInfo> getList() {
        return list;
    }

    public static class BannerInfo {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
