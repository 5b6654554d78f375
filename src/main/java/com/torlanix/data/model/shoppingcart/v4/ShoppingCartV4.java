package com.torlanix.data.model.shoppingcart.v4;

/**
 * A shopping cart as the cart API returns it.
 */
public class ShoppingCartV4 {
    public ShoppingCartData Data;

    public ShoppingCartData getShoppingCartData() {
        return Data;
    }
}
