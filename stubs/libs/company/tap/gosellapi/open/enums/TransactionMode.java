// Stand-in for the Tap goSell payment SDK's TransactionMode.
package company.tap.gosellapi.open.enums;

public enum TransactionMode {
    TOKENIZE_CARD
}
