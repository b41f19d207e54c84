// Stand-in for the Tap goSell payment SDK's error model (named in SessionDelegate.sdkError).
package company.tap.gosellapi.internal.api.callbacks;

public class GoSellError {
}
