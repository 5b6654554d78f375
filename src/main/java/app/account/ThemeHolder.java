package app.account;

import com.torlanix.data.model.theme.ShopTheme;

/**
 * Holds the shop theme parsed at startup.
 */
public final class ThemeHolder {
    public ShopTheme shopTheme;
}
