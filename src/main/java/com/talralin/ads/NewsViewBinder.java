/*
 * Holds the layout and view ids that a news banner binds to, built through Builder. The Builder
 * constructor requires the layout id, and any banner, title or icon id left unset stays 0. Values
 * are copied from the builder once and have no setters, so later builder changes do not alter a
 * binder already built.
 */
package com.talralin.ads;

import androidx.annotation.NonNull;

public class NewsViewBinder {
    private int layoutId;
    private int bannerId;

    private int newsTitleId;
    private int newsIconId;

    public NewsViewBinder(@NonNull final Builder builder) {
        this.layoutId = builder.layoutId;
        this.bannerId = builder.bannerId;
        this.newsTitleId = builder.newsTitleId;
        this.newsIconId = builder.newsIconId;
    }

    public static class Builder {
        private int layoutId;
        private int bannerId;
        private int newsTitleId;
        private int newsIconId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder setBannerId(int bannerId) {
            this.bannerId = bannerId;
            return this;
        }

        public Builder setNewsTitleId(int newsTitleId) {
            this.newsTitleId = newsTitleId;
            return this;
        }

        public Builder setNewsIconId(int newsIconId) {
            this.newsIconId = newsIconId;
            return this;
        }

        /**
         * Each call makes a new binder from the builder's current values.
         */
        public NewsViewBinder build() {
            return new NewsViewBinder(this);
        }
    }

    public int getBannerId() {
        return bannerId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getNewsIconId() {
        return newsIconId;
    }

    public int getNewsTitleId() {
        return newsTitleId;
    }
}
