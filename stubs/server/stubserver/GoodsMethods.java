// Stand-in for the app's backend web service.
package stubserver;

final class GoodsMethods {

    private GoodsMethods() {
    }

    static void register(StubServer s) {
    }
}
