package app.account;

import com.torlanix.data.Builder;

/**
 * The config that {@link Builder#build()} makes: the {@link ServerConfig} of the shop.
 */
public class DataConfig extends ServerConfig {
    public DataConfig(Builder builder) {
        super(builder);
    }
}
