package com.torlanix.data.model.shopinfo;

/**
 * The server's answer with a shop's introduction.
 */
public class ShopIntroductionReturnCode {
    public String ReturnCode;
    public ShopIntroduction Data;
}
