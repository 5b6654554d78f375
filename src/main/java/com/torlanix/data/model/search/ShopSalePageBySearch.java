package com.torlanix.data.model.search;

import java.util.List;

import app.account.SalePageListAdapter;

/**
 * One page of the sale pages that a search found, and how many it found in all.
 */
public class ShopSalePageBySearch {
    public List<SalePageListAdapter.SalePageItem> SalePageList;
    public int TotalSize;
}
