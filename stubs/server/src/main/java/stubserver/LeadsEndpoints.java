// Stand-in backend, leads area: registers the service methods that area's screens call.
package stubserver;

final class LeadsEndpoints {
    private LeadsEndpoints() {
    }

    static void register(StubServer s) {
    }
}
