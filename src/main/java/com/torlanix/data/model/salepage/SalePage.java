package com.torlanix.data.model.salepage;

/**
 * A sale page of the shop.
 */
public class SalePage {
    public SalePageData data;
}
