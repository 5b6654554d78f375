package app.account;

import com.torlanix.data.model.memberzone.MemberCardInfo;

/**
 * Items of the member card screen.
 */
public final class MemberCardItems {

    /** One card: the tier's information and whether tier-by-tier upgrades apply. */
    public static final class CardData {
        public final MemberCardInfo info;
        public final boolean upgradeEnabled;

        public CardData(MemberCardInfo info, boolean upgradeEnabled) {
            this.info = info;
            this.upgradeEnabled = upgradeEnabled;
        }
    }
}
