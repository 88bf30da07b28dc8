// Stand-in backend, material area: registers the service methods that area's screens call.
package stubserver;

final class MaterialEndpoints {
    private MaterialEndpoints() {
    }

    static void register(StubServer s) {
    }
}
