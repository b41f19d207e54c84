// Stand-in for the Tap goSell payment SDK's TapCurrency model.
package company.tap.gosellapi.open.models;

public class TapCurrency {
    private final String isoCode;

    public TapCurrency(String isoCode) {
        this.isoCode = isoCode;
    }
}
