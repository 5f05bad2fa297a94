package com.solvavik.appcenter;

import static org.junit.Assert.assertEquals;

import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.business.reward.Reward;
import com.nativex.monetization.communication.RedeemRewardData;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;
import com.white.mobi.sdk.WMManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class CreditsTest extends AppTestBase {
    static final String EMAIL = "hal@example.com";

    @Test
    public void offerWallCreditsReachTheServer() {
        signedIn(EMAIL);
        SupersonicFactory.getInstance().offerwallListener.onOfferwallAdCredited(5, 5, false);
        idle();
        assertEquals("Вы получили 5рубль(я). Перезапустите приложение, чтобы увидеть изменение баланса.", ShadowToast.getTextOfLatestToast());
        assertEquals("5.0", balanceOnServer(EMAIL));
        WMManager.rewardsListener.onRewarded(3);
        idle();
        assertEquals("8.0", balanceOnServer(EMAIL));
        MonetizationManager.rewardListener.onRedeem(new RedeemRewardData(Arrays.asList(new Reward("coins", "1", 2), new Reward("coins", "2", 1))));
        idle();
        assertEquals("11.0", balanceOnServer(EMAIL));
        assertEquals("Вы получили 3рубль(я). Перезапустите приложение, чтобы увидеть изменение баланса.", ShadowToast.getTextOfLatestToast());
    }
}
