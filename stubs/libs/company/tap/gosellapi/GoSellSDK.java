// Stand-in for the Tap goSell payment SDK (company.tap.gosellapi.GoSellSDK): the payment service
// cannot be reached from here, so the keys are not used; every session fails to start
// (see SDKSession).
package company.tap.gosellapi;

import android.content.Context;

public final class GoSellSDK {
    private GoSellSDK() {
    }

    public static void init(Context context, String secretKey, String appId) {
    }
}
