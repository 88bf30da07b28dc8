// Stand-in backend, snap area: registers the service methods that area's screens call.
package stubserver;

final class SnapEndpoints {
    private SnapEndpoints() {
    }

    static void register(StubServer s) {
    }
}
