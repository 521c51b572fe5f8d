// Stand-in for the app's backend web service.
package stubserver;

final class CustomerMethods {

    private CustomerMethods() {
    }

    static void register(StubServer s) {
    }
}
