// Stand-in for the stark "more" module's AboutItem: one entry of the About list, with its title.
package com.stark.more.entity;

public class AboutItem {
    private final String title;

    public AboutItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
