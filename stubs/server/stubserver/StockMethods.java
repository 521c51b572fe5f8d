// Stand-in for the app's backend web service.
package stubserver;

final class StockMethods {

    private StockMethods() {
    }

    static void register(StubServer s) {
    }
}
