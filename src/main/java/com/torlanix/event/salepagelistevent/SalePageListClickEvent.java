package com.torlanix.event.salepagelistevent;

/**
 * A sale page row was tapped: its sale page, its category and its place in the list.
 */
public class SalePageListClickEvent {
    public final int salePageId;
    public final int categoryId;
    public final int index;

    public SalePageListClickEvent(int salePageId, int categoryId, int index) {
        this.salePageId = salePageId;
        this.categoryId = categoryId;
        this.index = index;
    }
}
