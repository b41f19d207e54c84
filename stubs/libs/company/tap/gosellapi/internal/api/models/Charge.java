// Stand-in for the Tap goSell payment SDK's Charge model (named in SessionDelegate callbacks; the
// stand-in never makes one, since it never completes a payment).
package company.tap.gosellapi.internal.api.models;

public class Charge {
}
