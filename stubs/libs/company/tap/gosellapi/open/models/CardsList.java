// Stand-in for the Tap goSell payment SDK's CardsList model (named in SessionDelegate.savedCardsList).
package company.tap.gosellapi.open.models;

public class CardsList {
}
