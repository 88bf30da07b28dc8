// Stand-in backend, delivery area: registers the service methods that area's screens call.
package stubserver;

final class DeliveryEndpoints {
    private DeliveryEndpoints() {
    }

    static void register(StubServer s) {
    }
}
