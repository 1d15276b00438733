/*
 * Part of the stand-in backend (see StubServer).
 */
package stubserver;

class HomeApi {

    static void register(StubServer server) {
    }
}
