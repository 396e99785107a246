/*
 * Reply of res-ext items, also used as the list model passed between screens. The list can be set
 * in code, and both the outer class and BookListInfo are Serializable, so the whole list fits in
 * one intent extra. BookListInfo is the single item shape that the book, list and player code
 * share.
 */
package com.jalvivan.readingfamous.response;

import com.jalvivan.readingfamous.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * res-ext items. Serializable, since the player gets the whole list in its intent.
 */
public class DailyReadingListResponse extends BaseResponse implements Serializable {

    private List<BookListInfo> list;

    public List<BookListInfo> getList() {
        return list;
    }

    /**
     * Lets code build a list to pass on, not only read one from a reply.
     */
    public void setList(List<BookListInfo> list) {
        this.list = list;
    }

    /**
     * A book or a res-ext item. content is a piece's audio URL; lookCount is how many pieces a
     * work holds; star 1 means the item is on the user's shelf or collected.
     */
    public static class BookListInfo implements Serializable {
        private String id;
        private String name;
        private String coverImgUrl;
        private String stDesc;
        /**
         * An int, so a missing count reads as 0.
         */
        private int lookCount;
        private String content;
        /**
         * A missing star reads as 0, which means not on the shelf.
         */
        private int star;
        /**
         * Set by the player list adapter, whose tap loop leaves exactly one item true; it is
         * serialized along with the rest of the item.
         */
        private boolean playing;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public String getStDesc() {
            return stDesc;
        }

        public int getLookCount() {
            return lookCount;
        }

        public String getContent() {
            return content;
        }

        public int getStar() {
            return star;
        }

        public boolean isPlaying() {
            return playing;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }
    }
}
