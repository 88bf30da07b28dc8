// Stand-in backend, start and dashboard area: login, profile, cities, enquiries.
package stubserver;

final class CoreEndpoints {
    private CoreEndpoints() {
    }

    static void register(StubServer s) {
    }
}
