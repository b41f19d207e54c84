// Stand-in for the Tap goSell payment SDK's SDKSession. It is a payment service that cannot be
// reached from here: the session settings are taken but unused, and start() never shows a card
// form nor completes a payment; it tells the delegate, on the main thread, that the session
// failed to start.
package company.tap.gosellapi.open.controllers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import company.tap.gosellapi.open.delegate.SessionDelegate;
import company.tap.gosellapi.open.enums.TransactionMode;
import company.tap.gosellapi.open.models.Customer;
import company.tap.gosellapi.open.models.TapCurrency;

import java.math.BigDecimal;

public class SDKSession {
    private SessionDelegate delegate;

    public void addSessionDelegate(SessionDelegate delegate) {
        this.delegate = delegate;
    }

    public void instantiatePaymentDataSource() {
    }

    public void setTransactionCurrency(TapCurrency currency) {
    }

    public void setCustomer(Customer customer) {
    }

    public void setAmount(BigDecimal amount) {
    }

    public void isUserAllowedToSaveCard(boolean allowed) {
    }

    public void isRequires3DSecure(boolean requires) {
    }

    public void setPaymentType(String paymentType) {
    }

    public void isUserAllowedToEnableCardHolderName(boolean allowed) {
    }

    public void setTransactionMode(TransactionMode mode) {
    }

    public void start(Activity activity) {
        SessionDelegate target = delegate;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(target::sessionFailedToStart);
        }
    }
}
