/*
 * List of membership levels, each with an id, a name and two prices. The prices arrive as strings,
 * so any arithmetic or comparison must parse them first; list is null if the reply has none.
 */
package com.jalvivan.readingfamous.response;

import com.jalvivan.readingfamous.base.BaseResponse;

import java.util.List;

public class MemberLevelResponse extends BaseResponse {

    private List<MemberLevel> list;

    public List<MemberLevel> getList() {
        return list;
    }

    /**
     * price is what it costs now, originalPrice what it cost before.
     */
    public static class MemberLevel {
        private String id;
        private String name;
        private String price;
        private String originalPrice;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }
    }
}
