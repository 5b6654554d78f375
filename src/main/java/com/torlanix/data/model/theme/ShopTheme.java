package com.torlanix.data.model.theme;

/**
 * The shop's theme, read from the raw resource shop_theme at startup.
 */
public class ShopTheme {
}
