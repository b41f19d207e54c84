// Stand-in for the Tap goSell payment SDK's Customer model and its builder.
package company.tap.gosellapi.open.models;

import company.tap.gosellapi.internal.api.models.PhoneNumber;

public class Customer {
    private final String id;
    private final String first_name;
    private final String last_name;
    private final String email;
    private final PhoneNumber phone;

    private Customer(CustomerBuilder builder) {
        id = builder.id;
        first_name = builder.firstName;
        last_name = builder.lastName;
        email = builder.email;
        phone = builder.phone;
    }

    public static class CustomerBuilder {
        private final String id;
        private String firstName;
        private String lastName;
        private String email;
        private PhoneNumber phone;

        public CustomerBuilder(String id) {
            this.id = id;
        }

        public CustomerBuilder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public CustomerBuilder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public CustomerBuilder email(String email) {
            this.email = email;
            return this;
        }

        public CustomerBuilder phone(PhoneNumber phone) {
            this.phone = phone;
            return this;
        }

        public Customer build() {
            return new Customer(this);
        }
    }
}
