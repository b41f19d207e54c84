// Stand-in for the Tap goSell payment SDK's PhoneNumber model.
package company.tap.gosellapi.internal.api.models;

public class PhoneNumber {
    private final String country_code;
    private final String number;

    public PhoneNumber(String countryCode, String number) {
        this.country_code = countryCode;
        this.number = number;
    }
}
