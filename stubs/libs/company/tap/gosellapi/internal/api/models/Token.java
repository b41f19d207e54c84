// Stand-in for the Tap goSell payment SDK's card Token model (SessionDelegate.cardTokenizedSuccessfully;
// the stand-in never makes one, since it never takes a card).
package company.tap.gosellapi.internal.api.models;

public class Token {
    private String id;

    public String getId() {
        return id;
    }
}
