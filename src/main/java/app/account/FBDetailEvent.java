package app.account;

import com.torlanix.data.model.fanpage.FBData;

/**
 * A fan-page post was chosen, to be shown in the given way.
 */
public final class FBDetailEvent {
    public static final int TYPE_DEFAULT = 0;

    public final FBData data;
    public final int type;

    public FBDetailEvent(FBData data, int type) {
        this.data = data;
        this.type = type;
    }
}
